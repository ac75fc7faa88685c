/*
 * Asks the data source's apiService for one page of gift codes and returns its wrapped response as
 * is, for giftCodesListResult to read its data field.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.GiftCodesListResponseJson
import com.cytario.services.club.domain.giftcard.entity.GiftCodesListResponse

internal suspend fun GiftCardRemoteDataSourceImpl.giftCodesListCall(page: Int):
        ApiServiceJson<GiftCodesListResponse, GiftCodesListResponseJson> {
    return apiService.getGiftCodesList(page)
}
