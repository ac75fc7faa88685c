/*
 * Fetches networks for a currency and network through depositApiService.getNetworks.
 */
package com.cytario.services.lite.depositWithdraw.data.source

internal suspend fun DepositRemoteDataSourceImpl.requestNetworks(
  currency: String,
  network: String,
) = depositApiService.getNetworks(
  currency = currency,
  network = network,
)
