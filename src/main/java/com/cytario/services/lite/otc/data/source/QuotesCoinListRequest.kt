/*
 * Fetches the quotes coin list through the data source's apiService with no parameters. Its return
 * type matches the api lambda that getQuotesCoinListApiDataResult accepts.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.lite.otc.data.remote.networking.model.QuotesMarketDetailsJson
import com.cytario.services.lite.otc.domain.entity.QuotesMarketDetails

internal suspend fun quotesCoinListRequest(
  dataSource: OTCRemoteDataSourceImpl
): ApiServiceJson<QuotesMarketDetails, QuotesMarketDetailsJson> =
  dataSource.apiService.getQuotesCoinList()
