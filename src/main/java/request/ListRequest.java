/*
 * Wraps the accounts list, which is kept by reference and not copied, for the profile request.
 */
package request;

import java.util.List;

/**
 * The accounts whose profiles are wanted; the paged list request is api.model.ListRequest.
 */
public class ListRequest {
    public List<String> accounts;

    public ListRequest(List<String> accounts) {
        this.accounts = accounts;
    }
}
