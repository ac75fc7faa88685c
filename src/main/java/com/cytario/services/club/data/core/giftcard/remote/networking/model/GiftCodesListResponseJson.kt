/*
 * Holds a response message and an optional gift code page, and converts both into the domain
 * GiftCodesListResponse.
 */
package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.club.domain.giftcard.entity.GiftCodesList
import com.cytario.services.club.domain.giftcard.entity.GiftCodesListResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftCodesListResponseJson(
    @SerialName("message")
    val message: String?,
    @SerialName("gift_codes")
    val giftCodes: GiftCodesListJson?

) : BaseJson<GiftCodesListResponse> {

    override fun toDomainModel(): GiftCodesListResponse {

        // A null gift_codes value yields a null giftCodesList.
        return GiftCodesListResponse(
            message = message,
            giftCodesList = giftCodes?.run {
                GiftCodesList(
                    totalData = totalData,
                    currentPage = currentPage,
                    from = from,
                    to = to,
                    lastPage = lastPage,
                    perPage = perPage,
                    results = results?.toDomainModelList()
                )
            }
        )

    }
}
