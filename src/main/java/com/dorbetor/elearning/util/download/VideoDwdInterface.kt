package com.dorbetor.elearning.util.download

import com.downloader.Error

/**
 * Download events of one lesson video, keyed by the downloader's id.
 */
interface VideoDwdInterface {
    fun onVideoStartResumeDwd(downloadId: Int, position: Int)
    fun onVideoDwdProgress(downloadId: Int, progress: Long)
    fun onVideoDwdComplete(downloadId: Int)
    fun onVideoDwdError(downloadId: Int, e: Error?)
    fun onVideoPauseDwd(downloadId: Int)
}
