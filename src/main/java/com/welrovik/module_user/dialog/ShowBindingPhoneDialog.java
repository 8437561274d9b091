/*
 * Lets the user link a phone number in two steps: request an SMS code, then submit the number
 * together with that code. The payload given to the constructor supplies the spinner's entries,
 * the entry selected at first, and the retry allowance. The selected entry's thirdValue is
 * prefixed to the typed number in both requests. Sending a code needs at least five typed
 * characters and uses the reCAPTCHA token that background runs of initRecaptchaAsync store in
 * recaptchaToken; a successful send locks the send button for 60 seconds. Failure codes from each
 * request are mapped to toasts, and running out of code-24 retries closes the dialog.
 */
package com.welrovik.module_user.dialog;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrovik.module_base.MyApplication;
import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_base.view.MyBindingSpinner;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_user.adapter.PhoneBindingAdapter;
import com.welrovik.module_user.databinding.UserShowBindingPhoneBinding;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import app.api3.ApiRequests;
import app.model.NestedListPayload;
import app.model.StringTriple;

import data.QuoteRequest;
import data.DetailResult;
import data.ReviewRequest;
import data.ReviewStatus;

import toast.ToastUtils;

import response.ApiResponse;

import retrofit2.Response;

import res.Resources2;

public class ShowBindingPhoneDialog
        extends BaseDialogFragment<UserShowBindingPhoneBinding> {

    /**
     * Remaining attempts for send-code failures with code 24. The payload constructor replaces the
     * default of 3 with the payload's count, and onSendCodeError dismisses the dialog when this
     * reaches exactly 0.
     */
    public int retryCount = 3;

    /**
     * Update listener for the countdown animator. It shows the remaining seconds on the send
     * button and, at the final value 0, restores the red background, the send label and the
     * enabled state that startCountdown removed.
     */
    private void onCountdownTick(
            ValueAnimator anim) {

        int value =
                (int) anim.getAnimatedValue();

        binding.tvSendCode.setText(value + "s");

        if (value == 0) {

            binding.tvSendCode.setBackgroundResource(Resources2.DrawableIds.bg_send_code_red);

            binding.tvSendCode.setText(Resources2.StringIds.Give);

            binding.tvSendCode.setEnabled(true);
        }
    }

    // Disables the send-code button and counts down 60 seconds before it can be used again
    public final void startCountdown() {

        binding.tvSendCode.setBackgroundResource(Resources2.DrawableIds.bg_send_code_gray);
        binding.tvSendCode.setEnabled(false);

        // Counts from 60 down to 0 over 60000 ms with a linear interpolator, so the integer value
        // drops by about one per second and onCountdownTick sees 60, 59, ... 0.
        ValueAnimator animator =
                ValueAnimator.ofInt(60, 0);

        animator.setDuration(60000);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(this::onCountdownTick);

        animator.start();
    }

    /**
     * Keeps the bind button disabled only while both the code field and the phone field are empty;
     * text in either field enables it. Called from the text watchers of both fields.
     */
    public final void refreshSubmitState() {
        if (TextUtils.isEmpty(binding.etCode.getText().toString()) &&
                TextUtils.isEmpty(binding.etView.getText().toString())
        ) {
            binding.tvOk.setBackgroundResource(Resources2.DrawableIds.bg_send_code_gray);
            binding.tvOk.setEnabled(false);
        } else {
            binding.tvOk.setEnabled(true);
            binding.tvOk.setBackgroundResource(Resources2.DrawableIds.bg_send_code_red);
        }
    }

    /**
     * Posts the send-code request tied to the view lifecycle owner. On success it hides the
     * progress indicator shown by onSendCodeClick and starts the countdown; on failure it passes
     * the code to onSendCodeError, which also hides the indicator.
     */
    public final void requestSendCode(
            QuoteRequest body) {

        ApiRequests.sendPhoneCode(
                getViewLifecycleOwner(),
                body,
                new DefaultCallback<ApiResponse<DetailResult>>(requireContext()) {

                    @Override
                    public void onSuccess(
                            Response<ApiResponse<DetailResult>>
                                    response) {

                        super.onSuccess(response);

                        binding.progress.setVisibility(View.GONE);

                        startCountdown();
                    }

                    @Override
                    public void onFailure(
                            int code,
                            String msg) {

                        super.onFailure(code, msg);

                        onSendCodeError(code);
                    }
                });
    }

    /**
     * Maps send-code failure codes to UI reactions, and every path ends by hiding the progress
     * indicator.
     */
    public void onSendCodeError(int code) {
        switch (code) {
            // Code 10 starts the countdown just as a successful send does.
            case 10:
                startCountdown();
                break;

            // Each code-24 failure uses one attempt. With the default of 3, the first two failures
            // show the try-again toast; the third drops retryCount to 0, shows the network-error
            // toast and dismisses the dialog.
            case 24:
                retryCount--;
                if (retryCount > 0) {
                    ToastUtils.show(Resources2.StringIds.please_try_again);
                } else {
                    ToastUtils.show(Resources2.StringIds.net_error_click_again);
                }
                if (retryCount == 0) {
                    dismiss();
                }
                break;

            case 85:
                ToastUtils.show(Resources2.StringIds.code_limit);
                break;

            // Codes without their own case get the generic network-error toast.
            default:
                ToastUtils.show(Resources2.StringIds.net_error_click_again);
                break;
        }
        binding.progress.setVisibility(View.GONE);
    }

    public NestedListPayload bindInfo = null;

    /**
     * No-argument constructor for fragment re-creation; bindInfo stays null here, so the
     * re-created dialog closes in onViewCreated and the diamond page shows a fresh one.
     */
    public ShowBindingPhoneDialog() {

    }

    /**
     * Used when opening the dialog. It stores the payload for the spinner and both requests, and
     * the payload's count sets the retry allowance.
     */
    public ShowBindingPhoneDialog(
            NestedListPayload nestedListPayload) {

        this.bindInfo = nestedListPayload;
        this.retryCount = nestedListPayload.count;
    }

    @Override
    public UserShowBindingPhoneBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserShowBindingPhoneBinding.inflate(inflater, container, false);
    }

    /**
     * Left empty, as is showLoading, because this dialog shows and hides its own binding.progress
     * view directly.
     */
    @Override
    public void dismissProgress() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Cached reCAPTCHA client, set once the first getTasksClient call succeeds so that later runs
     * go straight to executeRecaptcha.
     */
    @Nullable
    public RecaptchaTasksClient recaptchaClient = null;

    /**
     * Latest token from a successful reCAPTCHA run. It is null until a run finishes and is
     * overwritten by each later run.
     */
    public String recaptchaToken = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(
                view,
                savedInstanceState
        );
        // Without a payload there is nothing to show, so the dialog closes at once; the state-loss
        // variant permits this even after state has been saved.
        if (bindInfo == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Back presses and outside touches do not close the dialog. In this class it closes
        // through the close button, a successful bind, or running out of code-24 retries.
        setCancelable(false);

        // Starts a token run early so that a token can be stored before the first send-code tap.
        initRecaptchaAsync();

        MyBindingSpinner spinner =
                binding.tvSpinner;

        binding.tvSpinner
                .setWindow(
                        (ViewGroup) getDialog().getWindow().getDecorView()
                );

        PhoneBindingAdapter adapter =
                new PhoneBindingAdapter();

        adapter.setData(bindInfo.items);

        spinner.setSpinnerAdapter(adapter);

        // Preselects the entry whose firstValue matches the payload's current item; if none
        // matches, no selection is set. Example: entries with firstValue A, B and C plus a current
        // item B select index 1.
        for (int i = 0; i < bindInfo.items.size(); i++) {
            if (bindInfo.items.get(i).firstValue.equals(bindInfo.item.firstValue)) {
                binding.tvSpinner.setSelection(i);
                break;
            }
        }

        spinner.setPopBackground(
                Resources2.DrawableIds.bg_spinner_popu
        );

        spinner.setOnItemSelectedListener(
                new MyBindingSpinner.OnItemSelectedListener() {

                    @Override
                    public void onPopClosed(
                            MyBindingSpinner spinner
                    ) {

                    }

                    @Override
                    public void onItemBound(
                            MyBindingSpinner spinner,
                            View itemView,
                            int position
                    ) {

                        // Keeps the adapter's highlight and bindInfo.item in step with the chosen
                        // row, so both requests later use that row's thirdValue as the number
                        // prefix.
                        adapter.setSelectedPosition2(position);

                        StringTriple stringPair =
                                bindInfo.items.get(position);
                        bindInfo.item = stringPair;
                    }
                }
        );

        // Swaps the spinner background while its popup is open and swaps it back when the popup is
        // hidden.
        spinner.setOnShowPopListener(
                new MyBindingSpinner.OnShowPopListener() {
                    @Override
                    public void onPopShown(MyBindingSpinner popSpinner) {
                        spinner.setBackgroundResource(Resources2.DrawableIds.spinner_show_bg);
                    }

                    @Override
                    public void onPopHidden(MyBindingSpinner popSpinner) {
                        spinner.setBackgroundResource(Resources2.DrawableIds.spinner_dis_bg);
                    }
                })
        ;

        spinner.setPopHeight(400);

        // Re-evaluates the bind button after each edit of the code field.
        binding.etCode
                .addTextChangedListener(
                        new TextWatcher() {

                            @Override
                            public void beforeTextChanged(
                                    CharSequence s,
                                    int start,
                                    int count,
                                    int after
                            ) {

                            }

                            @Override
                            public void onTextChanged(
                                    CharSequence s,
                                    int start,
                                    int before,
                                    int count
                            ) {

                                refreshSubmitState();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        }
                );

        binding.etView
                .addTextChangedListener(
                        new TextWatcher() {

                            @Override
                            public void beforeTextChanged(
                                    CharSequence s,
                                    int start,
                                    int count,
                                    int after
                            ) {

                            }

                            @Override
                            public void onTextChanged(
                                    CharSequence s,
                                    int start,
                                    int before,
                                    int count
                            ) {

                                // Send-code is enabled only when the phone field holds at least
                                // five characters; for example, four characters leave the button
                                // gray and disabled.
                                if (s.length() < 5) {

                                    binding.tvSendCode.setBackgroundResource(Resources2.DrawableIds.bg_send_code_gray);
                                    binding.tvSendCode.setEnabled(false);

                                } else {
                                    binding.tvSendCode.setBackgroundResource(Resources2.DrawableIds.bg_send_code_red);
                                    binding.tvSendCode.setEnabled(true);
                                }
                                refreshSubmitState();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        }
                );

        binding.tvSendCode.setOnClickListener(
                this::onSendCodeClick
        );

        binding.ivClose.setOnClickListener(
                this::onCloseClick
        );

        binding.tvOk.setOnClickListener(
                this::onBindClick
        );
    }

    /**
     * Shows progress, starts another reCAPTCHA run, and sends the prefixed number with the value 1
     * and the action name. The token sent is whatever recaptchaToken holds now, from an earlier
     * run, and it may still be null. The run started here stores its token only later.
     */
    private void onSendCodeClick(View v) {

        binding.progress.setVisibility(View.VISIBLE);

        initRecaptchaAsync();

        // Builds the number from the selected entry's thirdValue, a space, and the trimmed input;
        // for example, prefix P and input 123456 give "P 123456".
        String view = bindInfo.item.thirdValue + " " + binding.etView.getText().toString().trim();

        QuoteRequest req =
                new QuoteRequest(view, 1, recaptchaToken, "rechargeBindPhone");

        requestSendCode(req);
    }

    private void onCloseClick(View v) {

        dismiss();
    }

    /**
     * Builds the bind request from the same prefixed-number format as the send-code request plus
     * the trimmed code. No progress indicator is shown for this request.
     */
    private void onBindClick(View v) {

        String viewText = bindInfo.item.thirdValue + " " + binding.etView.getText().toString().trim();

        String codeText =
                binding.etCode.getText().toString().trim();


        ReviewRequest req =
                new ReviewRequest(viewText, codeText);

        submitBindPhone(req);
    }

    /**
     * Posts the bind request. Success passes the response body's data to onBindSuccess, and
     * failure passes the code to onBindError.
     */
    public final void submitBindPhone(ReviewRequest req) {

        ApiRequests.bindPhone(
                getViewLifecycleOwner(),
                req,
                new DefaultCallback<ApiResponse<ReviewStatus>>(requireContext()) {

                    @Override
                    public void onSuccess(Response<ApiResponse<ReviewStatus>> response) {

                        super.onSuccess(response);

                        onBindSuccess(response.body().getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                        super.onFailure(code, msg);

                        onBindError(code);
                    }
                });
    }

    public void onBindError(int code) {
        // Code 39 gets the wrong-code toast and every other failure gets the generic one; in both
        // cases the dialog stays open for another try.
        if (code == 39) {
            ToastUtils.show(Resources2.StringIds.Incorrect_verification_code);
        } else {
            ToastUtils.show(Resources2.StringIds.net_error_click_again);
        }
    }

    /**
     * The returned status is not read; the dialog shows the success toast and closes.
     */
    public void onBindSuccess(ReviewStatus detail) {

        ToastUtils.show(Resources2.StringIds.Phone_number_successfully_linked);

        dismiss();
    }

    // Obtains a reCAPTCHA token in the background for the send-code request
    public final void initRecaptchaAsync() {
        new Thread(
                this::initRecaptchaClient
        ).start();
    }

    /**
     * The first call creates the client and runs the action once the client is ready; later calls
     * reuse the cached client. Listeners are scoped to the activity, so the Tasks API drops them
     * when the activity stops.
     */
    private void initRecaptchaClient() {
        if (recaptchaClient == null) {
            Recaptcha.getTasksClient(
                            MyApplication.getInstance(),
                            "YOUR_RECAPTCHA_SITE_KEY"
                    )
                    .addOnSuccessListener(
                            requireActivity(),
                            this::onRecaptchaClientReady
                    )
                    .addOnFailureListener(
                            requireActivity(),
                            ShowBindingPhoneDialog::onRecaptchaClientError
                    );
        } else {
            executeRecaptcha();
        }
    }

    /**
     * Client creation failures are ignored. recaptchaClient stays null, so the next
     * initRecaptchaAsync call tries again.
     */
    public static void onRecaptchaClientError(
            Exception error) {

    }

    private void onRecaptchaClientReady(
            RecaptchaTasksClient client) {

        this.recaptchaClient = client;

        executeRecaptcha();
    }

    /**
     * Runs the custom action named as in QuoteRequest, and returns quietly if no client exists
     * yet.
     */
    public final void executeRecaptcha() {

        if (recaptchaClient == null) {
            return;
        }

        recaptchaClient
                .executeTask(
                        RecaptchaAction.custom(
                                "rechargeBindPhone"
                        )
                )
                .addOnSuccessListener(
                        getActivity(),
                        this::setRecaptchaToken
                )
                .addOnFailureListener(
                        getActivity(),
                        ShowBindingPhoneDialog::onRecaptchaError
                );
    }

    private void setRecaptchaToken(String tk) {

        this.recaptchaToken = tk;
    }

    /**
     * Execution failures are ignored, so recaptchaToken keeps its previous value, which may be
     * null.
     */
    public static void onRecaptchaError(
            Exception error) {

    }
}
