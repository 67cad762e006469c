package com.dalberia.whatsticker.core.interfaces.callbacks

import androidx.fragment.app.Fragment
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker

/**
 * Export takes a nullable pack, the sticker and the hosting fragment.
 */
interface ExportActions {
    fun loadRewardedAd()
    fun exportItem(pack: Pack, sticker: Sticker?, parentFragment: Fragment)

}
