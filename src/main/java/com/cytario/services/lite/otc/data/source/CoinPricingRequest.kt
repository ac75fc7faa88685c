/*
 * Fetches one page of coin pricing from apiService for the given coin, currency pair, sort and
 * favorite filter, always asking for 20 items per page.
 */
package com.cytario.services.lite.otc.data.source

internal suspend fun OTCRemoteDataSourceImpl.requestCoinPricing(
    coinCode: String,
    baseCurrency: String,
    quoteCurrency: String,
    sortField: String,
    sortOrder: String,
    page: Int,
    favoriteOnly: Boolean?,
) = apiService.getCoinPricing(
    coinCode = coinCode,
    baseCurrency = baseCurrency,
    quoteCurrency = quoteCurrency,
    sortField = sortField,
    sortOrder = sortOrder,
    page = page,
    pageSize = 20,
    favoriteOnly = favoriteOnly,
)
