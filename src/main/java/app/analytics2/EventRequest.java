/*
 * Wraps the EventParams list that sendEvents posts as one request body.
 */
package app.analytics2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventRequest {
    @SerializedName("esvfejnptes")
    public List<EventParams> events;
}
