/*
 * Requests one page of small balances from the data source's apiService, passing filter, page and
 * pageSize through unchanged. Its return type matches the api lambda that
 * getSmallBalanceListApiDataResult accepts.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.lite.otc.data.remote.networking.model.SmallBalanceJson
import com.cytario.services.lite.otc.domain.entity.SmallBalance

internal suspend fun smallBalanceListRequest(
  dataSource: OTCRemoteDataSourceImpl,
  filter: String,
  page: Int,
  pageSize: Int,
): ApiServiceJson<Pagination<SmallBalance>, PaginationJson<SmallBalance, SmallBalanceJson>> {
  return dataSource.apiService.getSmallBalanceList(
    filter = filter,
    page = page,
    pageSize = pageSize,
  )
}
