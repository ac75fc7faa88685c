package com.cytario.services.reminder.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.reminder.data.remote.networking.api.ReminderApiServiceImpl
import com.cytario.services.reminder.domain.request.CreateReminderRequest
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ReminderRemoteDataSourceImpl @Inject constructor(
    private val reminderApiService: ReminderApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) : ReminderRemoteDataSource {

    /**
     * Returns DataResult<out Any> rather than a typed model, so callers must check the payload
     * type themselves.
     */
    override suspend fun getRemindersList(
        sessionToken: String,
        userId: String,
    ): DataResult<out Any> =
        withContext(Dispatchers.IO) {
            // getApiDataResult is handed the network utility and the API call as a lambda, so the
            // request is made from inside it rather than before it.
            getApiDataResult(
                networkConnectionUtil,
            ) {
                // The third argument is always an empty string here, so every call sends the same
                // value for that parameter.
                reminderApiService.getReminderList(sessionToken, userId, "")
            }
        }

    override suspend fun deleteReminder(
        reminderId: String,
        userId: String,
    ): DataResult<EmptyResponseDomainModel> =
        withContext(Dispatchers.IO) {
            getApiDataResult(
                networkConnectionUtil,
            ) {
                reminderApiService.deleteReminder(
                    reminderId,
                    userId,
                )
            }
        }

    override suspend fun toggleStatusMainReminder(
        reminderId: String,
    ): DataResult<EmptyResponseDomainModel> =
        withContext(Dispatchers.IO) {
            getApiDataResult(
                networkConnectionUtil,
            ) {
                reminderApiService.toggleStatusMainReminder(reminderId)
            }
        }

    override suspend fun toggleStatusReminderChild(
        reminderId: String,
    ): DataResult<EmptyResponseDomainModel> =
        withContext(Dispatchers.IO) {
            getApiDataResult(
                networkConnectionUtil,
            ) {
                reminderApiService.toggleStatusReminderChild(reminderId)
            }
        }

    override suspend fun createReminder(request: CreateReminderRequest): DataResult<EmptyResponseDomainModel> =
        withContext(Dispatchers.IO) {
            getApiDataResult(
                networkConnectionUtil,
            ) {
                reminderApiService.createReminder(request)
            }
        }

    /**
     * The reminder to change is named by reminderMainId, and the body reuses
     * CreateReminderRequest.
     */
    override suspend fun updateReminder(reminderMainId: String, request: CreateReminderRequest): DataResult<EmptyResponseDomainModel> =
        withContext(Dispatchers.IO) {
            getApiDataResult(
                networkConnectionUtil,
            ) {
                reminderApiService.updateReminder(reminderMainId, request)
            }
        }
}
