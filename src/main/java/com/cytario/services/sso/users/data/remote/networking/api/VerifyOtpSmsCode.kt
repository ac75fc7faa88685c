/*
 * Posts a mobile number, its country code, an SMS one-time code and a token to the verify
 * endpoint, and returns the parsed validation reply.
 */
package com.cytario.services.sso.users.data.remote.networking.api

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.ValidationResultJson
import com.cytario.services.sso.users.domain.entity.ValidationResult
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal suspend fun SSOApiServiceImpl.verifyOtpSmsCode(
    mobile: String,
    countryCode: String,
    code: String,
    token: String,
): ApiServiceJson<ValidationResult, ValidationResultJson> {
    // body() infers its target type from the declared return type, so changing that signature
    // changes how the reply is parsed.
    return client.post("https://acc.exchange.example/api/v2/users/otp/verify-sms") {
        // All four values are sent exactly as given, with no check for empty strings.
        setBody(
            mapOf(
                "mobile" to mobile,
                "country_code" to countryCode,
                "code" to code,
                "token" to token
            )
        )
    }.body()
}
