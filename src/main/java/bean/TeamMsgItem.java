/*
 * Plain public fields for one message: time, title, body, image, link label, link and type.
 */
package bean;

/**
 * An official team message; teamId is the link it opens, type "external" opens it outside.
 */
public class TeamMsgItem {
    public long timestamp;
    public String title;
    public String content;
    public String imageUrl;
    public String linkText;
    public String teamId;
    public String type;
}
