package com.dalberia.whatsticker.core.utility

import android.content.Context
import com.google.firebase.firestore.DocumentSnapshot

/**
 * The app's flags and counters kept in SharedPreferences. A "should..." flag is true until it is
 * called once with true (the fix ran, the screen was shown).
 */
object SharedUtility {

    private fun prefs(context: Context) = context.getSharedPreferences("shared_utility", Context.MODE_PRIVATE)

    private fun pending(context: Context, key: String, done: Boolean): Boolean {
        if (done) prefs(context).edit().putBoolean(key, true).apply()
        return !prefs(context).getBoolean(key, false)
    }

    fun shouldFixPacksCodes(context: Context, fixed: Boolean = false) = pending(context, "fixed_packs_codes", fixed)

    fun shouldFixUserNotAnonymousButGuest(context: Context, fixed: Boolean = false) =
        pending(context, "fixed_user_not_anonymous_but_guest", fixed)

    fun shouldFixUserHasWrongMailField(context: Context, fixed: Boolean = false) =
        pending(context, "fixed_user_wrong_mail_field", fixed)

    fun shouldFixUserHasWrongDescriptionField(context: Context, fixed: Boolean = false) =
        pending(context, "fixed_user_wrong_description_field", fixed)

    fun shouldFixPacksPinned(context: Context, fixed: Boolean = false) = pending(context, "fixed_packs_pinned", fixed)

    fun shouldShowAiModal(context: Context, shown: Boolean = false) = pending(context, "shown_ai_modal", shown)

    fun showingCompleteProfile(context: Context, shown: Boolean = false) = pending(context, "shown_complete_profile", shown)

    fun Context.shouldShowOnBoarding(shown: Boolean = false) = pending(this, "shown_on_boarding", shown)

    /** True the first time only. */
    fun shouldShowDefaultCameraToast(context: Context) = pending(context, "shown_default_camera_toast", false)
        .also { if (it) pending(context, "shown_default_camera_toast", true) }

    /** The id of the creator whose data moves to the account being signed in; "" when none. */
    fun migratingAccount(context: Context, creatorId: String?) =
        prefs(context).edit().putString("migrating_account", creatorId ?: "").apply()

    fun isMigratingAccount(context: Context): String = prefs(context).getString("migrating_account", "") ?: ""

    /** AI filters applied as (count, time in ms of the last change). */
    fun aiFiltersCounter(context: Context, reset: Boolean = false, increment: Boolean = false): Pair<Int, Long> {
        val prefs = prefs(context)
        var count = prefs.getInt("ai_filters_counter", 0)
        var changedAt = prefs.getLong("ai_filters_counter_at", 0L)
        if (reset || increment) {
            count = if (reset) 0 else count + 1
            changedAt = System.currentTimeMillis()
            prefs.edit().putInt("ai_filters_counter", count).putLong("ai_filters_counter_at", changedAt).apply()
        }
        return count to changedAt
    }

    /**
     * Copies the background removers' endpoints and keys from the AppConfig document into the
     * preferences RemoteConfig.fromShared reads. Without a document the stored values stay.
     */
    fun saveRemoteConfig(context: Context, document: DocumentSnapshot? = null) {
        document ?: return
        fun field(name: String) = document.get(name) as? String ?: ""
        context.getSharedPreferences("default_dimen", Context.MODE_PRIVATE).edit()
            .putString("conf_1", field("url"))
            .putString("conf_2", field("slazzerApi"))
            .putString("conf_444", field("removerUrl"))
            .putString("conf_4", field("removerKey"))
            .apply()
    }
}
