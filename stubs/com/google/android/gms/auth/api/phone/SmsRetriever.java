// Stand-in for Play services' SMS Retriever. The service is not rebuilt: starting succeeds where Play services are
// installed (fails otherwise); a retrieved SMS arrives, as from Play services, in an SMS_RETRIEVED_ACTION broadcast.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    public static Client getClient(Context context) {
        return new Client(context);
    }

    public static class Client {
        private final Context mContext;

        Client(Context context) {
            mContext = context;
        }

        public Task<Void> startSmsRetriever() {
            TaskCompletionSource<Void> source = new TaskCompletionSource<>();
            // Resolves at once from the package check, so the task is already complete when
            // returned; Play services complete it later, once the retriever has started.
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
            if (status == ConnectionResult.SUCCESS) {
                source.setResult(null);
            } else {
                source.setException(new ApiException(status, "Play services are not available"));
            }
            return source.getTask();
        }
    }
}
