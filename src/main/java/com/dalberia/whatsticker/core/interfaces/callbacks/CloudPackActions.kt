/*
 * Callbacks for cloud pack rows: tapping the row or its add action, both with the adapter index,
 * and tapping a tag.
 */
package com.dalberia.whatsticker.core.interfaces.callbacks

import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter
import com.dalberia.whatsticker.core.models.cloud.Tag

interface CloudPackActions {

    fun onTapFunction(pack: CloudPacksAdapter.PackListItem, index: Int)
    fun onAddTapCallback(pack: CloudPacksAdapter.PackListItem, index: Int)
    fun onTagTapFunction(tag: Tag)
}
