/*
 * Turns a decoded margin transfer record into a TransferTransaction domain entity. Every field is
 * nullable, so the mapping below supplies fallbacks instead of rejecting partial records.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.margin

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.data.remote.networking.model.FilterObjectJson
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction
import com.cytario.services.pro.assets.domain.entity.margin.TransferType
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransferTransactionJson(
	val coin: AssetCoinJson?,
	@SerialName("created_at")
	val createdAt: Long?,
	val id: String?,
	@SerialName("transfer_type")
	val transferType: FilterObjectJson?,
	val value: String?
) : BaseJson<TransferTransaction> {
	/**
	 * A fresh random UUID is generated on each call, so mapping the same JSON twice gives entities
	 * with different first values. The transfer type is chosen by its index string: "1" maps to
	 * ToMain, "2" to FromMain, and anything else, including a null type, maps to Unknown.
	 */
	override fun toDomainModel() = TransferTransaction(
		java.util.UUID.randomUUID().toString(),
		coin?.toDomainModel(),
		DateUtil.formatDateTime(createdAt),
		id,
		when (transferType?.index) {
			"1" -> TransferType.ToMain
			"2" -> TransferType.FromMain
			else -> TransferType.Unknown
		},
		value.orDefault("-")
	)
}
