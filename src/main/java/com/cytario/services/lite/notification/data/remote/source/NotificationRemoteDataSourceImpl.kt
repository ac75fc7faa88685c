/*
 * Fetches a page of notifications, reads the unread count, marks a notification as seen and
 * deletes all notifications through the notification API service, turning each outcome into a
 * DataResult. Every method follows the same path on the IO dispatcher: it checks connectivity,
 * calls the service, wraps the response's data and message in ApiSuccess, and maps any thrown
 * error through handleApiException. The lambda given to that handler builds an ApiError from the
 * failed response's body. The whole try expression's ApiResult is converted with toDataResult.
 * Only the two injected collaborators are shared, and no call order is required.
 */
package com.cytario.services.lite.notification.data.remote.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.notification.data.remote.networking.api.NotificationApiServiceImpl
import com.cytario.services.lite.notification.domain.entity.notification.GetNotificationsRequest
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import com.cytario.services.lite.notification.domain.entity.notification.NotificationCount
import com.cytario.services.lite.notification.domain.entity.notification.NotificationSeenRequest
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * networkConnectionUtil is used twice per call: as the pre-call connectivity check, and as an
 * argument to handleApiException.
 */
class NotificationRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val notificationApiService: NotificationApiServiceImpl
) : NotificationRemoteDataSource {
    /**
     * Sends the tab's type and the page number of the request.
     */
    override suspend fun getNotifications(
        getNotificationsRequest: GetNotificationsRequest
    ): DataResult<LiteResponseList<Notification>> =
        withContext(Dispatchers.IO) {
            // The try/catch is an expression, so either branch's ApiResult becomes the receiver of
            // toDataResult after the closing brace.
            return@withContext try {
                // Offline is signalled by throwing rather than returning, so it goes through the
                // same catch and handleApiException path as HTTP failures.
                if (networkConnectionUtil.isConnected()) {
                    // The tab type is sent as its raw value, and the page number is passed through
                    // unchanged.
                    val response =
                        notificationApiService.getNotifications(
                            getNotificationsRequest.type.value,
                            getNotificationsRequest.page
                        )
                    ApiResult.ApiSuccess(data = response.data, message = response.message)
                } else {
                    throw NetworkConnectionException()
                }
            } catch (e: Throwable) {
                // Catching Throwable also catches the NetworkConnectionException thrown just
                // above, along with cancellation and serialization errors.
                handleApiException(e, networkConnectionUtil) {
                    // Reads the error body of the failed HTTP response
                    try {
                        // The cast succeeds only for Ktor response exceptions. For any other
                        // Throwable reaching this lambda, the ClassCastException is caught below.
                        // An error body that does not deserialize as ApiLiteJsonWithoutData is
                        // caught there too.
                        val errorResponse = (e as ResponseException).response.call.body<ApiLiteJsonWithoutData>()
                        // The HTTP status code, for example 422, becomes the error code, and the
                        // third argument is always null. An empty errors map collapses to null. A
                        // map such as email to a list holding "invalid" becomes one Bit24Error
                        // with that key and a copied list of its messages.
                        ApiResult.ApiError(
                            e.response.status.value,
                            errorResponse.message,
                            null,
                            errorResponse.errors?.takeIf { it.isNotEmpty() }?.map { (key, value) ->
                                Bit24Error(key, value.map { it })
                            }
                        )
                    } catch (ex: Exception) {
                        // This gives one fallback for a non-HTTP throwable or an unreadable error
                        // body, so building the error never throws out of the catch.
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult<LiteResponseList<Notification>>()
        }

    /**
     * Same pipeline with no request parameters; the count arrives as the response's data.
     */
    override suspend fun getUnreadNotificationsCount(): DataResult<NotificationCount> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                if (networkConnectionUtil.isConnected()) {
                    val response =
                        notificationApiService.getUnreadNotificationsCount()
                    ApiResult.ApiSuccess(data = response.data, message = response.message)
                } else {
                    throw NetworkConnectionException()
                }
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) {
                    // Reads the error body of the failed HTTP response
                    try {
                        val errorResponse = (e as ResponseException).response.call.body<ApiLiteJsonWithoutData>()
                        ApiResult.ApiError(
                            e.response.status.value,
                            errorResponse.message,
                            null,
                            errorResponse.errors?.takeIf { it.isNotEmpty() }?.map { (key, value) ->
                                Bit24Error(key, value.map { it })
                            }
                        )
                    } catch (ex: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult<NotificationCount>()
        }

    /**
     * The request object is sent whole. The return type's Nothing is the imported core model
     * class, which takes precedence over Kotlin's built-in Nothing.
     */
    override suspend fun markNotificationAsSeen(notificationSeenRequest: NotificationSeenRequest): DataResult<Nothing> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                if (networkConnectionUtil.isConnected()) {
                    val response =
                        notificationApiService.markNotificationAsSeen(notificationSeenRequest)
                    ApiResult.ApiSuccess(data = response.data, message = response.message)
                } else {
                    throw NetworkConnectionException()
                }
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) {
                    // Reads the error body of the failed HTTP response
                    try {
                        val errorResponse = (e as ResponseException).response.call.body<ApiLiteJsonWithoutData>()
                        ApiResult.ApiError(
                            e.response.status.value,
                            errorResponse.message,
                            null,
                            errorResponse.errors?.takeIf { it.isNotEmpty() }?.map { (key, value) ->
                                Bit24Error(key, value.map { it })
                            }
                        )
                    } catch (ex: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult<Nothing>()
        }

    /**
     * No arguments are sent, and success carries only the server's message and whatever data it
     * returns.
     */
    override suspend fun deleteAllNotifications(): DataResult<Nothing> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                if (networkConnectionUtil.isConnected()) {
                    val response =
                        notificationApiService.deleteAllNotifications()
                    // Data and message are copied from the service response as-is, so a null data
                    // field passes straight into toDataResult.
                    ApiResult.ApiSuccess(data = response.data, message = response.message)
                } else {
                    throw NetworkConnectionException()
                }
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) {
                    // Reads the error body of the failed HTTP response
                    try {
                        val errorResponse = (e as ResponseException).response.call.body<ApiLiteJsonWithoutData>()
                        ApiResult.ApiError(
                            e.response.status.value,
                            errorResponse.message,
                            null,
                            errorResponse.errors?.takeIf { it.isNotEmpty() }?.map { (key, value) ->
                                Bit24Error(key, value.map { it })
                            }
                        )
                    } catch (ex: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult<Nothing>()
        }
}
