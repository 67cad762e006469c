package com.dalberia.whatsticker.ui.custom_views.sticker_creation

/**
 * Layout codes for the action bar; NONE is the status default.
 */
enum class ActionBarAnimationCode{
    NONE,
    TITLE_MAIN,
    TITLE_BACK_TRAILING, // title/subtitle, back trailing
    TITLE_TEXT_BUTTONS, //title, two text buttons
    EDIT_STICKER,
    DECORATE_ADD_TEXT,
    STICKER_DONE
}
