// Stand-in for the reCAPTCHA Enterprise client (com.google.android.recaptcha, not served): no token can be had here, so every task fails.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecaptchaTasksClient {
    RecaptchaTasksClient() {
    }

    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forException(new Exception("reCAPTCHA is not available"));
    }
}
