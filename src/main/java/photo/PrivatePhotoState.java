/*
 * Plain mutable state: a confirm flag, dialog text and an index.
 */
package photo;

public class PrivatePhotoState {
    public boolean alwaysConfirm;
    public String dialogContent;
    public int lastIndex;
}
