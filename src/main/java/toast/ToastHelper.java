package toast;

/** The call screens' name for the app's toasts. */
public class ToastHelper extends ToastUtils {
}
