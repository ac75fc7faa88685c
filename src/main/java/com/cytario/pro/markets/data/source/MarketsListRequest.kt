/*
 * Extension on MarketsRemoteDataSourceImpl that forwards four filters, three flags, two sort
 * values, a cursor and a page token to marketsApiService.getMarketsList in the same positional
 * order.
 */
package com.cytario.pro.markets.data.source

internal suspend fun MarketsRemoteDataSourceImpl.requestMarketsList(
    filterOne: String,
    filterTwo: String,
    filterThree: String,
    filterFour: String,
    flagOne: Boolean,
    flagTwo: Boolean,
    flagThree: Boolean,
    sortOne: String,
    sortTwo: String,
    cursor: String,
    pageToken: String
) = marketsApiService.getMarketsList(
    filterOne,
    filterTwo,
    filterThree,
    filterFour,
    flagOne,
    flagTwo,
    flagThree,
    sortOne,
    sortTwo,
    cursor,
    pageToken
)
