/*
 * Deserializes a transfer transaction together with its detail list and converts both into a
 * TransferTransactionDetails entity. A field missing from the payload stays null in the entity and
 * is not replaced by an empty value.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.pro.assets.data.remote.networking.model.margin.TransferTransactionJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransferTransactionDetails
import kotlinx.serialization.Serializable

@Serializable
data class TransferTransactionDetailsJson(
  val transaction: TransferTransactionJson?,
  val details: List<DetailJson>?
) : BaseJson<TransferTransactionDetails> {
  override fun toDomainModel(): TransferTransactionDetails = TransferTransactionDetails(
    transaction = transaction?.toDomainModel(),
    details = details?.toDomainModelList()
  )
}
