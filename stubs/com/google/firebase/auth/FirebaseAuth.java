/*
 * Stand-in for Firebase Authentication (the SDK and the sign-in service are not served here; sign-in is not rebuilt):
 * plain local users. signInAnonymously gives an anonymous user with a fresh uid (or keeps the anonymous user already
 * signed in); signInWithCredential and startActivityForSignInWithProvider give a non-anonymous user whose uid is
 * derived from the provider and token, so the same credential gives the same user again; signInWithCustomToken takes
 * the token as the uid. There is never a pending result. Auth state listeners are called on the main thread when
 * added and on every sign-in and sign-out. reset() (for tests) signs out and forgets the listeners.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** For tests: no user and no listeners. */
    public static synchronized void reset() {
        instance = null;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        onMain(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = currentUser;
        if (user != null && user.isAnonymous()) return Tasks.forResult(new AuthResult(user, null));
        SecureRandom random = new SecureRandom();
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) uid.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
        return signIn(new FirebaseUser(uid.toString(), true, null), null);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return signIn(new FirebaseUser(uidOf(credential), false, null), null);
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.isEmpty()) return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        return signIn(new FirebaseUser(token, false, null), null);
    }

    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        AuthCredential credential = new AuthCredential(provider.getProviderId(), provider.getProviderId());
        return signIn(new FirebaseUser(uidOf(credential), false, null), credential);
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    private Task<AuthResult> signIn(FirebaseUser user, AuthCredential credential) {
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(new AuthResult(user, credential));
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) onMain(() -> listener.onAuthStateChanged(this));
    }

    private static void onMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) r.run();
        else new Handler(main).post(r);
    }

    private static String uidOf(AuthCredential credential) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((credential.provider + "\n" + credential.token).getBytes(StandardCharsets.UTF_8));
            StringBuilder uid = new StringBuilder();
            for (int i = 0; i < 14; i++) uid.append(String.format("%02x", hash[i]));
            return uid.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
