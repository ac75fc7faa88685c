/*
 * Forwards a BankAccountCreation to BankCardApiServiceImpl.createCardByIban and returns its
 * ApiServiceJson envelope as is. Wrapped in a lambda, it fits the api parameter of
 * createCardByIbanDataResult.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.bankcard.data.remote.networking.api.BankCardApiServiceImpl
import com.cytario.services.sso.bankcard.data.remote.networking.model.MessageJson
import com.cytario.services.sso.bankcard.domain.entity.BankAccountCreation
import com.cytario.services.sso.bankcard.domain.entity.Message

suspend fun createCardByIbanRequest(api : BankCardApiServiceImpl, creation: BankAccountCreation): ApiServiceJson<Message, MessageJson> =
    api.createCardByIban(creation)
