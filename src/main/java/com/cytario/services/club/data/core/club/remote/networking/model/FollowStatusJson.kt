/*
 * Serializable follow status with a nullable numeric value and title, copied field for field into
 * the domain FollowStatus.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.FollowStatus
import kotlinx.serialization.Serializable

@Serializable
data class FollowStatusJson(
  val value: Int?,
  val title: String?
) : BaseJson<FollowStatus> {
    /**
     * Nulls pass through unchanged.
     */
    override fun toDomainModel(): FollowStatus = FollowStatus(
        value = value,
        title = title
    )
}
