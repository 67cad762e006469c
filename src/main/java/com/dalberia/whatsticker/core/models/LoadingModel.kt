/*
 * Loading flag plus a progress value, where -1 means no progress.
 */
package com.dalberia.whatsticker.core.models

data class LoadingModel(
    val loading: Boolean = false, val progress: Int = -1

) {


    /**
     * Gives, for example, "42%", and an empty string outside 0..100.
     */
    val displayableProgress: String get() = if (progress != -1 && progress >= 0 && progress < 101) "$progress%" else ""


}
