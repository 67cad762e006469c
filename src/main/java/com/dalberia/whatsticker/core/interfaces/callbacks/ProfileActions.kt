/*
 * Profile screen callbacks for editing, sharing, viewing all stickers, opening packs and exports,
 * and showing follow lists, where targetFollowers chooses which list.
 */
package com.dalberia.whatsticker.core.interfaces.callbacks

import com.dalberia.whatsticker.core.interfaces.ModelWithStats
import com.dalberia.whatsticker.core.models.cloud.Pack

interface ProfileActions {
    fun editProfile()
    fun viewAllStickersCallback()

    fun showFollow(targetFollowers: Boolean)

    fun packTapCallback(model: ModelWithStats, position: Int)
    fun tapOnExportTapCallback(pack: Pack)
    fun shareProfile()

}
