/*
 * Hides the shared loading indicator, then shows a short toast with the generic error string.
 */
package com.dalberia.whatsticker

import android.widget.Toast
import com.dalberia.whatsticker.core.utility.GlobalUiManager

suspend fun hideLoadingShowGenericError(activity: MainActivity) {
    GlobalUiManager.showLoading(false)
    Toast.makeText(activity,activity.getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
}
