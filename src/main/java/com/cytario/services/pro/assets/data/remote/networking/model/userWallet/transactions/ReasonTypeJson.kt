/*
 * Deserializes a reason type and converts it to ProReasonType by passing only its index, which may
 * be null, to ProReasonType.fromCode. The name field is unused.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.userWallet.transactions

import com.cytario.core.domain.model.pro.ProReasonType
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.Serializable

@Serializable
data class ReasonTypeJson(val index: Int?, val name: String?) : BaseJson<ProReasonType> {
  override fun toDomainModel(): ProReasonType = ProReasonType.fromCode(index)
}
