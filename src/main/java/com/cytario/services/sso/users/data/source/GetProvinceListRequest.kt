/*
 * Fetches the province list through the SSO API service; its result type matches the api lambda
 * taken by getProvinceListDataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.remote.networking.model.ProvinceResultJson
import com.cytario.services.sso.users.domain.entity.ProvinceResult

suspend fun getProvinceListRequest(
    ssoApiService: SSOApiServiceImpl
): ApiServiceJson<ProvinceResult, ProvinceResultJson> {
    return ssoApiService.getProvinceList()
}
