package com.dalberia.whatsticker.core.utility

/**
 * The image files being downloaded now, so that one file is downloaded by one caller at a time.
 */
class AsyncImageDownloadUtils {

    private val queue = HashSet<String>()

    /** True when the id was not queued yet: the caller downloads it and then removes it. */
    fun addToQueue(id: String): Boolean = synchronized(queue) { queue.add(id) }

    fun removeFromQueue(id: String) {
        synchronized(queue) { queue.remove(id) }
    }

    fun idIsInQueue(id: String): Boolean = synchronized(queue) { id in queue }

    companion object {
        val instance = AsyncImageDownloadUtils()
    }
}
