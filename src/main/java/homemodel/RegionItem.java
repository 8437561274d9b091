/*
 * A region record with private fields behind setters. code, name and iconUrl also have getters,
 * but id can only be written, so nothing in this class reads it back.
 */
package homemodel;

public class RegionItem {
    private String id;
    private String code;
    private String name;
    private String iconUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Stores the id. This class has no matching getter.
     */
    public void setId(String id) {
        this.id = id;
    }
}
