/*
 * Builds a CreateReminderRequest from the caller's reminder settings and sends it to the
 * repository's remote data source, returning the outcome as a Flow of DataResult with an empty
 * response model. Text fields are lowercased and price strings are parsed with
 * ConversionUtil.parseDoubleSafe before the request is built, and the call itself is handed to
 * getDataResultFlow.
 */
package com.cytario.services.reminder.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.reminder.data.repository.repository.ReminderRepositoryImpl
import com.cytario.services.reminder.domain.entity.reminder.NotificationType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.services.reminder.domain.request.CreateReminderRequest
import com.cytario.util.common.ext.ConversionUtil
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CreateReminderUseCase @Inject constructor(private val repository: ReminderRepositoryImpl) {

    fun createReminder(
        type: ReminderType,
        notifyVia: List<NotificationType>,
        quoteCurrency: String,
        coinSymbol: String,
        targetPrice: String?,
        limit: Int?,
        isEnabled: Boolean,
        basePrice: String,
        direction: ReminderChangeDirection?
    ): Flow<DataResult<EmptyResponseDomainModel>> {
        // Each NotificationType in notifyVia is sent as its lowercased enum name. targetPrice and
        // direction stay null when not given, but basePrice is always parsed. limit is sent as
        // changesTimeFrame and isEnabled as repeat.
        val dataMapper =
            CreateReminderRequest(
                typeId = type.typeId,
                coinSymbol = coinSymbol.lowercase(),
                notifyVia = notifyVia.map { it.name.lowercase() },
                quoteCurrency = quoteCurrency.lowercase(),
                targetPrice = targetPrice?.let { ConversionUtil.parseDoubleSafe(it) },
                changesTimeFrame = limit,
                repeat = isEnabled,
                basePrice = ConversionUtil.parseDoubleSafe(basePrice),
                changeDirection = direction?.label
            )
        // Only the remote data source is used, and the create call runs inside the block passed to
        // getDataResultFlow.
        return getDataResultFlow { repository.remoteDataSource.createReminder(dataMapper) }
    }
}
