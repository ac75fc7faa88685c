/*
 * Serializable model for one score-history entry decoded from JSON, with mostly nullable fields
 * and an optional nested PrizeDetails under the prize key.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A default applies only when its key is absent from the input. customId then gets a fresh random
 * UUID, so two identical payloads decode to unequal objects. isIncrease is true only when
 * actionType is exactly "inc"; null or "dec" gives false.
 */
@Serializable
data class ScoreHistory(
    val customId: String = UUID.randomUUID().toString(),
    @SerialName("created_at") val createdAt :String?,
    @SerialName("id") val id :String,
    @SerialName("image") val image: String?,
    @SerialName("description") val description: String?,
    @SerialName("score") val score: String?,
    @SerialName("status") val status: String?,
    @SerialName("status_string") val statusString: String?,
    @SerialName("action_type") val actionType: String?,
    @SerialName("title") val title: String?,
    @SerialName("prize") val prizeDetails : PrizeDetails? = null,
    @SerialName("type") val type :String?,
    val isIncrease: Boolean= actionType=="inc"
): BaseDomainModel
