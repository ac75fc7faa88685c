package com.cytario.news.presentation.newsDetails

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.core.domain.model.HomeNews
import com.cytario.services.news.domain.entity.BriefCoin
import com.cytario.services.news.domain.entity.NewsDetails

/**
 * The details stay null until the first request succeeds.
 */
data class NewsDetailsUiModel(
    val newsDetails: NewsDetails?,
    val newsId: String,
    /** The latest news and the coins shown beside the article (most risen and new coins). */
    val latestNews: List<HomeNews> = emptyList(),
    val relatedCoins: List<BriefCoin> = emptyList(),
) : UiModel
