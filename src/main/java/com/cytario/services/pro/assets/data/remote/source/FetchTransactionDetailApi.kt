/*
 * Wraps the service's transaction-detail fetch in an internal suspend extension, passing the id
 * unchanged.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.services.pro.assets.data.remote.networking.api.user.UserWalletApiServiceImpl

internal suspend fun UserWalletApiServiceImpl.fetchTransactionDetailApi(
    transactionId: String
) = fetchTransactionDetail(transactionId)
