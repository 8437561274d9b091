/*
 * Answers WebView requests that need native UI: file pickers, JavaScript alert, confirm and prompt
 * dialogs, geolocation and media permission prompts, and fullscreen custom views. A file request
 * is parked in uploadMessage or uploadMessageArray, launchFileChooser starts a system content
 * picker through the Activity with FILE_CHOOSER_REQUEST_CODE, and the host Activity must pass its
 * onActivityResult on to this class so the parked callback gets the chosen Uris and is cleared.
 * Dialogs are not cancelable, so every JavaScript result and permission callback is settled by a
 * button. The context is cast to Activity in several places and must be one.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

import app.jsbridge.JsPromptHandler;
import utils.Logger;

/**
 * app.core.CustomWebChromeClient
 * Web chrome client handling file choosers, JS dialogs and fullscreen custom views
 */
public class CustomWebChromeClient extends WebChromeClient {
    /**
     * Passed to startActivityForResult and matched in onActivityResult; it must not clash with
     * other request codes the host Activity uses.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 100;

    public Context context; // context for the WebView, expected to be an Activity
    public WebView webView; // specified WebView
    /**
     * Set by the openFileChooser methods and set back to null once a result is delivered.
     */
    public ValueCallback<Uri> uploadMessage; // single file chooser callback
    /**
     * Set by onShowFileChooser; when both callbacks are set, this one receives the result.
     */
    public ValueCallback<Uri[]> uploadMessageArray; // multiple file chooser callback
    public View customView = null; // custom view to fullscreen
    public WebChromeClient.CustomViewCallback customViewCallback = null; // callback of the custom view

    /**
     * Constructor of this WebChromeClient class
     *
     * @param context context of the specified WebView
     * @param webView specified WebView
     */
    public CustomWebChromeClient(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Receive activity result for open file chooser
     *
     * @param requestCode request code
     * @param resultCode  result code
     * @param intent      intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with other request codes are ignored, so the host can forward all its results
        // here.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadMessage == null && uploadMessageArray == null) {
                return;
            }
            // A cancelled pick or a missing intent gives null, which tells the page nothing was
            // chosen.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

            // The array callback wins when both are set; whichever callback answers is set to null
            // afterwards so a later result cannot reach an old request.
            if (uploadMessageArray != null) {
                handleMultipleFileResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleMultipleFileResult(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && uploadMessageArray != null) {

            if (resultCode == Activity.RESULT_OK && intent != null) {

                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();

                // Several picked files arrive as ClipData, so three files give a three-element
                // array in item order; without ClipData the data string alone gives a one-element
                // array, and on cancel results stays null.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (clipData == null && dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }

            uploadMessageArray.onReceiveValue(results);
            uploadMessageArray = null;
        }
    }

    public void openFileChooserWithAcceptType(ValueCallback uploadMsg, String acceptType) {
        uploadMessage = uploadMsg;
        openChooser(acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uploadMessage = uploadMsg;
        openChooser(acceptType);
    }

    public void openChooser(String acceptType) {
        launchFileChooser(acceptType, null);
    }

    public void launchFileChooser(String acceptType, FileChooserParams fileChooserParams) {
        if (TextUtils.isEmpty(acceptType)) {
            acceptType = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType);

        // Only multi-file mode from onShowFileChooser allows several selections; the
        // openFileChooser paths pass no params and get single selection.
        if (fileChooserParams != null && fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        // Throws ClassCastException when context is not an Activity, since the picker is started
        // for a result through it.
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
    }

    public void setUploadMessageArray(ValueCallback<Uri[]> uploadMessageArray) {
        this.uploadMessageArray = uploadMessageArray;
    }

    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Logger.d("onConsoleMessage:message()", consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Hands the current WebView back as the new window, so content meant for a new window
        // loads into this same view.
        WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
        webViewTransport.setWebView(view);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // The final false means the answer is not retained, so the page's origin is asked again
        // next time.
        confirm("Location", origin + " wants to use your location",
                () -> callback.invoke(origin, true, false), () -> callback.invoke(origin, false, false));
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        // Has no effect when no fullscreen view is showing, so a repeated hide call changes
        // nothing.
        if (customView != null) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }

            // Undoes onShowCustomView: shows the first child of the content frame again, removes
            // the fullscreen view, returns to portrait and clears the fullscreen and
            // keep-screen-on flags.
            ViewGroup viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            viewGroup.getChildAt(0).setVisibility(View.VISIBLE);
            viewGroup.removeView(customView);
            customView = null;

            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Returning true tells WebView the app shows the dialog itself; the page waits until OK
        // calls result.confirm.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog.Builder b = builder.setTitle("Alert");
        b.setMessage(message);
        b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        b.setCancelable(false);
        b.create().show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        // OK confirms and Cancel cancels, so the JavaScript confirm call returns true or false.
        confirm("Confirm", message, result::confirm, result::cancel);
        return true;
    }

    /** A dialog that only OK or Cancel closes, each running its action. */
    private void confirm(String title, String message, Runnable onOk, Runnable onCancel) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(title);
        b.setMessage(message);
        b.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onCancel.run();
            }
        });
        b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onOk.run();
            }
        });
        // Back presses and outside taps cannot dismiss the dialog, so one of the two actions
        // always runs.
        b.setCancelable(false);
        b.create().show();
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        try {
            // JsPromptHandler gets the first chance at the prompt; only if it throws does the page
            // get a plain text-input dialog, whose OK returns the typed text and Cancel returns
            // null to JavaScript.
            JsPromptHandler.handle(context, message, result);
        } catch (Exception e) {
            AlertDialog.Builder b = new AlertDialog.Builder(context);
            b.setTitle("Prompt");
            b.setMessage(message);
            final EditText input = new EditText(context);
            b.setView(input);
            b.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm(input.getText().toString());
                }
            });
            b.setCancelable(false);
            b.create().show();
        }
        return true;
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        // OK grants every resource the page asked for at once; there is no way to grant only some.
        confirm("Permission", request.getOrigin() + " wants to use: " + TextUtils.join(", ", request.getResources()),
                () -> request.grant(request.getResources()), request::deny);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // If a custom view callback is already held, that callback is told its view is hidden and
        // the new view is not shown.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
            return;
        }

        ViewGroup viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // The page's own layout, the first child of the content frame, is hidden rather than
        // removed so onHideCustomView can show it again.
        viewGroup.getChildAt(0).setVisibility(View.GONE);
        viewGroup.addView(view);

        customView = view;
        customViewCallback = callback;

        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        uploadMessageArray = filePathCallback;

        // Only the first accept type reaches the picker and any others are dropped; returning true
        // promises the callback will be answered later through onActivityResult.
        launchFileChooser(fileChooserParams.getAcceptTypes()[0], fileChooserParams);
        return true;
    }
}
