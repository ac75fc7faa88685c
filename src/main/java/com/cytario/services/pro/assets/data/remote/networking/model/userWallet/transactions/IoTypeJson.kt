/*
 * Converts a serialized type into IOType using only its index. The name field is never read.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.userWallet.transactions

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import kotlinx.serialization.Serializable

@Serializable
data class IoTypeJson(
  val index: Int?,
  val name: String?
) : BaseJson<IOType> {
  /**
   * A null index, or any index other than 1 and 2 (for example 0 or 3), gives IOType.Unknown.
   */
  override fun toDomainModel(): IOType = when (index) {
    1 -> IOType.Incremental
    2 -> IOType.Decremental
    else -> IOType.Unknown
  }
}
