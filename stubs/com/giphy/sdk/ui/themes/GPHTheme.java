/* Stand-in for the Giphy SDK's GPHTheme (not served here): light or dark GIF dialog. */
package com.giphy.sdk.ui.themes;

public enum GPHTheme {
    Light, Dark
}
