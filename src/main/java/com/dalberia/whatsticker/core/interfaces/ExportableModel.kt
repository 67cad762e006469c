/*
 * Contract for exportable models that expose an isMine flag.
 */
package com.dalberia.whatsticker.core.interfaces

interface ExportableModel {

    val isMine: Boolean
}
