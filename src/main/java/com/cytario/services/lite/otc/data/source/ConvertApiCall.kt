/*
 * Wraps the remote data source's convert request, holding the from and to currencies, amount and
 * quote id sent with it.
 */
package com.cytario.services.lite.otc.data.source

internal class ConvertApiCall(
    private val dataSource: OTCRemoteDataSourceImpl,
    private val fromCurrency: String,
    private val toCurrency: String,
    private val amount: String,
    private val quoteId: String,
) {
    suspend operator fun invoke() = dataSource.apiService.convert(fromCurrency, toCurrency, amount, quoteId)
}
