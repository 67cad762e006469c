/*
 * Declares two enum constants, TERMS and PRIVACY, with no other members.
 */
package com.dalberia.whatsticker.ui.dialog.sticker_creation

enum class ToShowTextInModal{
    TERMS , PRIVACY
}
