/*
 * Serializable model of a coin's reminder group, read from snake_case keys and mapped to a
 * MainReminder domain object; every field may be null.
 */
package com.cytario.services.reminder.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.reminder.domain.entity.reminder.MainReminder
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MainReminderJson(
    @SerialName("coin_icon")
    val coinIcon: String?,
    @SerialName("coin_symbol")
    val coinSymbol: String?,
    @SerialName("quote_currency")
    val quoteCurrency: String?,
    @SerialName("reminders")
    val reminders: List<ReminderItemJson>?,
): BaseJson<MainReminder> {
    override fun toDomainModel(): MainReminder {
        return MainReminder(
            customId = UUID.randomUUID().toString(),
            coinIcon = coinIcon,
            coinSymbol = coinSymbol,
            quoteCurrency = quoteCurrency,
            reminders = reminders?.toDomainModelList<ReminderItem>()
        )
    }
}
