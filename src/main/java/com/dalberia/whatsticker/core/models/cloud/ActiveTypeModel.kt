/*
 * @Keep protects the class from shrinking; default values allow construction with no arguments.
 */
package com.dalberia.whatsticker.core.models.cloud

import androidx.annotation.Keep

@Keep
data class ActiveTypeModel(
    val name: String = "",
    val prob: Int? = -1
)
