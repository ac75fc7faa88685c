/*
 * Implements the notification calls over a Ktor HttpClient that Hilt injects. Each method sends
 * one request to a fixed endpoint and returns the response body, deserialized into the declared
 * ApiLiteJson type. The two reads use GET and the two state changes use POST. The client is the
 * only state the methods share. Nothing here catches errors, so failures in the request or in
 * parsing reach the caller.
 */
package com.cytario.services.lite.notification.data.remote.networking.api

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilderWithParams
import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.services.lite.notification.data.remote.networking.model.NotificationCountJson
import com.cytario.services.lite.notification.data.remote.networking.model.NotificationJson
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import com.cytario.services.lite.notification.domain.entity.notification.NotificationCount
import com.cytario.services.lite.notification.domain.entity.notification.NotificationSeenRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import javax.inject.Inject

class NotificationApiServiceImpl @Inject constructor(
    private val httpClient: HttpClient
) : NotificationApiService {

    override suspend fun getNotifications(
        type: Int,
        page: Int
    ): ApiLiteJson<LiteResponseList<Notification>, ApiLiteListJson<Notification, NotificationJson>> {
        // Both ints are turned into strings for the map given to
        // createHttpRequestBuilderWithParams, so type 2 and page 3 become "2" and "3". body()
        // takes its target type from the return type, so changing that type changes how the
        // response is parsed.
        return httpClient.get(
            createHttpRequestBuilderWithParams(
                "https://api.service.example/api/v3/notifications",
                mapOf(
                    "type" to type.toString(),
                    "page" to page.toString()
                )
            )
        ).body()
    }

    override suspend fun markNotificationAsSeen(request: NotificationSeenRequest?): ApiLiteJson<Nothing, NothingJson> {
        // The possibly null request is passed straight to setBody, so its wire format depends on
        // how the injected client is configured.
        return httpClient.post {
            url("https://api.service.example/api/v3/notifications/seen")
            setBody(request)
        }.body()
    }

    override suspend fun getUnreadNotificationsCount(): ApiLiteJson<NotificationCount, NotificationCountJson> {
        // A plain GET with no parameters; the count arrives wrapped in ApiLiteJson.
        return httpClient.get("https://api.service.example/api/v3/notifications/unread-count").body()
    }

    override suspend fun deleteAllNotifications(): ApiLiteJson<Nothing, NothingJson> {
        // Unit is set as the body of this POST, so the call carries no notification-specific data.
        return httpClient.post {
            url("https://api.service.example/api/v3/notifications/delete-all")
            setBody(Unit)
        }.body()
    }

    companion object

}
