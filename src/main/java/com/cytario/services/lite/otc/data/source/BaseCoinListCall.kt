/*
 * Holds query, language, sort and paging values and, when invoked, requests the base-coin list
 * through the data source's API service.
 */
package com.cytario.services.lite.otc.data.source

private class BaseCoinListCall(
    private val dataSource: OTCRemoteDataSourceImpl,
    private val query: String,
    private val language: String,
    private val sortField: String,
    private val sortOrder: String,
    private val page: Int,
    private val pageSize: Int,
) {
    /**
     * Sends page as skip and pageSize as limit.
     */
    suspend operator fun invoke() = dataSource.apiService.getBaseCoinList(
        query = query,
        language = language,
        sortField = sortField,
        sortOrder = sortOrder,
        skip = page,
        limit = pageSize
    )
}
