/*
 * Serializable domain model for the ID-card upload reply, with nullable message and token.
 */
package com.cytario.services.kyc.smart.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class SmartAuthorizationUploadIdCardImagesResult(
    val message: String?,
    val token: String?
) : BaseDomainModel
