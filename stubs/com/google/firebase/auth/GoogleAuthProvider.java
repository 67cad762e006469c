/* Stand-in for Firebase Authentication's GoogleAuthProvider (not served here): makes a credential from a Google ID token (or access token). */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken != null ? idToken : accessToken);
    }
}
