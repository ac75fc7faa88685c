/*
 * Sends a TwoFaSmsVerifyRequest to verifyChangeEmail on the data source's ssoApiService and
 * returns the raw response without handling errors.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest

suspend inline fun changeEmailVerifyRequest(
    dataSource: SSORemoteDataSourceImpl,
    request: TwoFaSmsVerifyRequest
): ApiServiceJson<Nothing, NothingJson> = dataSource.ssoApiService.verifyChangeEmail(request)
