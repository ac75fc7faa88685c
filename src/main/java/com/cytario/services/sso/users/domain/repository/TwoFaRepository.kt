package com.cytario.services.sso.users.domain.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.domain.entity.LoginPasswordRequest
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.services.sso.users.domain.entity.TwoFaGoogleSecretResponse
import com.cytario.services.sso.users.domain.entity.TwoFaSettings

interface TwoFaRepository {
    suspend fun changeGoogleTwoFa(
        googleOtp: String,
        newGoogleOtp: String,
        newGoogleToken: String
    ): DataResult<ResponseMessage>

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmationPassword: String
    ): DataResult<ResponseMessage>

    suspend fun disableEmailForLogin(
        code: String,
        sessionToken: String
    ): DataResult<ResponseMessage>

    suspend fun disableGoogleForLogin(
        code: String,
        sessionToken: String
    ): DataResult<ResponseMessage>

    suspend fun disableGoogleTwoFa(
        code: String,
        googleOtp: String
    ): DataResult<ResponseMessage>

    suspend fun disableSmsForLogin(
        code: String,
        sessionToken: String
    ): DataResult<ResponseMessage>

    suspend fun enableEmailSwitch(): DataResult<ResponseMessage>

    suspend fun enableGoogleSwitch(): DataResult<ResponseMessage>

    suspend fun enableGoogleTwoFa(
        googleOtp: String,
        googleToken: String
    ): DataResult<ResponseMessage>

    suspend fun enableSmsSwitch(): DataResult<ResponseMessage>

    suspend fun getGoogleSecret(): DataResult<TwoFaGoogleSecretResponse>

    suspend fun getTwoFaSettings(): DataResult<TwoFaSettings>

    suspend fun togglePasswordForAllActions(request: LoginPasswordRequest): DataResult<ResponseMessage>

    suspend fun verifyEmailCode(code: String): DataResult<ResponseMessage>

    suspend fun verifyEmailForDeleteCode(code: String): DataResult<ResponseMessage>

    suspend fun verifyGoogleTwoFa(googleOtp: String): DataResult<ResponseMessage>

    suspend fun verifyNewEmail(
        verifyCode: String,
        newEmail: String,
        sessionToken: String
    ): DataResult<ResponseMessage>
}
