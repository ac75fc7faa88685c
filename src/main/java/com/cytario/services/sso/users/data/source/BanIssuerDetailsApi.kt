/*
 * Forwards the user, issuer and ban ids to the data source's SSO API service call.
 */
package com.cytario.services.sso.users.data.source

suspend fun getBanIssuerDetailsApi(
    dataSource: SSORemoteDataSourceImpl,
    userId: String,
    issuerId: String,
    banId: String
) = dataSource.ssoApiService.getBanIssuerDetails(userId, issuerId, banId)
