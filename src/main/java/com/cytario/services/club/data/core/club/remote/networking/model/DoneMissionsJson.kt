/*
 * Decodes one page of completed missions, read from the "data" key, with its current and last page
 * as strings.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.*
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DoneMissionsJson(
    @SerialName("current_page") val currentPage: String?,
    @SerialName("last_page") val lastPage: String?,
    @SerialName("data") val items: List<DoneMissionJson>?,
) : BaseJson<DoneMissions> {
    override fun toDomainModel() = DoneMissions(currentPage, lastPage, items?.map { it.toDomainModel() })
}
