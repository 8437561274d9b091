/*
 * Three outcomes for a request: success with no data, failure carrying an integer code, or a
 * thrown error.
 */
package app.callback;

public interface RequestCallback2 {
    void onSuccess();
    void onFailed(int code);
    void onException(Throwable t);
}
