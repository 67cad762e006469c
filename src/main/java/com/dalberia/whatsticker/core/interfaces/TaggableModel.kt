/*
 * Contract for models that expose a nullable list of Tag objects.
 */
package com.dalberia.whatsticker.core.interfaces

import com.dalberia.whatsticker.core.models.cloud.Tag

interface TaggableModel {
    val tags: List<Tag>?
}
