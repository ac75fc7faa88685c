/*
 * Builds a suspend lambda that asks the data source's ssoApiService for the city list of
 * provinceId only when it is invoked.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.CityResultJson
import com.cytario.services.sso.users.domain.entity.CityResult

private fun provinceCityListCall(
    dataSource: SSORemoteDataSourceImpl,
    provinceId:Int
): suspend () -> ApiServiceJson<CityResult, CityResultJson?> = { dataSource.ssoApiService.getProvinceCityList(provinceId) }
