/*
 * Wraps the transferable-coins request as a parameterless suspend function. Each invocation asks
 * the data source's apiService for the list and returns the typed ApiServiceJson response as is.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.TransferableCoinsListJson
import com.cytario.services.pro.assets.domain.entity.margin.TransferableCoinList

class TransferableCoinListCall(
    private val dataSource: MarginWalletRemoteDataSourceImpl
) : suspend () -> ApiServiceJson<TransferableCoinList, TransferableCoinsListJson> {

    override suspend fun invoke(): ApiServiceJson<TransferableCoinList, TransferableCoinsListJson> =
        dataSource.apiService.getTransferableCoins()

}
