/*
 * Holds one chat gift and converts it to and from JSON under keys that differ from several field
 * names. Three constructors fill the fields in different argument orders. The empty constructor
 * leaves every field at its default until fromJsonObject fills it.
 */
package chat.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serialized as type 102: a gift sent in the chat.
 */
public class GiftAttachment extends CustomAttachment {

    public static final int TYPE = 102;

    public int giftId;
    public String giftName;
    public String iconUrl;
    public int price;
    public String description;
    public int count;
    public String effectUrl;
    public int giftType;
    public int giftLevel;
    public String extra;

    public GiftAttachment() {
        super(TYPE);
    }

    /**
     * Same as the full constructor, with extra left null.
     */
    public GiftAttachment(String giftName, String iconUrl, int giftId, int price, String effectUrl, int count, int giftType, int giftLevel) {
        this(giftName, iconUrl, giftId, price, effectUrl, count, giftType, giftLevel, null);
    }

    /**
     * Arguments here run name, icon, id, price. The other positional constructor starts with id,
     * so check which one a call matches before adding arguments. description stays null here.
     */
    public GiftAttachment(String giftName, String iconUrl, int giftId, int price, String effectUrl, int count, int giftType, int giftLevel, String extra) {
        super(TYPE);
        this.giftName = giftName;
        this.iconUrl = iconUrl;
        this.giftId = giftId;
        this.price = price;
        this.effectUrl = effectUrl;
        this.count = count;
        this.giftType = giftType;
        this.giftLevel = giftLevel;
        this.extra = extra;
    }

    /**
     * Puts id first and passes 0 for giftLevel. It is the only constructor that sets description,
     * which happens after delegating.
     */
    public GiftAttachment(int giftId, String giftName, String iconUrl, int price, String description, int count, String effectUrl, int giftType, String extra) {
        this(giftName, iconUrl, giftId, price, effectUrl, count, giftType, 0, extra);
        this.description = description;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject o = new JSONObject();
        try {
            // iconUrl is written as giftIcon, price as diamonds, count as number and effectUrl as
            // animation; fromJsonObject reads the same keys. Null strings are left out of the
            // object.
            o.put("giftId", giftId).put("giftName", giftName).put("giftIcon", iconUrl).put("diamonds", price)
                    .put("description", description).put("number", count).put("animation", effectUrl)
                    .put("giftType", giftType).put("giftLevel", giftLevel).put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public void fromJsonObject(JSONObject o) {
        // optInt gives 0 for an absent or non-numeric key, so a partial JSON leaves numbers at 0
        // and strings at null.
        giftId = o.optInt("giftId");
        giftName = o.optString("giftName", null);
        iconUrl = o.optString("giftIcon", null);
        price = o.optInt("diamonds");
        description = o.optString("description", null);
        count = o.optInt("number");
        effectUrl = o.optString("animation", null);
        giftType = o.optInt("giftType");
        giftLevel = o.optInt("giftLevel");
        extra = o.optString("extra", null);
    }

    public String getGiftName() {
        return giftName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescription() {
        return description;
    }
}
