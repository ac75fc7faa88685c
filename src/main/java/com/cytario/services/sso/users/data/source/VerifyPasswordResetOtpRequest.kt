/*
 * Builds the password-reset OTP verification call by passing email, mobile, password and code by
 * name to verifyPasswordResetOtp on the data source's ssoApiService and returning its
 * ApiServiceJson unchanged.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Message
import com.cytario.data.remote.model.MessageJson
import com.cytario.data.remote.service.ApiServiceJson

internal suspend fun verifyPasswordResetOtpRequest(
    dataSource: SSORemoteDataSourceImpl,
    email: String,
    mobile: String,
    password: String,
    code: String
): ApiServiceJson<Message, MessageJson> = dataSource.ssoApiService.verifyPasswordResetOtp(
    email = email,
    mobile = mobile,
    password = password,
    code = code
)
