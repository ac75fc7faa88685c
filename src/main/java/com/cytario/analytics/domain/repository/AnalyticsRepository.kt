/*
 * Declares one operation, logging a Bit24Event, for implementations to provide.
 */
package com.cytario.analytics.domain.repository

import com.cytario.analytics.domain.model.Bit24Event

interface AnalyticsRepository {
    fun logEvent(event: Bit24Event)
}
