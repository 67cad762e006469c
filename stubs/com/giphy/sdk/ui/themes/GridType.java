/* Stand-in for the Giphy SDK's GridType (not served here). */
package com.giphy.sdk.ui.themes;

public enum GridType {
    waterfall
}
