/*
 * Sends the delete-card request for one card id through the data source's apiService. Its return
 * type matches the api parameter of deleteCardApiDataResult.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.bankcard.data.remote.networking.model.MessageJson
import com.cytario.services.sso.bankcard.domain.entity.Message

private suspend fun deleteCardRequest(
    dataSource: BankCardRemoteDataSourceImpl,
    cardId: String
): ApiServiceJson<Message, MessageJson> {
    return dataSource.apiService.deleteCard(
            cardId = cardId
    )
}
