/*
 * Serializable domain model pairing a nullable vpn flag with an optional message.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class CheckVpn(
    val vpn: Boolean?,
    val message: String?
): BaseDomainModel
