/*
 * Requests one page of the bank account list from bankCardApi, with a fixed limit of 15 entries
 * per page.
 */
package com.cytario.services.sso.bankcard.data.source

suspend fun BankCardRemoteDataSourceImpl.bankAccountListPage(
  page: Int,
  forceRefresh: Boolean
) = bankCardApi.getBankAccountList(
  page = page,
  paginationLimit = 15,
  forceReload = forceRefresh
)
