/*
 * Calls deactivateUserAccount, with no arguments, on the SSO API service of the given remote data
 * source and returns the raw envelope; exceptions propagate.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.UserBanInfoJson
import com.cytario.services.sso.users.domain.entity.UserBanInfo

internal suspend inline fun deactivateUserAccountCall(
    remoteDataSourceImpl: SSORemoteDataSourceImpl
): ApiServiceJson<UserBanInfo, UserBanInfoJson> =
    remoteDataSourceImpl.ssoApiService.deactivateUserAccount()
