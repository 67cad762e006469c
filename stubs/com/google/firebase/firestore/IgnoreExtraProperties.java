/* Stand-in for Cloud Firestore's @IgnoreExtraProperties (the Firestore SDK is not served here): marks a class whose documents may hold properties it does not have. */
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface IgnoreExtraProperties {
}
