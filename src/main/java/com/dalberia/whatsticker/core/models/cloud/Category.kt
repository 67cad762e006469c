/*
 * Groups pack, sticker and creator IDs under one category; empty defaults permit no-argument
 * construction.
 */
package com.dalberia.whatsticker.core.models.cloud

data class Category (
    val id:String = "",
    val name:String = "",
    val packsIDs:List<String> = emptyList(),
    val stickersIDs:List<String> = emptyList(),
    val creatorIDs:List<String> = emptyList()
)
