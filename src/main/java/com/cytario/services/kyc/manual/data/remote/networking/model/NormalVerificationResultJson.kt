/*
 * Decodes the manual verification response; message is nullable but has no default value, and it
 * passes unchanged into NormalVerificationResult.
 */
package com.cytario.services.kyc.manual.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.kyc.manual.domain.entity.NormalVerificationResult
import kotlinx.serialization.Serializable

@Serializable
data class NormalVerificationResultJson(val message: String?) : BaseJson<NormalVerificationResult> {
    override fun toDomainModel(): NormalVerificationResult = NormalVerificationResult(message = message)
}
