/*
 * Wraps the remote data source's VPN-check request as a callable suspend function.
 */
package com.cytario.services.lite.otc.data.source

internal class CheckVpnApiCall(private val dataSource: OTCRemoteDataSourceImpl) {
    suspend operator fun invoke() = dataSource.apiService.checkVpn()
}
