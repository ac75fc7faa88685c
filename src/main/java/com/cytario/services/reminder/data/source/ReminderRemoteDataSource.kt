package com.cytario.services.reminder.data.source

/**
 * Remote data-source contract for reminders; it declares no members.
 */
interface ReminderRemoteDataSource {

}
