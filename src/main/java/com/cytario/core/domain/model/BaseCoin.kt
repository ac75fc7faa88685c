/*
 * Decodes a coin record from JSON with kotlinx.serialization. Every field is nullable, and prices
 * and decimal places are kept as strings.
 */
package com.cytario.core.domain.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseCoin(
    @SerialName("id")
    val id: String?,

    @SerialName("eachPrice")
    val eachPrice: String?,

    @SerialName("decimalPlace")
    val decimalPlace: String?,

    @SerialName("symbol")
    private val symbol: String?,

    @SerialName("faName")
    val faName: String?,

    @SerialName("name")
    val name: String?,

    @SerialName("icon")
    val icon: String?,

    @SerialName("isTradable")
    val isTradable: Boolean?
) : BaseDomainModel {

    /**
     * Read-only accessor for the private symbol property. The value may be null.
     */
    fun getSymbol(): String? {
        return symbol
    }

}
