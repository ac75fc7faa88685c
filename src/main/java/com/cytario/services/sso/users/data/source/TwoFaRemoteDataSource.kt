/*
 * Declares the suspending remote calls for two-factor settings: reading the current status,
 * switching SMS, email and Google authenticator on and off, verifying codes, fetching the Google
 * secret, and changing the password. Each call returns an ApiServiceJson typed with a domain model
 * next to the JSON model it pairs with, such as ResponseMessage with ResponseMessageJson. The
 * Google disable, enable and change calls each take a Google code and an SMS code together.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.ResponseMessageJson
import com.cytario.services.sso.users.data.remote.networking.model.twofa.GoogleSecretHolderJson
import com.cytario.services.sso.users.data.remote.networking.model.twofa.GoogleVerifyResponseJson
import com.cytario.services.sso.users.data.remote.networking.model.twofa.SsoTwoFaStatusJson
import com.cytario.services.sso.users.data.remote.networking.model.TokenJson
import com.cytario.services.sso.users.domain.entity.GoogleSecretHolder
import com.cytario.services.sso.users.domain.entity.LoginPasswordRequest
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.services.sso.users.domain.entity.Token
import com.cytario.services.sso.users.domain.entity.twofa.GoogleVerifyResponse

/**
 * Every member is suspending, so callers must run inside a coroutine and implementations are free
 * to perform network I/O.
 */
interface TwoFaRemoteDataSource {
    suspend fun getTwoFaSettings(): ApiServiceJson<TwoFaStatus, SsoTwoFaStatusJson>

    suspend fun togglePasswordForAllActions(param: LoginPasswordRequest): ApiServiceJson<ResponseMessage, ResponseMessageJson>

    suspend fun enableSmsSwitch(): ApiServiceJson<ResponseMessage, ResponseMessageJson>

    suspend fun disableSmsForLogin(code: String): ApiServiceJson<ResponseMessage, ResponseMessageJson>

    suspend fun verifyEmailCode(code: String): ApiServiceJson<Token, TokenJson>

    /**
     * This takes a token along with the new address and its code, and it yields a Token rather
     * than a ResponseMessage.
     */
    suspend fun verifyNewEmail(
        token: String,
        email: String,
        code: String
    ): ApiServiceJson<Token, TokenJson>

    suspend fun enableEmailSwitch(): ApiServiceJson<ResponseMessage, ResponseMessageJson>

    /**
     * Unlike disableSmsForLogin, this returns a Token instead of a ResponseMessage.
     */
    suspend fun disableEmailForLogin(code: String): ApiServiceJson<Token, TokenJson>

    suspend fun verifyEmailForDeleteCode(
        code: String
    ): ApiServiceJson<Token, TokenJson>

    suspend fun enableGoogleSwitch(): ApiServiceJson<ResponseMessage, ResponseMessageJson>

    suspend fun verifyGoogleTwoFa(code: String): ApiServiceJson<GoogleVerifyResponse, GoogleVerifyResponseJson>

    suspend fun disableGoogleForLogin(
        googleCode: String,
        smsCode: String
    ): ApiServiceJson<ResponseMessage, ResponseMessageJson>

    suspend fun enableGoogleTwoFa(
        googleCode: String,
        smsCode: String
    ): ApiServiceJson<ResponseMessage, ResponseMessageJson>

    suspend fun disableGoogleTwoFa(
        googleCode: String,
        smsCode: String
    ): ApiServiceJson<ResponseMessage, ResponseMessageJson>

    /**
     * This is the only Google call that needs a token on top of both codes.
     */
    suspend fun changeGoogleTwoFa(
        token: String,
        googleCode: String,
        smsCode: String
    ): ApiServiceJson<ResponseMessage, ResponseMessageJson>

    suspend fun getGoogleSecret(): ApiServiceJson<GoogleSecretHolder, GoogleSecretHolderJson>

    /**
     * The interface only passes on the previous password, the new one and its confirmation; it
     * does not check that the last two match.
     */
    suspend fun changePassword(
        lastPassword: String,
        password: String,
        confirmPassword: String
    ): ApiServiceJson<ResponseMessage, ResponseMessageJson>
}
