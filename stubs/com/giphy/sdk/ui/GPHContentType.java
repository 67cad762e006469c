/* Stand-in for the Giphy SDK's GPHContentType (not served here): the content the GIF dialog lists. */
package com.giphy.sdk.ui;

public enum GPHContentType {
    gif
}
