/*
 * Sends the delete-IBAN request for one IBAN id through the data source's apiService. Its return
 * type matches the api parameter of deleteIbanApiDataResult.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.bankcard.data.remote.networking.model.MessageJson
import com.cytario.services.sso.bankcard.domain.entity.Message

private suspend fun deleteIbanRequest(
    dataSource: BankCardRemoteDataSourceImpl,
    ibanId: String
): ApiServiceJson<Message, MessageJson> {
    return dataSource.apiService.deleteIban(
            ibanId = ibanId
    )
}
