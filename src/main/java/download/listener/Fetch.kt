/*
 * Declares the download manager contract: registering listeners, enqueueing single or batched
 * requests with Func callbacks, and pausing, resuming, freezing, retrying, cancelling, removing
 * and deleting downloads by id, id list or group. Every operation except close returns the Fetch,
 * so calls can be chained.
 */
package download.listener

import core.Func
import fetch.FetchFactory
import fetch.FetchImpl

interface Fetch {
    fun addListener(fetchListener: FetchListener): Fetch
    fun cancel(list: List<Int>): Fetch
    fun cancelById(id: Int): Fetch
    fun close()
    val isClosed: Boolean
    fun delete(id: Int): Fetch
    fun deleteAll(list: List<Int>): Fetch
    fun deleteByIds(list: List<Int>): Fetch
    fun enqueue(request: Request, func: Func<Request, Unit>): Fetch
    fun enqueueAll(list: List<Request>, func: Func<List<Request>, Unit>): Fetch
    fun freeze(id: Int): Fetch
    fun getDownloadsByGroup(groupId: Int): Fetch
    fun pause(id: Int): Fetch
    fun pauseDownloads(list: List<Int>): Fetch
    fun remove(id: Int): Fetch
    fun removeAll(): Fetch
    fun removeGroup(groupId: Int): Fetch
    fun removeListener(fetchListener: FetchListener): Fetch
    fun replaceRequest(id: Int, list: List<*>, func: Func<*, *>): Fetch
    fun resume(id: Int): Fetch
    fun resumeDownloads(list: List<Int>): Fetch
    fun resumeGroup(groupId: Int): Fetch
    fun retry(id: Int): Fetch

    companion object {
        private val lock = Any()
        /**
         * Builds from the configuration through FetchFactory, then passes the built object to
         * FetchImpl.create and returns its result.
         */
        fun create(fetchConfiguration: FetchConfiguration): Fetch {
            return FetchImpl.create(FetchFactory.build(fetchConfiguration))
        }
    }
}
