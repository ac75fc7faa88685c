/*
 * Serializable request body that names one notification to mark as seen.
 */
package com.cytario.services.lite.notification.domain.entity.notification

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationSeenRequest(
    @SerialName(value = "notification_id")
    val id: String?
):BaseDomainModel
