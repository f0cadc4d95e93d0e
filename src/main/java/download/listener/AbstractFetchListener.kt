/*
 * Gives FetchListener implementations empty default bodies for the block-start, network-wait,
 * error and block-update callbacks, so subclasses override only the events they handle.
 */
package download.listener

import core.DownloadBlock

abstract class AbstractFetchListener : FetchListener {
    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, blockCount: Int) {}
    override fun onWaitingNetwork(download: Download) {}
    override fun onError(download: Download, error: FetchError, cause: Throwable?) {}
    override fun onDownloadBlockUpdated(
        download: Download,
        downloadBlock: DownloadBlock,
        blockCount: Int
    ) {
    }
}
