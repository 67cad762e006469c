/*
 * Stand-in for Firebase Storage's StorageReference (not served here): one object path of the local folder of
 * FirebaseStorage. downloadUrl is an http URL on the loopback server; it, and delete(), fail when the object does not
 * exist. Tasks come back completed.
 */
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import localbackend.LocalServer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, joined);
    }

    public Task<Uri> getDownloadUrl() {
        if (!storage.file(path).isFile()) return Tasks.forException(notFound());
        try {
            String encoded = new URI(null, null, "/storage/" + path, null).getRawPath();
            return Tasks.forResult(Uri.parse(LocalServer.get().url(encoded)));
        } catch (URISyntaxException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> putBytes(byte[] bytes) {
        try {
            File file = storage.file(path);
            Files.createDirectories(file.getParentFile().toPath());
            Files.write(file.toPath(), bytes);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> delete() {
        File file = storage.file(path);
        if (!file.isFile() || !file.delete()) return Tasks.forException(notFound());
        return Tasks.forResult(null);
    }

    /**
     * Firebase fails these calls with a StorageException whose error code marks the object as not
     * found; this stub uses a plain FirebaseException, which delete() also gives when an existing
     * file cannot be removed.
     */
    private FirebaseException notFound() {
        return new FirebaseException("Object does not exist at location: " + path);
    }

    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
