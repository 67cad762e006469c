/*
 * Shows the Google Play in-app review flow only after several calls. Calls are counted in the
 * private preferences file "rate_dialog_prefs", and the dialog stops for good once a flow has
 * completed.
 */
package com.dalberia.whatsticker.core.utility

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.play.core.review.ReviewManagerFactory

object RateUtility {

    fun showRateDialog(activity: Activity) {
        val prefs = activity.getSharedPreferences("rate_dialog_prefs", Context.MODE_PRIVATE)

        if (prefs.contains("rateDialogShowedSuccess")) {
            Log.d("rateDialog", "Not showing rate dialog")
            return
        }

        // The first call stores 1 and returns, and the next two raise the count to 2 and 3. The
        // fourth call reads 3 and requests the review. If the request fails, nothing is stored, so
        // every later call tries again.
        val counter = if (prefs.contains("rateDialogCountBeforeShowing")) {
            prefs.getInt("rateDialogCountBeforeShowing", 0)
        } else {
            prefs.edit().putInt("rateDialogCountBeforeShowing", 1).commit()
            return
        }

        // Only ask for a review after a few calls
        if (counter < 3) {
            prefs.edit().putInt("rateDialogCountBeforeShowing", counter + 1).commit()
            return
        }

        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d("rateDialog", "Showing rate dialog")

                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                // The flow's completion does not reveal whether a review was left, so the flag is
                // set on any completion.
                flow.addOnCompleteListener { _ ->
                    Log.d("rateDialog", "Done")
                    prefs.edit()?.apply {
                        putBoolean("rateDialogShowedSuccess", true)
                        commit()
                    }
                }
            } else {
                Log.d("rateDialog", "Error dialog")
            }
        }
    }
}
