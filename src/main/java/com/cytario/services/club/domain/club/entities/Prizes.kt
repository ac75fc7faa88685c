package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of a paginated prize list. Every field is nullable, so a key missing from the payload
 * decodes to null. Page numbers and counts arrive as strings, so callers must parse them and
 * handle non-numeric text. hasPaginate is the only numeric field.
 */
@Serializable
data class Prizes(
    @SerialName("current_page")
    val currentPage: String?,
    @SerialName("first_page_url")
    val firstPageUrl: String?,
    @SerialName("from")
    val from: String?,
    @SerialName("has_paginate")
    val hasPaginate: Int?,
    @SerialName("last_page")
    val lastPage: String?,
    @SerialName("last_page_url")
    val lastPageUrl: String?,
    @SerialName("next_page_url")
    val nextPageUrl: String?,
    @SerialName("path")
    val path: String?,
    @SerialName("per_page")
    val perPage: String?,
    @SerialName("prev_page_url")
    val prevPageUrl: String?,
    // Mended: the prize history's rows are the prizes the user won (the history tab lists, copies
    // and details Prize rows); a lottery's products were named here.
    @SerialName("results")
    val results: List<Prize>?,
    @SerialName("to")
    val to: String?,
    @SerialName("total_data")
    val totalData: String?
) : BaseDomainModel
