/*
 * Stored country record; createdAt defaults to -1 when unset.
 */
package com.dalberia.whatsticker.core.models.cloud

data class Country (
    val createdAt: Int = -1,
    val id: String = "",
    val name: String = ""
){
    override fun toString(): String {
        return "$id ; $name"
    }
}
