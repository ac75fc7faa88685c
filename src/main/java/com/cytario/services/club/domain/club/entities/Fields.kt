/*
 * Holds string values read from or written to JSON under the keys cryptocurrency, count, link and
 * badge, with a nested FollowStatus object under follow_status.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The count value is kept as text, not as a number.
 */
@Serializable
data class Fields(
    @SerialName(value = "cryptocurrency")
    val cryptocurrency: String?,

    @SerialName(value = "count")
    val count: String?,

    @SerialName(value = "link")
    val link: String?,

    @SerialName(value = "badge")
    val badge: String?,

    @SerialName(value = "follow_status")
    val followStatus: FollowStatus?,
) : BaseDomainModel
