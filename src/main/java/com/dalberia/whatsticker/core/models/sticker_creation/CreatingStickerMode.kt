/*
 * Describes the state of a sticker-creation flow: the source Mode plus flags for animation,
 * picking for decoration and a web or GIF pick. Companion factories build the next state. Some
 * carry animated, and sometimes pickingForDecoration, over from a previous mode. Others reset
 * animated to false. After construction only code can be changed.
 */
package com.dalberia.whatsticker.core.models.sticker_creation

data class CreatingStickerMode(
    var code: Mode = Mode.NONE,
    val animated: Boolean = false,
    val pickingForDecoration: Boolean = false,
    val webOrGifPicked: Boolean = false,
) {

    fun isStatic() = !animated
    /**
     * JvmName is needed because this getter would otherwise compile to isStatic() and clash with
     * the function above.
     */
    val isStatic: Boolean @JvmName("staticProperty") get() = isStatic()

    enum class Mode {
        NONE,
        GALLERY,
        CAMERA,
        WEB,
        GIPHY,
        BACKGROUND_REMOVE,
        STICKER_CREATION_DONE,
        GIF,
        AI_STICKER
    }

    companion object {

        fun imageForDecoration(
            previousMode: CreatingStickerMode
        ): CreatingStickerMode {
            return CreatingStickerMode(
                Mode.GALLERY,
                previousMode.animated,
                true
            )
        }

        fun backgroundRemoveDone(): CreatingStickerMode {
            return CreatingStickerMode(
                Mode.BACKGROUND_REMOVE,
                false
            )
        }

        fun stickerCreationDone(): CreatingStickerMode {
            return CreatingStickerMode(
                Mode.STICKER_CREATION_DONE,
                false
            )
        }

        /**
         * Keeps both flags from the previous mode and sets webOrGifPicked. Unlike the decoration
         * factories, it does not force pickingForDecoration to true.
         */
        fun webImageSearch(
            previousMode: CreatingStickerMode
        ): CreatingStickerMode {
            return CreatingStickerMode(
                Mode.WEB,
                previousMode.animated,
                previousMode.pickingForDecoration,
                true
            )
        }

        /**
         * The third positional argument is pickingForDecoration, so webOrGifPicked stays false
         * here.
         */
        fun webOrGifForDecoration(
            fromWeb: Boolean,
            previousMode: CreatingStickerMode
        ): CreatingStickerMode {
            return CreatingStickerMode(
                if (fromWeb) Mode.WEB else Mode.GIPHY,
                previousMode.animated,
                true
            )
        }

        fun clear(): CreatingStickerMode {
            return CreatingStickerMode(
                Mode.NONE,
                false,
            )
        }

        fun newAiSticker(): CreatingStickerMode {
            return CreatingStickerMode(
                Mode.AI_STICKER,
            )
        }

    }
}
