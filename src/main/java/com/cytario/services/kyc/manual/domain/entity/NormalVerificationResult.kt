package com.cytario.services.kyc.manual.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** The answer to a manual verification upload: the message to show. */
@Serializable
data class NormalVerificationResult(
    val message: String?
) : BaseDomainModel
