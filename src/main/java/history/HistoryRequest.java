package history;

public class HistoryRequest {
    public int type;

    public HistoryRequest(int type) {
        this.type = type;
    }
}
