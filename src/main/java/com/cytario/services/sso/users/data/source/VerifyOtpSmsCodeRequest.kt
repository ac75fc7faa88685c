/*
 * Declares a suspending request returning ApiServiceJson of ValidationResult and
 * ValidationResultJson, the type verifyOtpSmsCodeApiData's api lambda expects.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.ValidationResultJson
import com.cytario.services.sso.users.domain.entity.ValidationResult

internal suspend fun verifyOtpSmsCodeRequest(): ApiServiceJson<ValidationResult, ValidationResultJson> {
    TODO()
}
