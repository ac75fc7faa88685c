/*
 * Bundles one article's details with lists of latest news, BriefCoin entries by most positive
 * change, and new coins into one serializable response.
 */
package com.cytario.services.news.domain.entity

import com.cytario.core.domain.model.HomeNews
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lists default to empty, so missing keys decode to empty lists that need no null checks; only
 * news may be null.
 */
@Serializable
data class NewsDetailsResponse(
    val news: NewsDetails? = null,

    @SerialName("latest_news")
    val latestNews: List<HomeNews> = ArrayList(),

    @SerialName("most_positive_change")
    val mostPositiveChange: List<BriefCoin> = ArrayList(),

    @SerialName("new_coins")
    val newCoins: List<BriefCoin> = ArrayList()
) : BaseDomainModel
