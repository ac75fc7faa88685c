/*
 * Issues wallet overview GET requests through an injected Ktor HttpClient. Each response body is
 * decoded into an ApiServiceJson pairing a domain model with its JSON model. Both methods belong
 * to the class alone, because the interface it implements declares none.
 */
package com.cytario.services.pro.assets.data.remote.networking.api.overview

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.assetDetail.AssetJson
import com.cytario.services.pro.assets.data.remote.networking.model.walletOverview.WalletOverviewJson
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletOverview

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import javax.inject.Inject

class WalletOverviewApiServiceImpl @Inject constructor(
    private val client: HttpClient
) : WalletOverviewApiService {
    // Wallet Overview APIs
    suspend fun getWalletOverviewTotalAssets() = client.get {
        // BASE_URL ends with a slash, so each path is appended without a leading one.
        url("${BASE_URL}wallet/overview/total")
    }.body<ApiServiceJson<WalletOverview, WalletOverviewJson>>()

    suspend fun getAssets(
        excludeZeros: Boolean,
        search: String?,
        page: Int,
        perPage: Int
    ) = client.get {
        url("${BASE_URL}wallet/overview/assets")
        // search is sent only when it is non-null. exclude_zeros is sent as 1 only when true and
        // is left out otherwise, while page and per_page are always added.
        search?.let {
            parameter("search", it)
        }
        if (excludeZeros) parameter("exclude_zeros", "1")
        parameter("page", page)
        parameter("per_page", perPage)
    }.body<ApiServiceJson<Pagination<Asset>, PaginationJson<Asset, AssetJson>>>()

    companion object {
        private const val BASE_URL = "https://assets.exchange.example/api/v3/"
    }
}
