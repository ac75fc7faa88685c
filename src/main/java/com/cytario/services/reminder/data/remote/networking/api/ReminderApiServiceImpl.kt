/*
 * Wraps the reminder REST endpoints in suspend calls on an injected Ktor HttpClient. Each method
 * builds one request with a fixed base URL, an optional id path segment, query parameters or a
 * body, and decodes the response with body() into the ApiServiceJson type its return type
 * declares. Beyond the client, no state is shared, and calls need no particular order.
 */
package com.cytario.services.reminder.data.remote.networking.api

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.reminder.data.remote.networking.model.ReminderJson
import com.cytario.services.reminder.data.remote.networking.model.RemindersListJson
import com.cytario.services.reminder.domain.entity.reminder.Reminder
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import com.cytario.services.reminder.domain.request.CreateReminderRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import javax.inject.Inject

/**
 * The client is injected, so any plugins it carries apply to every request made here.
 */
class ReminderApiServiceImpl @Inject constructor(val httpClient: HttpClient) : ReminderApiService {
    override suspend fun updateReminder(
        id: String?,
        request: CreateReminderRequest?
    ): ApiServiceJson<Reminder, ReminderJson> {
        // A PUT with the id in the path replaces that reminder with the request body.
        return httpClient.put {
            url("https://reminder-api.example/api/v2/reminders/" + id)
            setBody(request)
        }.body()
    }

    override suspend fun deleteReminder(
        id: String?,
        fallbackId: String?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return httpClient.delete {
            // The fallback id is used when no primary id is given
            url("https://reminder-api.example/api/v2/reminders/" + (id ?: fallbackId))
        }.body()
    }

    override suspend fun getReminderList(
        coin: String?,
        page: String?,
        perPage: String?
    ): ApiServiceJson<RemindersList, RemindersListJson> {
        return httpClient.get {
            url("https://reminder-api.example/api/v2/reminders")
            // Ktor's parameter skips null values. With coin "btc", page null and perPage "20", the
            // query becomes ?coin=btc&per_page=20.
            mapOf("coin" to coin, "page" to page, "per_page" to perPage).forEach { (key, value) ->
                parameter(key, value)
            }
        }.body()
    }

    /**
     * This sends a bodyless PATCH to the reminder's URL, the same request that
     * toggleStatusReminderChild sends.
     */
    override suspend fun toggleStatusMainReminder(id: String?): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return httpClient.patch {
            url("https://reminder-api.example/api/v2/reminders/" + id)
        }.body()
    }

    override suspend fun toggleStatusReminderChild(id: String?): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return httpClient.patch {
            url("https://reminder-api.example/api/v2/reminders/" + id)
        }.body()
    }

    /**
     * Creation posts to the collection URL with no id and decodes an empty response.
     */
    override suspend fun createReminder(request: CreateReminderRequest?): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return httpClient.post {
            url("https://reminder-api.example/api/v2/reminders")
            setBody(request)
        }.body()
    }

    companion object
}
