/* Stand-in for the Giphy SDK's Image (not served here): one rendition of a GIF and its URLs. */
package com.giphy.sdk.core.models;

public class Image {
    private final String gifUrl;
    private final String webPUrl;

    public Image(String gifUrl, String webPUrl) {
        this.gifUrl = gifUrl;
        this.webPUrl = webPUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public String getWebPUrl() {
        return webPUrl;
    }
}
