/*
 * Serializable domain model pairing a nullable message with a nullable spot order and nullable
 * trade list.
 */
package com.cytario.services.pro.orders.domain.entity.spotHistory.detail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
@ConsistentCopyVisibility
data class SpotOrderDetail
internal constructor (val message: String?, val order: SpotOrder?, val trades: List<Trade>?) : BaseDomainModel
