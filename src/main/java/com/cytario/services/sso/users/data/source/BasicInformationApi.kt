package com.cytario.services.sso.users.data.source

/**
 * Fetches the current user's basic information and takes no arguments.
 */
suspend fun getBasicInformationApi(
    dataSource: SSORemoteDataSourceImpl
) = dataSource.ssoApiService.getBasicInformation()
