package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A page of the missions the user has done. */
@Serializable
data class DoneMissions(
    @SerialName("current_page") val currentPage: String?,
    @SerialName("last_page") val lastPage: String?,
    val items: List<DoneMission>?,
) : BaseDomainModel
