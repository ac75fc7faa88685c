/*
 * Bundles a data source, a reminder id and an update request so the reminder update can run later
 * through a no-argument invoke.
 */
package com.cytario.services.reminder.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.reminder.data.remote.networking.model.ReminderJson
import com.cytario.services.reminder.domain.entity.reminder.Reminder
import com.cytario.services.reminder.domain.request.CreateReminderRequest

class UpdateReminderCall(
  val dataSource: ReminderRemoteDataSourceImpl,
  val reminderId: String,
  val request: CreateReminderRequest
) {

  suspend operator fun invoke(
  ): ApiServiceJson<Reminder, ReminderJson> {
    // Each invoke calls updateReminder again with the same id and request.
    return dataSource.apiService.updateReminder(reminderId, request)
  }
}
