/*
 * Contract for models that expose a sharableUrl string.
 */
package com.dalberia.whatsticker.core.interfaces

interface SharableModel{

    val sharableUrl: String
}
