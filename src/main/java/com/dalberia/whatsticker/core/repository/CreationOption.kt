/*
 * Two creation monetization variants, looked up by exact constant name.
 */
package com.dalberia.whatsticker.core.repository

enum class CreationOption {
    soft,
    hard
}
