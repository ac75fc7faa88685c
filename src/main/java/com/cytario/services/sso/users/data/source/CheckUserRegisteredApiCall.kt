/*
 * Calls the SSO service's registration check for the stored identifier, always sending brand id
 * "98".
 */
package com.cytario.services.sso.users.data.source

internal class CheckUserRegisteredApiCall(
    private val impl: SSORemoteDataSourceImpl,
    private val identifier: String,
) {
    suspend operator fun invoke() = impl.ssoApiService.checkUserRegistered(identifier = identifier, brandId = "98")
}
