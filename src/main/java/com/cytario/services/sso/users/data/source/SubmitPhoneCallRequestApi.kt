/*
 * Passes the phone number and country calling code to the SSO API service's phone-call request and
 * returns its parsed JSON wrapper unchanged.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Message
import com.cytario.data.remote.model.MessageJson
import com.cytario.data.remote.service.ApiServiceJson

internal suspend fun SSORemoteDataSourceImpl.submitPhoneCallRequestApi(
    phoneNumber: String, countryCallingCode: String
): ApiServiceJson<Message, MessageJson> {
    return ssoApiService.submitPhoneCallRequest(
        phoneCallNumber = phoneNumber,
        countryCallingCode = countryCallingCode
    )
}
