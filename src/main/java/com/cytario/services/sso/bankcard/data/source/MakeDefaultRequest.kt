/*
 * Passes the account number and type to the api's makeDefault call and returns its raw
 * ApiServiceJson, the type makeDefaultDataResult accepts as its api lambda.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.bankcard.data.remote.networking.model.DefaultAccountJson
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.DefaultAccount

internal suspend inline fun BankCardRemoteDataSourceImpl.makeDefaultRequest(
    accountNumber: String,
    accountType: BankAccountType
): ApiServiceJson<DefaultAccount, DefaultAccountJson> = api.makeDefault(
    accountNumber = accountNumber,
    accountType = accountType,
)
