/*
 * Wraps the target user ids; the list is stored as passed and not copied.
 */
package request;

import java.util.List;

/**
 * Greets several users at once; the single-user greeting is beans.SayHiRequest.
 */
public class SayHiRequest {
    public List<String> userIds;

    public SayHiRequest(List<String> userIds) {
        this.userIds = userIds;
    }
}
