/*
 * Serializable set of optional string fields plus a follow status, read from JSON and copied into
 * the domain Fields.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.Fields
import com.cytario.services.club.domain.club.entities.FollowStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FieldsJson(
  val cryptocurrency: String?,
  val count: String?,
  val link: String?,
  val badge: String?,
  @SerialName("follow_status") val followStatus: FollowStatusJson?
) : BaseJson<Fields> {
    /**
     * Follow status is built inline from its value and title; an absent follow_status gives null.
     */
    override fun toDomainModel(): Fields = Fields(
        cryptocurrency,
        count,
        link,
        badge,
        followStatus?.let { FollowStatus(value = it.value, title = it.title) }
    )
}
