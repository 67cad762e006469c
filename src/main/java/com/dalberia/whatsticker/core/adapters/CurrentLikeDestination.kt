/*
 * Names four targets a like can point at: single sticker, pack, sticker details, collection.
 */
package com.dalberia.whatsticker.core.adapters

enum class CurrentLikeDestination {
    SINGLE_STICKER,
    PACK,
    STICKERS_DETAILS,
    COLLECTION
}
