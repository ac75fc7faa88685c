/*
 * Serializable pair of a nullable integer value and a nullable title, which Fields nests under
 * follow_status.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowStatus(
    @SerialName(value = "value")
    val value: Int?,

    @SerialName(value = "title")
    val title: String?,
) : BaseDomainModel
