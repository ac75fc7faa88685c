/*
 * Contract for suspend two-factor and credential operations, each returning its payload wrapped in
 * DataResult. Setting changes return ResponseMessage, while the email code checks and
 * disableEmailForLogin return Token. getTwoFaSettings returns TwoFaStatus, and verifyGoogleTwoFa
 * returns GoogleVerifyResponse, which carries a secret and a qrcode.
 */
package com.cytario.services.sso.users.domain.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.domain.entity.LoginPasswordRequest
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.services.sso.users.domain.entity.GoogleSecretHolder
import com.cytario.services.sso.users.domain.entity.Token
import com.cytario.services.sso.users.domain.entity.twofa.GoogleVerifyResponse

interface TwoFaRepository {
    /**
     * Takes the OTP for the existing setting together with the new OTP and new token in one call.
     */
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

    /**
     * Unlike the other disable calls, the email variant returns a Token rather than a
     * ResponseMessage.
     */
    suspend fun disableEmailForLogin(
        type: String,
        code: String
    ): DataResult<Token>

    /**
     * Needs a sessionToken with the code, whereas disableGoogleTwoFa takes a googleOtp instead.
     */
    suspend fun disableGoogleForLogin(
        code: String,
        sessionToken: String
    ): DataResult<ResponseMessage>

    suspend fun disableGoogleTwoFa(
        code: String,
        googleOtp: String
    ): DataResult<ResponseMessage>

    suspend fun disableSmsForLogin(
        type: String,
        code: String
    ): DataResult<ResponseMessage>

    suspend fun enableEmailSwitch(): DataResult<ResponseMessage>

    suspend fun enableGoogleSwitch(): DataResult<ResponseMessage>

    suspend fun enableGoogleTwoFa(
        googleOtp: String,
        googleToken: String
    ): DataResult<ResponseMessage>

    suspend fun enableSmsSwitch(): DataResult<ResponseMessage>

    suspend fun getGoogleSecret(): DataResult<GoogleSecretHolder>

    suspend fun getTwoFaSettings(): DataResult<TwoFaStatus>

    suspend fun togglePasswordForAllActions(request: LoginPasswordRequest): DataResult<ResponseMessage>

    suspend fun verifyEmailCode(code: String): DataResult<Token>

    suspend fun verifyEmailForDeleteCode(code: String): DataResult<Token>

    /**
     * The only method returning GoogleVerifyResponse, whose token, secret and qrcode may each be
     * null.
     */
    suspend fun verifyGoogleTwoFa(googleOtp: String): DataResult<GoogleVerifyResponse>

    /**
     * Takes the token, the new email and the code together, and returns a Token.
     */
    suspend fun verifyNewEmail(
        token: String,
        email: String,
        code: String
    ): DataResult<Token>
}
