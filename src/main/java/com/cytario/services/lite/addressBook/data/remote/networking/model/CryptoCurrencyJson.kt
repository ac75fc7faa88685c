/*
 * Holds a currency's icon, persian_name and symbol as read from JSON and copies them unchanged
 * into a CryptoCurrency domain object.
 */
package com.cytario.services.lite.addressBook.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.addressBook.domain.entity.CryptoCurrency
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CryptoCurrencyJson(
    val icon: String?,
    @SerialName("persian_name")
    val persianName: String?,
    val symbol: String?
) : BaseJson<CryptoCurrency> {

    /**
     * Each field stays nullable through the mapping and no defaults are substituted, so consumers
     * must handle missing values themselves.
     */
    override fun toDomainModel(): BaseDomainModel {
        return CryptoCurrency(
            icon = icon,
            persianName = persianName,
            symbol = symbol
        )
    }
}
