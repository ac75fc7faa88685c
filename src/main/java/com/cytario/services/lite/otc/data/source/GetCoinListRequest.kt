/*
 * Passes filter, sort, optional category id, page and page size by name to the data source's
 * apiService.getCoinList.
 */
package com.cytario.services.lite.otc.data.source

internal suspend fun getCoinListRequest(
    dataSource: OTCRemoteDataSourceImpl,
    filter: String,
    sort: String,
    categoryId: Int?,
    page: Int,
    pageSize: Int,
) = dataSource.apiService.getCoinList(
    filter = filter,
    sort = sort,
    categoryId = categoryId,
    page = page,
    pageSize = pageSize,
)
