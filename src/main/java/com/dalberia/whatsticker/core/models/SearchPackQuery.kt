/*
 * Describes a search as free text, an optional tag and a mode; empty() returns the defaults of
 * blank text, no tag and TAGS.
 */
package com.dalberia.whatsticker.core.models

import com.dalberia.whatsticker.core.models.cloud.Tag

data class SearchPackQuery(
    var text: String = "",
    var searchTag: Tag? = null,
    var state: SearchingState = SearchingState.TAGS
  )
{
    enum class SearchingState {
        TAGS,
        TOP_WEEKLY,
        QUERY,
        SUGGESTIONS
    }

    /**
     * Not used by any field of this class.
     */
    enum class QueryType {
        PACK,
        STICKER,
        CREATOR
    }

    companion object{
        fun empty(): SearchPackQuery = SearchPackQuery()
    }
}
