/*
 * Generic holder for a decoded backend answer: a numeric code, a message and a typed payload, each
 * exposed through getters.
 */
package response;

/**
 * Envelope of every backend answer: code 0 is success, any other code is passed to onFailure.
 */
public class ApiResponse<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Same field as getData, for callers that use the shorter name.
     */
    public T data() {
        return data;
    }
}
