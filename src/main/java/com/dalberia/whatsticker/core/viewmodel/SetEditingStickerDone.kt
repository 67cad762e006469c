/*
 * Ends an editing-sticker job: it calls `onDone` when one is given, and otherwise clears
 * `selectedEditingSticker`.
 */
package com.dalberia.whatsticker.core.viewmodel

internal class SetEditingStickerDone(
    private val onDone: (() -> Unit)?,
    private val viewModel: CreationMainViewModel
) {
    suspend fun run() {
        if (onDone != null) {
            onDone.invoke()
        } else {
            viewModel.selectedEditingSticker.postValue(null)
        }
    }
}
