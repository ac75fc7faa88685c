package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.pro.assets.data.remote.networking.api.margin.MarginWalletApiServiceImpl
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetailsList
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * Implementation of [MarginWalletRemoteDataSource] that retrieves information from the network.
 *
 * This class is responsible for fetching data from a remote source and transforming it for use in
 * the application. It utilizes a [NetworkConnectionUtil] to check the network connectivity status.
 *
 * @param apiService The data source for getting margin wallet data from remote APIs.
 * @param networkConnectionUtil A utility class to determine the device's current network status.
 * @see MarginWalletRemoteDataSource The interface that defines the contract for this data source
 *   implementation.
 */
class MarginWalletRemoteDataSourceImpl(
    private val apiService: MarginWalletApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) : MarginWalletRemoteDataSource {

    /**
     * Retrieves all remote margin asset details.
     *
     * @return A [DataResult] of type [MarginAssetDetailsList] when the operation is successful, or
     *   the mapped error otherwise, for example when no network connection is available or the
     *   server returns an error response.
     */
    override suspend fun getMarginAssets(): DataResult<MarginAssetDetailsList> =
        getApiDataResult({ apiService.getMarginAssets() }, networkConnectionUtil)

    /**
     * Retrieves the details of a crypto asset in the remote margin wallet of the user.
     *
     * @param assetName The symbol of the crypto that its detail is requested.
     * @return A [DataResult] of type [AssetDetails] when the operation is successful, or the mapped
     *   error otherwise, for example when no network connection is available or the server returns
     *   an error response.
     */
    override suspend fun getMarginAssetDetails(assetName: String): DataResult<AssetDetails> =
        getApiDataResult({ apiService.getMarginWalletAssetDetails(assetName) }, networkConnectionUtil)
}
