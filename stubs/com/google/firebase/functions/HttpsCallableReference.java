/* Stand-in for Cloud Functions' HttpsCallableReference (not served here): calls one of the in-process functions of FirebaseFunctions; the Task comes back completed. */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.Collections;
import java.util.Map;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        try {
            Map<?, ?> in = data instanceof Map ? (Map<?, ?>) data : Collections.emptyMap();
            return Tasks.forResult(new HttpsCallableResult(FirebaseFunctions.run(name, in)));
        } catch (RuntimeException e) {
            return Tasks.forException(new FirebaseException(String.valueOf(e.getMessage()), e));
        }
    }
}
