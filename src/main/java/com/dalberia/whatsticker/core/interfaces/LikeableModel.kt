/*
 * Contract for models that expose a likeId string.
 */
package com.dalberia.whatsticker.core.interfaces

interface LikeableModel{
    val likeId: String
}
