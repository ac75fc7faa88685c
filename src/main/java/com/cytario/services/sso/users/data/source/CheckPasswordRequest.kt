/*
 * Asks the data source's ssoApiService to check the given password and returns the raw response.
 * Its type matches checkPasswordDataResult's api lambda.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.sso.users.data.remote.networking.model.CheckPasswordJson
import com.cytario.services.sso.users.domain.entity.CheckPassword

suspend inline fun checkPasswordRequest(
    dataSource: SSORemoteDataSourceImpl,
    password: String
): ApiLiteJson<CheckPassword, CheckPasswordJson> = dataSource.ssoApiService.checkPassword(password)
