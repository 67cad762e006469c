/*
 * Turns a report or a support request into a subject and a body and hands them to a mail app
 * through a mailto intent. sendEmail and sendSupportEmail only build the text; send addresses it
 * to the support mailbox and starts the activity.
 */
package com.dalberia.whatsticker.core.utility

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dalberia.whatsticker.core.interfaces.ReportableModel
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker

/**
 * Reports and support requests go out as e-mails written in the user's mail app.
 */
object EmailUtility {

    private const val SUPPORT_ADDRESS = "support@app-site.example"

    fun sendEmail(model: ReportableModel, reason: String, activity: Activity) {
        // A Pack with id p1 reported for spam gives the subject "Report Pack p1: spam" and a body
        // of two lines, "Pack id: p1" and "Reason: spam"; any other ReportableModel is sent as
        // Content with an empty id.
        val (kind, id) = when (model) {
            is Pack -> "Pack" to model.id
            is Sticker -> "Sticker" to model.id
            is Creator -> "Creator" to model.id
            else -> "Content" to ""
        }
        send(activity, "Report $kind $id: $reason", "$kind id: $id\nReason: $reason\n")
    }

    fun sendSupportEmail(creator: Creator, activity: Activity) {
        send(activity, "Support request", "Creator id: ${creator.id}\n")
    }

    private fun send(activity: Activity, subject: String, text: String) {
        // ACTION_SENDTO with a bare mailto: Uri lets only mail apps answer; the recipient goes in
        // EXTRA_EMAIL instead.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_ADDRESS))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
        // With no mail app the request is dropped, as HttpUtility.openLink does with links.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
