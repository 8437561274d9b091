// Stand-in for the reCAPTCHA Enterprise client (com.google.android.recaptcha, not served): as on a device without the service, getting a client fails.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forException(new Exception("reCAPTCHA is not available"));
    }
}
