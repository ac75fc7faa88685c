/*
 * Declares an empty interface that is visible only within its own module.
 */
package com.cytario.services.reminder.domain.repository

internal interface ReminderRepository {
}
