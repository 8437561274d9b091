/*
 * Plain gift record with public fields: id, name, image address and diamonds.
 */
package model;

public class Gift {
    public long id;
    public String name;
    public String imageUrl;
    public int diamonds;
}
