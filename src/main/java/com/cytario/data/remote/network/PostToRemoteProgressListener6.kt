package com.cytario.data.remote.network

import io.ktor.client.content.ProgressListener

/**
 * Upload progress callback; contentLength is null when the body size is unknown.
 */
class PostToRemoteProgressListener6 : ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {

        // An unknown length is read as zero bytes.
        val totalBytes = contentLength ?: 0L
        // Progress forwarding has no target here, so it always fails.
        throw NullPointerException()

    }
}
