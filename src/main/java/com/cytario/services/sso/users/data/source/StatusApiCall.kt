/*
 * Fetches the smart authorization status from ssoApiService, returning the envelope whose data
 * statusApiDataResult unwraps.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.SmartAuthorizationStatusJson
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationStatus

internal suspend fun SSORemoteDataSourceImpl.statusApiCall(): ApiServiceJson<SmartAuthorizationStatus, SmartAuthorizationStatusJson> =
    ssoApiService.getSmartAuthorizationStatus()
