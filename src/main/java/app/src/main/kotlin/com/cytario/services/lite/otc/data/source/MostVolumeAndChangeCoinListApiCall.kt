/*
 * Fetches the most-volume-and-change coin list from the data source's apiService, always passing
 * the fixed arguments 8 and 5.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.lite.otc.data.remote.networking.model.MostVolumeAndChangeCoinListJson
import com.cytario.services.lite.otc.domain.entity.MostVolumeAndChangeCoinList

suspend inline fun mostVolumeAndChangeCoinListApiCall(dataSource: OTCRemoteDataSourceImpl): ApiServiceJson<MostVolumeAndChangeCoinList, MostVolumeAndChangeCoinListJson> =
    dataSource.apiService.getMostVolumeAndChangeCoinList(8, 5)
