/*
 * Serializable domain model carrying a single nullable message text.
 */
package com.cytario.services.kyc.smart.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val message: String?
) : BaseDomainModel
