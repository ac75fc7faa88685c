/*
 * A completed mission as a serializable model, with doDate read from and written to the JSON key
 * do_date.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class DoneMission(
    val customId: String = UUID.randomUUID().toString(),
    val title: String,
    val category: String,
    @SerialName("do_date") val doDate: String,
    val score: String
) : BaseDomainModel
