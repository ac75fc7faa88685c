package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A page of the user's score history, as the club paginates it. */
@Serializable
data class Scores(
    @SerialName("current_page") val currentPage: String?,
    @SerialName("last_page") val lastPage: String?,
    @SerialName("first_id") val firstId: String?,
    @SerialName("last_id") val lastId: String?,
    val key: String?,
    @SerialName("next_key") val nextKey: String?,
    val items: List<ScoreHistory>?,
) : BaseDomainModel
