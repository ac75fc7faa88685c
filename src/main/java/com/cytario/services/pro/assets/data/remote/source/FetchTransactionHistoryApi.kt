/*
 * Exposes the service's paged transaction-history fetch as an internal suspend extension,
 * forwarding every filter unchanged.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.services.pro.assets.data.remote.networking.api.user.UserWalletApiServiceImpl

internal suspend fun UserWalletApiServiceImpl.fetchTransactionHistoryApi(
    currency: String,
    type: String?,
    startTime: Long?,
    endTime: Long?,
    status: String?,
    keyword: String,
    sortOrder: String?,
    page: Int
) = fetchTransactionHistory(
    page = page,
    startTime = startTime,
    endTime = endTime,
    currency = currency,
    status = status,
    keyword = keyword,
    type = type,
    sortOrder = sortOrder
)
