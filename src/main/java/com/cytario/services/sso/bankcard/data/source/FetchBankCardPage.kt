/*
 * Fetches one page of bank cards from the remote data source's API service, always at 15 items per
 * page.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.bankcard.data.remote.networking.model.BankCardJson
import com.cytario.services.sso.bankcard.domain.entity.BankCard

/**
 * Pass it as the api lambda of getBankCardListApiDataResult, which adds the connectivity check and
 * error handling.
 */
internal suspend fun fetchBankCardPage(
    remoteDataSource: BankCardRemoteDataSourceImpl,
    page: Int
): ApiServiceJson<Pagination<BankCard>, PaginationJson<BankCard, BankCardJson>> =
    remoteDataSource.bankCardApiService.getBankCardList(
        page = page,
        itemPerPage = 15
    )
