/*
 * Decodes the unread notification count and wraps it in NotificationCount.
 */
package com.cytario.services.lite.notification.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.notification.domain.entity.notification.NotificationCount
import kotlinx.serialization.Serializable

@Serializable
data class NotificationCountJson(
    val count: Int? = null,
) : BaseJson<NotificationCount> {
    /**
     * A missing count stays null in NotificationCount; it is not turned into zero.
     */
    override fun toDomainModel(): BaseDomainModel = NotificationCount(count)
}
