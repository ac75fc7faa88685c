/*
 * Reminder remote data source: every method switches to the IO dispatcher and runs a single
 * reminder API call inside getApiDataResult, passing along the network connection utility, so each
 * call returns a DataResult. The methods share no mutable state and need no call order.
 */
package com.cytario.services.reminder.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.reminder.data.remote.networking.api.ReminderApiServiceImpl
import com.cytario.services.reminder.domain.entity.reminder.Reminder
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import com.cytario.services.reminder.domain.request.CreateReminderRequest
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The concrete API service and the connectivity helper are injected; the helper goes to every
 * getApiDataResult call.
 */
class ReminderRemoteDataSourceImpl @Inject constructor(
    val apiService: ReminderApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) : ReminderRemoteDataSource {

    /**
     * Loads one page of reminders; a null filter and the page string are forwarded unchanged, and
     * the page size is fixed.
     */
    override suspend fun getReminders(
        filter: String?,
        page: String,
    ): DataResult<RemindersList> =
        withContext(Dispatchers.IO) {
            getApiDataResult(
                networkConnectionUtil,
            ) {
                // Ten reminders a page.
                apiService.getReminderList(filter, page, "10")
            }
        }

    /**
     * Both the id and the symbol are nullable and passed through as given; success carries an
     * empty model.
     */
    override suspend fun deleteReminder(
        reminderId: String?,
        symbol: String?,
    ): DataResult<EmptyResponseDomainModel> =
        withContext(Dispatchers.IO) {
            getApiDataResult(
                networkConnectionUtil,
            ) {
                apiService.deleteReminder(
                    reminderId,
                    symbol,
                )
            }
        }

    /**
     * Toggles the main reminder, keyed by market rather than by reminder id.
     */
    override suspend fun toggleMain(
        market: String,
    ): DataResult<EmptyResponseDomainModel> =
        withContext(Dispatchers.IO) {
            getApiDataResult(
                networkConnectionUtil,
            ) {
                apiService.toggleStatusMainReminder(market)
            }
        }

    /**
     * Toggles a single child reminder by its id.
     */
    override suspend fun toggleChild(
        reminderId: String,
    ): DataResult<EmptyResponseDomainModel> =
        withContext(Dispatchers.IO) {
            getApiDataResult(
                networkConnectionUtil,
            ) {
                apiService.toggleStatusReminderChild(reminderId)
            }
        }

    /**
     * Success yields only an empty model, so the created reminder is not returned here.
     */
    override suspend fun createReminder(request: CreateReminderRequest): DataResult<EmptyResponseDomainModel> =
        withContext(Dispatchers.IO) {
            getApiDataResult(
                networkConnectionUtil,
            ) {
                apiService.createReminder(request)
            }
        }

    /**
     * Reuses the create request type but, unlike create, returns the updated Reminder.
     */
    override suspend fun updateReminder(reminderMainId: String, request: CreateReminderRequest): DataResult<Reminder> =
        withContext(Dispatchers.IO) {
            getApiDataResult(
                networkConnectionUtil,
            ) {
                apiService.updateReminder(reminderMainId, request)
            }
        }
}
