/*
 * Marks an erase stroke as still moving or finished.
 */
package com.dalberia.whatsticker.core.adapters.sticker_creation

enum class EraseOperationCode{MOVING, ENDING}
