/* Stand-in for UMP's ConsentInformation (com.google.android.ump, not served here): the user's consent state. */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    /**
     * Only UNKNOWN and NOT_REQUIRED are defined here, while UMP's ConsentStatus also has REQUIRED
     * and OBTAINED.
     */
    interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    int getConsentStatus();

    boolean isConsentFormAvailable();

    void reset();
}
