/*
 * Attachment of type 109 that carries lat, lon and location strings, converted to and from the
 * JSON data object.
 */
package chat.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationAttachment extends CustomAttachment {

    public static final int TYPE = 109;

    public static final String KEY_LAT = "lat";
    public static final String KEY_LON = "lon";
    public static final String KEY_LOCATION = "location";

    /**
     * The coordinates are kept as strings, so no numeric range or format is checked here.
     */
    public String lat;
    public String lon;
    public String location;

    public LocationAttachment() {
        super(TYPE);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null field is left out of the written object, because put with a null value
            // removes the key.
            jsonObject.put(KEY_LAT, lat);
            jsonObject.put(KEY_LON, lon);
            jsonObject.put(KEY_LOCATION, location);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void fromJsonObject(JSONObject jsonObject) {
        try {
            // Keys are read in the order lat, lon, location, and only when present. An error on
            // one stops the reads after it, and absent keys keep their current values.
            if (jsonObject.has(KEY_LAT)) {
                lat = jsonObject.getString(KEY_LAT);
            }
            if (jsonObject.has(KEY_LON)) {
                lon = jsonObject.getString(KEY_LON);
            }
            if (jsonObject.has(KEY_LOCATION)) {
                location = jsonObject.getString(KEY_LOCATION);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getLocation() {
        return location;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
