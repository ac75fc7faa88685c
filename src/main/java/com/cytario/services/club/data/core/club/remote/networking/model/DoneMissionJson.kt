/*
 * Decodes one mission the user completed and maps it to DoneMission.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.*
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DoneMissionJson(
    val title: String?,
    val category: String?,
    @SerialName("do_date") val doDate: String?,
    val score: String?,
) : BaseJson<DoneMission> {
    /**
     * Each null field becomes "", so DoneMission never receives a null. The score stays text, for
     * example "15".
     */
    override fun toDomainModel() = DoneMission(title = title.orEmpty(), category = category.orEmpty(), doDate = doDate.orEmpty(), score = score.orEmpty())
}
