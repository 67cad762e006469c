package com.dalberia.whatsticker.core.interfaces.callbacks

import androidx.fragment.app.Fragment
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker

/**
 * Export takes the pack, the sticker (null to export the whole pack) and the hosting fragment.
 */
interface ExportActions {
    fun loadRewardedAd()
    fun exportItem(pack: Pack, sticker: Sticker?, parentFragment: Fragment)

}
