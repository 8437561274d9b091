/*
 * Body of one event report: a page, an event name, a numeric code and free-form detail, all set at
 * construction.
 */
package app.request;

public class EventReportRequest {
    public String page;
    public String event;
    public int code;
    public String detail;

    public EventReportRequest(String page, String event, int code, String detail) {
        this.page = page;
        this.event = event;
        this.code = code;
        this.detail = detail;
    }
}
