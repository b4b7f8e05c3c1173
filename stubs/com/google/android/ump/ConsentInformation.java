// Stand-in for the User Messaging Platform: the consent update succeeds, no form is required and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private boolean updated;

    ConsentInformation() {
    }

    /** Succeeds, posted on the main looper as the platform's callbacks are. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            updated = true;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    /** Consent is not required here, so ads may be requested once the information is updated. */
    public boolean canRequestAds() {
        return updated;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
