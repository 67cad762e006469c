/*
 * Records one download event, stamped by default with a random id and a timestamp, and builds its
 * Firebase map.
 */
package com.dalberia.whatsticker.core.models.cloud

import com.dalberia.whatsticker.core.utility.FirebaseUtility
import java.util.UUID

data class Download(
    var id : String = UUID.randomUUID().toString(),
    var downloadStickerId: String? = null,
    var downloadPackId: String? = null,
    var downloadedFromId : String = "",
    var downloadedAt: Double = FirebaseUtility.updatedAtTimestamp
) {
    val firebaseData: MutableMap<String, Any>
        get() {
            val data : MutableMap<String, Any> = mutableMapOf(
                "id" to id,
                "downloadedAt" to downloadedAt,
                "downloadedFromId" to downloadedFromId
            )
            // Null ids are skipped, as the map's value type admits no null, so a pack-only
            // download has no downloadStickerId key.
            downloadPackId?.let { data["downloadPackId"] = it }
            downloadStickerId?.let { data["downloadStickerId"] = it }
            return data
        }
}
