/*
 * Asks the data source's apiService for the gift card creation options and returns its wrapped
 * response as is, for createGiftCardOptionsResult to read its data field.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.CreateGiftCardOptionsJson
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCardOptions

internal suspend fun GiftCardRemoteDataSourceImpl.createGiftCardOptionsCall():
        ApiServiceJson<CreateGiftCardOptions, CreateGiftCardOptionsJson> {
    return apiService.getCreateGiftCardOptions()
}
