/* Stand-in for the Giphy SDK's Images (not served here): the renditions of a GIF (only the original). */
package com.giphy.sdk.core.models;

public class Images {
    private final Image original;

    public Images(Image original) {
        this.original = original;
    }

    public Image getOriginal() {
        return original;
    }
}
