/*
 * Declares the investment wallet's suspend remote calls, each wrapped in DataResult. These calls
 * fetch the wallet total, a filtered page of transactions and one transaction's detail.
 */
package com.cytario.services.pro.assets.data.repository.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentTransaction
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentWalletTotal
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail

interface InvestmentWalletRemoteDatasource {
    suspend fun getInvestmentWalletTotal(): DataResult<InvestmentWalletTotal>

    /**
     * Every filter except page is nullable, so callers may leave out any of them.
     */
    suspend fun getInvestmentTransactions(
        type: Int?,
        fromDate: Long?,
        toDate: Long?,
        symbol: String?,
        page: Int
    ): DataResult<Pagination<InvestmentTransaction>>

    /**
     * Takes an Int id but returns the same TransactionDetail type as the bot wallet.
     */
    suspend fun getInvestmentTransactionDetail(transactionId: Int): DataResult<TransactionDetail>
}
