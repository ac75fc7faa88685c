package com.cytario.services.reminder.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.reminder.domain.entity.reminder.MainReminder
import com.cytario.services.reminder.domain.entity.reminder.ReminderPagination
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the user's reminders, grouped per coin, with the limit of reminders on each coin.
 */
@Serializable
data class RemindersListJson(
    @SerialName("message")
    val message: String?,
    @SerialName("pagination")
    val pagination: ReminderPaginationJson?,
    @SerialName("reminders")
    val reminders: List<MainReminderJson>?,
    @SerialName("reminders_limit_on_each_coin")
    val remindersLimitOnEachCoin: String?
) : BaseJson<RemindersList> {
    /**
     * A null message or per-coin limit becomes an empty string. A missing pagination block or
     * reminders list stays null, so consumers must still null-check those two.
     */
    override fun toDomainModel(): RemindersList = RemindersList(
        message = message.orEmpty(),
        pagination = pagination?.toDomainModel(),
        remindersList = reminders?.toDomainModelList<MainReminder>(),
        remindersLimitOnEachCoin = remindersLimitOnEachCoin.orEmpty()
    )
}

/**
 * Paging numbers arrive as strings and stay strings; nothing here parses them.
 */
@Serializable
data class ReminderPaginationJson(
    @SerialName("page")
    val page: String?,
    @SerialName("page_size")
    val pageSize: String?,
    @SerialName("last_page")
    val lastPage: String?,
    @SerialName("total_records")
    val totalRecords: String?
) : BaseJson<ReminderPagination> {
    /**
     * Copies each field as is, nulls included, leaving a missing page or last_page for the caller
     * to handle.
     */
    override fun toDomainModel(): ReminderPagination =
        ReminderPagination(page = page, pageSize = pageSize, lastPage = lastPage, totalRecords = totalRecords)
}
