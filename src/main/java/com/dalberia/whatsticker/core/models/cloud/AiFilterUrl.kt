/*
 * An enum with a single constant, declared exactly as written.
 */
package com.dalberia.whatsticker.core.models.cloud

enum class AiFilterUrl {
    us6hun7ok64dsl,
}
