/*
 * Requests the details of one margin transfer, passing transactionId as the service's transferId.
 * The result fits the api lambda of transferTransactionDetailDataResult.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail.TransferTransactionDetailsJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransferTransactionDetails

internal suspend fun MarginWalletRemoteDataSourceImpl.getTransferTransactionDetailPage(
    transactionId: String,
): ApiServiceJson<TransferTransactionDetails, TransferTransactionDetailsJson> {
    return apiService.marginTransferTransactionsDetails(
        transferId = transactionId,
    )
}
