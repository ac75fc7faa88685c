/*
 * Turns a reminder edit into a CreateReminderRequest and sends it, with the reminder id, to the
 * repository's remote data source for update. Text fields are lowercased and numeric strings are
 * parsed before the request is built. The call is handed to getDataResultFlow as its task, so
 * callers receive a Flow of DataResult<Reminder> instead of a direct result.
 */
package com.cytario.services.reminder.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.reminder.data.repository.repository.ReminderRepositoryImpl
import com.cytario.services.reminder.domain.entity.reminder.NotificationType
import com.cytario.services.reminder.domain.entity.reminder.Reminder
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.services.reminder.domain.request.CreateReminderRequest
import com.cytario.util.common.ext.ConversionUtil

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateReminderUseCase @Inject constructor (
    private val reminderRepository: ReminderRepositoryImpl
) {

fun updateReminder(
    reminderId: String,
    type: ReminderType,
    notifyVia: List<NotificationType>,
    quoteCurrency: String,
    coinSymbol: String,
    value: String?,
    notifyInTime: Int?,
    repeat: Boolean,
    basePrice: String,
    direction: ReminderChangeDirection?
): Flow<DataResult<Reminder>> {
    val typeId = type.typeId
    val nameLower = coinSymbol.lowercase()
    // Enum names are lowercased, so a constant named ABC would be sent as "abc".
    val notifyViaNames = notifyVia.map { it.name.lowercase() }
    val nameLowerCurrency = quoteCurrency.lowercase()
    // Both value and basePrice go through parseDoubleSafe, so any failure to parse is left to that
    // helper rather than thrown here; a null value stays null.
    val valueDouble = value?.let { ConversionUtil.parseDoubleSafe(it) }
    val priceDouble = ConversionUtil.parseDoubleSafe(basePrice)
    // A null direction gives a null changeDirection; otherwise the enum's label text is sent.
    val directionLabel = direction?.label

    // The update reuses the create request's shape, and the reminder id travels separately as the
    // first argument to updateReminder.
    val request = CreateReminderRequest(
        typeId = typeId,
        coinSymbol = nameLower,
        notifyVia = notifyViaNames,
        quoteCurrency = nameLowerCurrency,
        targetPrice = valueDouble,
        changesTimeFrame = notifyInTime,
        repeat = repeat,
        basePrice = priceDouble,
        changeDirection = directionLabel
    )

    return getDataResultFlow(task = {
        reminderRepository.remoteDataSource.updateReminder(reminderId, request)
    })
}

}
