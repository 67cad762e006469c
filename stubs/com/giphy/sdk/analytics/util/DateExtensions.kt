/* Stand-in for the Giphy SDK's Date.toString(pattern) (not served here): the date formatted with a pattern. */
package com.giphy.sdk.analytics.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.toString(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
