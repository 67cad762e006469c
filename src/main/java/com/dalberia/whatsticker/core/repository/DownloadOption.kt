/*
 * Two download monetization variants, looked up by exact constant name.
 */
package com.dalberia.whatsticker.core.repository

enum class DownloadOption {
    free,
    rewardedEvery3
}
