/*
 * Forwards the coin id to the data source's apiService.getCoinInformation call.
 */
package com.cytario.services.lite.otc.data.source

internal suspend fun getCoinInformationRequest(
    dataSource: OTCRemoteDataSourceImpl,
    coinId: String,
) = dataSource.apiService.getCoinInformation(coinId)
