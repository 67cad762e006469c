/* Stand-in for the Giphy SDK's Giphy (com.giphy.sdk:ui, not served here): keeps the key it is configured with. */
package com.giphy.sdk.ui;

import android.content.Context;

public final class Giphy {
    private static String apiKey;

    private Giphy() {
    }

    public static void configure(Context context, String apiKey, boolean verificationMode) {
        Giphy.apiKey = apiKey;
    }

    public static String getApiKey() {
        return apiKey;
    }
}
