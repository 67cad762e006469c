/*
 * Enumerates the language codes it, en and es as lowercase enum constants.
 */
package com.dalberia.whatsticker.core.models.cloud

enum class Localization {
    it,
    en,
    es
}
