package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.Prizes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A page of the user's prize history, with the club's pagination fields. */
@Serializable
data class PrizesJson(
    @SerialName("current_page") val currentPage: String?,
    @SerialName("first_page_url") val firstPageUrl: String?,
    val from: String?,
    @SerialName("has_paginate") val hasPaginate: Int?,
    @SerialName("last_page") val lastPage: String?,
    @SerialName("last_page_url") val lastPageUrl: String?,
    @SerialName("next_page_url") val nextPageUrl: String?,
    val path: String?,
    @SerialName("per_page") val perPage: String?,
    @SerialName("prev_page_url") val prevPageUrl: String?,
    val results: List<PrizeJson>?,
    val to: String?,
    @SerialName("total_data") val totalData: String?,
) : BaseJson<Prizes> {
    /**
     * The arguments are positional, so their order must match the Prizes constructor. Moving a
     * field on either side would silently swap same-typed values such as the page URLs.
     */
    override fun toDomainModel() = Prizes(
        currentPage, firstPageUrl, from, hasPaginate, lastPage, lastPageUrl, nextPageUrl, path, perPage, prevPageUrl,
        results?.map { it.toDomainModel() }, to, totalData
    )
}
