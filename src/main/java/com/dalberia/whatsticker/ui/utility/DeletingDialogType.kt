/*
 * Picks the title and body strings buildDeleteAccountDialog shows.
 */
package com.dalberia.whatsticker.ui.utility

enum class DeletingDialogType {
    ACCOUNT,
    STICKER,
    PACK
}
