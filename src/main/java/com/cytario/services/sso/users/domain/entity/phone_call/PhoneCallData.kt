/*
 * Serializable phone call record: an optional message and optional details for each date, keyed by
 * string.
 */
package com.cytario.services.sso.users.domain.entity.phone_call

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class PhoneCallData(
    val message: String?,
    val dates: Map<String, PhoneCallDateDetails>?
) : BaseDomainModel
