/*
 * Region list body carrying only the language, set by the constructor.
 */
package request;

public class RegionsRequest {
    public String language;

    public RegionsRequest(String language) {
        this.language = language;
    }
}
