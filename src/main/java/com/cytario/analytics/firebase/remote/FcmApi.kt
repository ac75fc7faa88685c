/*
 * Posts the device token with a fixed type code to a profile endpoint through the injected Ktor
 * client.
 */
package com.cytario.analytics.firebase.remote

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import javax.inject.Inject

class FcmApi @Inject constructor(private val client: HttpClient) {

    /**
     * Returns the raw response without checking its status; FcmRepoImpl reads its body and catches
     * failures.
     */
    suspend fun sendDeviceToken(deviceToken: String): HttpResponse {
        return client.post {
            method = HttpMethod.Post
            url("https://acc.example/api/v2/users/profile/device-token")
            // How this map is encoded depends on the injected client's configuration.
            setBody(
                mapOf(
                    "device_token" to deviceToken,
                    "device_token_type" to "1"
                )
            )
        }
    }

}
