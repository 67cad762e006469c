/*
 * Holds a remote endpoint and key plus a remover endpoint and key, read from shared preferences,
 * and builds query URLs on the main endpoint.
 */
package com.dalberia.whatsticker.core.models.sticker_creation

import android.content.SharedPreferences

data class RemoteConfig(
    val url: String, val key: String, val removerUrl: String, val removerKey: String
) {
    enum class RemoteTypes() {
        PRIMARY,
        SECONDARY,
        TERTIARY
    }

    enum class RemoteRemoverType() {
        PRIMARY,
        SECONDARY
    }

    /**
     * Appends k=v& per entry then drops the last character, so url "a" with x=1 and y=2 gives
     * a?x=1&y=2, and an empty map leaves the bare url.
     */
    fun buildUrl(map: Map<String, String>): String {
        var url = this.url + "?"
        map.keys.forEach { k ->
            url += "$k=${map[k]}&"
        }
        return url.dropLast(1)
    }

    override fun toString(): String {
        return "RemoteConfig -> ${url} ${key} \n\n $removerUrl $removerKey"
    }

    companion object {
        fun fromShared(sharePrefs: SharedPreferences): RemoteConfig {
            return RemoteConfig(
                url = sharePrefs.getString("conf_1", "") ?: "",
                key = sharePrefs.getString("conf_2", "") ?: "",
                removerUrl = sharePrefs.getString("conf_444", "") ?: "",
                removerKey = sharePrefs.getString("conf_4", "") ?: "",
            )
        }
    }
}
