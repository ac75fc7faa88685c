/*
 * Decodes a birthday mission payload with score and user_fname, and maps it to a BirthdayMission
 * domain entity.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.BirthdayMission
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BirthdayMissionJson(
    @SerialName("score")
    val score: String?,
    @SerialName("user_fname")
    val userFname: String?
) : BaseJson<BirthdayMission> {
    override fun toDomainModel(): BaseDomainModel {
        // The arguments are positional, so they must stay in the same order as the BirthdayMission
        // constructor: score first, then userFname.
        return BirthdayMission(
            score,
            userFname
        )
    }
}
