/*
 * Describes one coin for internal transfers; it is decoded by kotlinx.serialization from the
 * object under the "coin" key of InternalTransferData.
 */
package com.cytario.services.lite.internalTransfer.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a nullable string, so pointNumber stays text and callers must convert it
 * themselves.
 */
@Serializable
data class InternalTransferCoinData(
    val icon: String?,
    @SerialName("id")
    val id: String?,
    @SerialName("persian_name")
    val persianName: String?,
    @SerialName("point_number")
    val pointNumber: String?,
    val symbol: String?
): BaseDomainModel
