/*
 * Serializable domain model holding a sell's id, tracking code and message, each nullable.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class SellResult(
    val id: String?,
    val trackingCode: String?,
    val message: String?
): BaseDomainModel
