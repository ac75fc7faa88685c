/*
 * Deserializes an ID-card image upload result with a message and a token, then copies both
 * unchanged into the domain result.
 */
package com.cytario.services.kyc.smart.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.kyc.smart.domain.entity.SmartAuthorizationUploadIdCardImagesResult
import kotlinx.serialization.Serializable

@Serializable
data class SmartAuthorizationUploadIdCardImagesResultJson(
    val message: String,
    val token: String
) : BaseJson<SmartAuthorizationUploadIdCardImagesResult> {
    /**
     * Both fields are non-null, so a response missing either fails during deserialization, before
     * this mapping runs.
     */
    override fun toDomainModel(): SmartAuthorizationUploadIdCardImagesResult {
        return SmartAuthorizationUploadIdCardImagesResult(
            message = message,
            token = token
        )
    }
}
