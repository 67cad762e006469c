/*
 * Two states an operation can be in: draft or final.
 */
package com.dalberia.whatsticker.core.models.sticker_creation

enum class OperationStatus {
    DRAFT,
    FINAL
}
