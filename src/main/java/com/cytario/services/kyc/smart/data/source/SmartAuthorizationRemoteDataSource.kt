/*
 * Declares suspend upload calls that send local files and return the reply wrapped in DataResult.
 * The three single-file calls take an actionType string and a progress callback of two Long
 * values, and return a Message.
 */
package com.cytario.services.kyc.smart.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.kyc.smart.domain.entity.Message
import com.cytario.services.kyc.smart.domain.entity.SmartAuthorizationUploadIdCardImagesResult
import java.io.File

interface SmartAuthorizationRemoteDataSource {
    suspend fun smartAuthorizationUploadFaceScanGif(
        file: File,
        actionType: String,
        progressReporter: (Long, Long) -> Unit
    ): DataResult<Message>

    /**
     * Unlike the other calls, this one takes two files and no progress callback, and its result
     * also carries a token.
     */
    suspend fun smartAuthorizationUploadIdCardImages(
        frontImageFile: File,
        backImageFile: File
    ): DataResult<SmartAuthorizationUploadIdCardImagesResult>

    suspend fun smartAuthorizationUploadSelfieImage(
        file: File,
        actionType: String,
        progressReporter: (Long, Long) -> Unit
    ): DataResult<Message>

    suspend fun smartAuthorizationUploadSpeechRecognition(
        file: File,
        actionType: String,
        progressReporter: (Long, Long) -> Unit
    ): DataResult<Message>
}
