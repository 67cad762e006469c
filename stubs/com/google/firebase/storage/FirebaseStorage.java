/*
 * Stand-in for Firebase Storage (the SDK and the bucket are not served here): objects are files in a local folder,
 * downloaded over http from the loopback server (localbackend.LocalServer, path /storage/<object path>; 404 when
 * missing). Settings (system properties, read at first use): "stubs.storage.dir" names the folder (default: a new
 * temporary folder); "stubs.storage.seed" names a folder whose files are copied in, each under its relative path
 * (e.g. stickers/<id>). reset() drops the instance, so the next getInstance() starts a new temporary folder (a named
 * folder is kept) and copies the seed in again.
 */
package com.google.firebase.storage;

import com.sun.net.httpserver.HttpExchange;
import localbackend.LocalServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

public class FirebaseStorage {
    public static final String DIR_PROPERTY = "stubs.storage.dir";
    public static final String SEED_PROPERTY = "stubs.storage.seed";
    private static FirebaseStorage instance;
    private final Path root;
    private long maxDownloadRetryTimeMillis = 600_000;
    private long maxOperationRetryTimeMillis = 120_000;

    private FirebaseStorage(Path root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            try {
                String dir = System.getProperty(DIR_PROPERTY);
                Path root = dir == null || dir.isEmpty() ? Files.createTempDirectory("firebase-storage") : Files.createDirectories(Paths.get(dir));
                String seed = System.getProperty(SEED_PROPERTY);
                if (seed != null && !seed.isEmpty()) {
                    Path from = Paths.get(seed);
                    try (Stream<Path> files = Files.walk(from)) {
                        for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                            Path to = root.resolve(from.relativize(file).toString());
                            Files.createDirectories(to.getParent());
                            Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
                instance = new FirebaseStorage(root);
            } catch (IOException e) {
                throw new UncheckedIOException("Storage stand-in folder could not be prepared", e);
            }
            FirebaseStorage storage = instance;
            LocalServer.get().handle("/storage/", storage::serve);
        }
        return instance;
    }

    /** For tests: forgets the instance (and its temporary folder); the next getInstance() starts afresh. */
    public static synchronized void reset() {
        instance = null;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public long getMaxDownloadRetryTimeMillis() {
        return maxDownloadRetryTimeMillis;
    }

    public void setMaxDownloadRetryTimeMillis(long maxDownloadRetryTimeMillis) {
        this.maxDownloadRetryTimeMillis = maxDownloadRetryTimeMillis;
    }

    public long getMaxOperationRetryTimeMillis() {
        return maxOperationRetryTimeMillis;
    }

    public void setMaxOperationRetryTimeMillis(long maxOperationRetryTimeMillis) {
        this.maxOperationRetryTimeMillis = maxOperationRetryTimeMillis;
    }

    /** The file of an object path, kept inside the folder. */
    File file(String path) {
        Path file = root.resolve(path).normalize();
        if (path.isEmpty() || !file.startsWith(root)) throw new IllegalArgumentException("Invalid object path: " + path);
        return file.toFile();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (HttpExchange ex = exchange) {
            File file = null;
            try {
                file = file(ex.getRequestURI().getPath().substring("/storage/".length()));
            } catch (IllegalArgumentException ignored) {
                // answered 404 below
            }
            if (file == null || !file.isFile() || !"GET".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
