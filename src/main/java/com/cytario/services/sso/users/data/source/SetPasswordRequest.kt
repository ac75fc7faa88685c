/*
 * Invoking sends the held SetPassword through the data source's SSO API service and returns that
 * call's result.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.services.sso.users.domain.entity.SetPassword

class SetPasswordRequest(
    private val dataSource: SSORemoteDataSourceImpl,
    private val password: SetPassword
) {
    suspend operator fun invoke() = dataSource.ssoApiService.setPassword(password = password)
}
