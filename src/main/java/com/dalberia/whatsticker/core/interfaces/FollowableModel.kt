/*
 * Contract for models that expose a followId string.
 */
package com.dalberia.whatsticker.core.interfaces

interface FollowableModel {
    val followId: String
}
