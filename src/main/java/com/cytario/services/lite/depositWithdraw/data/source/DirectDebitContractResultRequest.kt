/*
 * Asks depositApiService for the direct debit result of contractId.
 */
package com.cytario.services.lite.depositWithdraw.data.source

suspend fun DepositRemoteDataSourceImpl.directDebitContractResultRequest(contractId: String) =
	depositApiService.getDirectDebitContractResult(contractId)
