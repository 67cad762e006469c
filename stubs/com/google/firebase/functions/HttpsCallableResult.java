/* Stand-in for Cloud Functions' HttpsCallableResult (not served here): what a callable answered, as plain maps, lists and values. */
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
