/*
 * Contract for models that expose a download id and can update their download counter.
 */
package com.dalberia.whatsticker.core.interfaces

interface DownloadingModel {
    fun updateDownloadCounter()
    val downloadId: String
}
