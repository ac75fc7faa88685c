/*
 * Calls the exchange's user endpoints through a Ktor HttpClient. A GET reads the user info, and a
 * POST sends the margin prerequisites. Each response body is deserialized into an ApiServiceJson
 * that pairs a JSON model with its domain type.
 */
package com.cytario.services.pro.user.data.remote.networking.api

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilder
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.user.data.remote.networking.model.ProUserInfoResponseJson
import com.cytario.services.pro.user.domain.entity.MarginPrerequisitesRequest
import com.cytario.services.pro.user.domain.entity.ProUserInfoResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import javax.inject.Inject

class UserApiServiceImpl @Inject constructor(private val client: HttpClient) : UserApiService {
    /**
     * Only the URL is passed to createHttpRequestBuilder, and the type for body() is inferred from
     * the declared return type.
     */
    suspend fun getUserConfig(): ApiServiceJson<ProUserInfoResponse, ProUserInfoResponseJson> =
        client.get(createHttpRequestBuilder(url = "https://pro.exchange.example/api/v3/user-info")).body()

    suspend fun setMarginPrerequisites(
        request: MarginPrerequisitesRequest
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> = client.post {
        method = HttpMethod.Post
        url("https://pro.exchange.example/api/v3/margin/users-prerequisites")
        // The request object is handed to setBody unchanged, so how it is encoded depends on the
        // client's configuration.
        setBody(request)
    }.body()

    companion object {
    }
}
