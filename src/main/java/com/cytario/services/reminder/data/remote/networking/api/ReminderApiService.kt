package com.cytario.services.reminder.data.remote.networking.api

/**
 * No members are declared, so this type defines no remote calls.
 */
interface ReminderApiService
