/*
 * Returns the margin wallet total by calling getMarginWalletTotal on the data source's apiService,
 * with no error handling. Its invoke matches the signature of the api lambda in
 * MarginWalletTotalApiBlock.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.MarginWalletTotalJson
import com.cytario.services.pro.assets.domain.entity.margin.MarginWalletTotal

class MarginWalletTotalFetcher(
    private val dataSource: MarginWalletRemoteDataSourceImpl,
) {
    suspend operator fun invoke(): ApiServiceJson<MarginWalletTotal, MarginWalletTotalJson> {
        return dataSource.apiService.getMarginWalletTotal()
    }
}
