/*
 * Serializable holder for a nullable notification count that can be used as a BaseDomainModel.
 */
package com.cytario.services.lite.notification.domain.entity.notification

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
data class NotificationCount(

    val count: Int?
) : BaseDomainModel
