/*
 * Names the creator profile field that an edit targets; it is Serializable.
 */
package com.dalberia.whatsticker.core.repository

import java.io.Serializable

enum class EditingCreatorMode: Serializable {
    NAME,
    USERNAME,
    BIO,
    IMAGE,
    SOCIAL_LINKS
}
