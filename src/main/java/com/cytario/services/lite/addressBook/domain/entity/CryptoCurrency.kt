/*
 * Describes a currency by its icon, its symbol and the persian_name key read into persianName;
 * every field may be null.
 */
package com.cytario.services.lite.addressBook.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CryptoCurrency(
    val icon: String?,
    @SerialName("persian_name")
    val persianName: String?,
    val symbol: String?
) : BaseDomainModel
