/*
 * Holds one given-gift-history request for a fixed page; its invoke matches the api block type
 * that GivenGiftHistoryApiDataResult.fetch takes.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.GivenGiftHistoryResponseJson
import com.cytario.services.club.domain.giftcard.entity.GivenGiftHistoryResponse

internal class GivenGiftHistoryCall(
    private val source: GiftCardRemoteDataSourceImpl,
    private val page: Int,
) {
    /**
     * Passes the stored page and the fixed value 10 to the source's apiService.
     */
    suspend operator fun invoke(): ApiServiceJson<GivenGiftHistoryResponse, GivenGiftHistoryResponseJson> =
        source.apiService.getGivenGiftHistory(page, 10)
}
