/*
 * Fetches the direct debit contract list from depositApiService, passing refresh through.
 */
package com.cytario.services.lite.depositWithdraw.data.source

suspend fun DepositRemoteDataSourceImpl.directDebitContractListRequest(
	refresh: Boolean
) = depositApiService.getDirectDebitContractList(refresh)
