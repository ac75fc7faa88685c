/*
 * Looks up bank information for a bank code through the remote data source's API service;
 * getBankInfoApiDataResult wraps such calls with connectivity and error handling.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.bankcard.data.remote.networking.model.BankInfoMessageJson
import com.cytario.services.sso.bankcard.domain.entity.BankInfoMessage

internal suspend fun fetchBankInfo(
    remoteDataSource: BankCardRemoteDataSourceImpl,
    bankCode: String,
): ApiServiceJson<BankInfoMessage, BankInfoMessageJson> {
    return remoteDataSource.bankCardApiService.getBankInfo(bankCode)
}
