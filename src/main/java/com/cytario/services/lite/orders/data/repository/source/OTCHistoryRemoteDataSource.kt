/*
 * Suspend contract for remote OTC and wallet order history calls, where each call takes
 * identifiers or a comment and returns its outcome wrapped in DataResult.
 */
package com.cytario.services.lite.orders.data.repository.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.services.lite.orders.domain.entity.otc.OrderComment
import com.cytario.services.lite.orders.domain.entity.wallet.WalletHistoryDetail

interface OTCHistoryRemoteDataSource {
    /**
     * A successful result carries only an empty response model.
     */
    suspend fun cancelWithdrawOrder(orderId: String): DataResult<EmptyResponseDomainModel>

    /**
     * Fetching one detail needs all three identifiers together.
     */
    suspend fun getWalletOrderHistoryDetail(orderId: String, currency: String, walletId: String): DataResult<WalletHistoryDetail>

    /**
     * The Nothing type here is the project's core model, not Kotlin's Nothing.
     */
    suspend fun postOrderComment(comment: OrderComment): DataResult<Nothing>
}
