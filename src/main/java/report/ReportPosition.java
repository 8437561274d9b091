/*
 * Each constant carries an int; the only constant has value 1.
 */
package report;

public enum ReportPosition {
    POSITION_PERSONALINFO(1);

    private final int value;

    ReportPosition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
