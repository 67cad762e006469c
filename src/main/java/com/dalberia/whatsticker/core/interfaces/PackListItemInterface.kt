/*
 * Contract for pack list rows: flags for a pack or loading row, plus an optional Pack.
 */
package com.dalberia.whatsticker.core.interfaces

import com.dalberia.whatsticker.core.models.cloud.Pack

interface PackListItemInterface {

    val isPack: Boolean
    val innerPack: Pack?
    val isLoadingItem: Boolean
}
