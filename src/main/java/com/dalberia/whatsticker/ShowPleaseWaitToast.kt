/*
 * Shows a short toast asking the user to wait a moment.
 */
package com.dalberia.whatsticker

import android.widget.Toast

suspend fun showPleaseWaitToast(activity: MainActivity) {
    Toast.makeText(activity,activity.getString(R.string.please_wait_a_moment), Toast.LENGTH_SHORT).show()
}
