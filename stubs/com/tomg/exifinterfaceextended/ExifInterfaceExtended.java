/*
 * Stand-in for exif-interface-extended's ExifInterfaceExtended (com.tomg.exifinterfaceextended, not served here):
 * saveExclusive copies an image without its EXIF attributes, handing the work on to androidx ExifInterface.
 */
package com.tomg.exifinterfaceextended;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ExifInterfaceExtended {
    private final String filename;

    public ExifInterfaceExtended(String filename) {
        this.filename = filename;
    }

    /**
     * Writes the image read from {@code source} to {@code destination} with every EXIF attribute removed (but the
     * orientation when {@code preserveOrientation}); both streams are closed.
     */
    public void saveExclusive(InputStream source, OutputStream destination, boolean preserveOrientation) throws IOException {
        File copy = File.createTempFile("exif", new File(filename).getName());
        try {
            try (InputStream in = source) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            ExifInterface exif = new ExifInterface(copy);
            String orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            for (Field field : ExifInterface.class.getFields()) {
                if (field.getName().startsWith("TAG_") && field.getType() == String.class && Modifier.isStatic(field.getModifiers())) {
                    exif.setAttribute((String) field.get(null), null);
                }
            }
            if (preserveOrientation && orientation != null) exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
            try (OutputStream out = destination) {
                Files.copy(copy.toPath(), out);
            }
        } catch (IllegalAccessException e) {
            throw new IOException(e);
        } finally {
            copy.delete();
        }
    }
}
