/*
 * Contract for models that expose download and like counts as strings.
 */
package com.dalberia.whatsticker.core.interfaces

interface ModelWithStats {
    val downloadCount: String
    val likeCount: String
}
