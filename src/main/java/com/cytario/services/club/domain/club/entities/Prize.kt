/*
 * Models one club prize decoded from JSON, mapping snake_case keys onto properties via SerialName.
 * customId falls back to a random UUID when absent. statusType and prizeType are computed at
 * construction from received, status, statusString and type, and are never serialized.
 * anotherActivePrize nests a further Prize.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.club.domain.club.entities.enums.PrizeStatus
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Because copy() passes the current values as defaults, copying with a new status or type keeps
 * the old statusType and prizeType unless those are passed too.
 */
@Serializable
data class Prize(
    val customId: String = UUID.randomUUID().toString(),
    val description: String?,
    @SerialName("new_description")
    val newDescription: String?,
    @SerialName("end_at")
    val endAt: String?,
    @SerialName("end_at_string")
    val endAtString: String?,
    @SerialName("created_at")
    val createdAt: String?,
    @SerialName("expired_at")
    val expiredAt: String?,
    val id: String?,
    val image: String?,
    val type: String?,
    @SerialName("need_score")
    val needScore: String?,
    val received: Boolean?,
    val status: String?,
    @SerialName("status_string")
    val statusString: String?,
    val title: String?,
    val code: String? = null,
    @SerialName("prize")
    val prizeDetails: PrizeDetails? = null,
    @SerialName("another_active_prize")
    val anotherActivePrize: Prize?,
    // Derived from the serialized fields, not part of the wire format
    @Transient
    val statusType: PrizeStatus? = PrizeStatus.fromStatus(received, status, statusString),
    @Transient
    val prizeType: PrizeType? = PrizeType.fromCode(type)
) : BaseDomainModel
