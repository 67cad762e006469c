/* Stand-in for Firebase Authentication's FirebaseUser (not served here): a local user with a uid, an anonymous flag and an optional email. */
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final boolean anonymous;
    private final String email;

    FirebaseUser(String uid, boolean anonymous, String email) {
        this.uid = uid;
        this.anonymous = anonymous;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return "FirebaseUser{uid=" + uid + ", anonymous=" + anonymous + ", email=" + email + "}";
    }
}
