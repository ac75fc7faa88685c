/*
 * Queues an image download through the system DownloadManager, allowed over Wi-Fi or mobile data
 * and announced by a notification when complete; the call returns once the request is enqueued.
 */
package com.cytario.core.download_manager

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

class Bit24DownloadManager(
    context: Context,
) {

    /**
     * Throws at construction if the platform returns no DownloadManager.
     */
    private val downloadManager: DownloadManager =
        context.getSystemService(DownloadManager::class.java)!!

    fun downloadImage(url: String) {
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
            .setMimeType("image/jpeg")
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle("bit-card-${System.currentTimeMillis()}.jpg")
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "image.jpg"
            )
        downloadManager.enqueue(request)
    }

}
