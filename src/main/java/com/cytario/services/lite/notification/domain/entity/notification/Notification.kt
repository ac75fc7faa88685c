package com.cytario.services.lite.notification.domain.entity.notification

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * One notification row. typeId is the notification's kind (2: seen state kept by the server);
 * entityType/entityId/entityList point at what it is about (an order, a ticket...).
 */
@Serializable
data class Notification(
    val id: String? = null,
    val typeId: Int? = null,
    val title: String? = null,
    val summary: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val link: String? = null,
    val date: String? = null,
    val isSeen: Boolean? = null,
    val category: String? = null,
    val priority: Int? = null,
    val entityType: String? = null,
    val entityId: String? = null,
    val entityList: List<String>? = null,
    val status: Int? = null,
) : BaseDomainModel
