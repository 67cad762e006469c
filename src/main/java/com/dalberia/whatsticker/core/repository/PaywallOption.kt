/*
 * Lists two paywall options, one for each button colour.
 */
package com.dalberia.whatsticker.core.repository

enum class PaywallOption {
    whiteButton,
    yellowButton
}
