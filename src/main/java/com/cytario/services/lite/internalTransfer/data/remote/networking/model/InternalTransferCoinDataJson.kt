/*
 * Holds one coin entry of an internal-transfer payload as kotlinx.serialization decodes it, and
 * copies it field for field into the domain InternalTransferCoinData.
 */
package com.cytario.services.lite.internalTransfer.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.internalTransfer.domain.entity.InternalTransferCoinData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InternalTransferCoinDataJson(
    val icon: String?,
    val id: String?,
    @SerialName("persian_name")
    val persianName: String?,
    @SerialName("point_number")
    val pointNumber: String?,
    val symbol: String?,
) : BaseJson<InternalTransferCoinData> {
    /**
     * Values pass through unchanged and unparsed, so null stays null and numeric-looking text such
     * as pointNumber stays a string in the domain model.
     */
    override fun toDomainModel(): InternalTransferCoinData {
        return InternalTransferCoinData(
            icon = icon,
            id = id,
            persianName = persianName,
            pointNumber = pointNumber,
            symbol = symbol
        )
    }
}
