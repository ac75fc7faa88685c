/*
 * Serializable domain model pairing a secret string with a qrcode value that may be null.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class GoogleSecret(
    val secret: String,
    val qrcode: String?
) : BaseDomainModel
