/*
 * Callback invoked when a creator is tapped, with its list index.
 */
package com.dalberia.whatsticker.core.interfaces.callbacks

import com.dalberia.whatsticker.core.models.cloud.Creator

interface CreatorActions{
    fun onTapFunction(creator: Creator, index: Int)

}
