package com.cytario.news.presentation.newsDetails

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.news.domain.entity.NewsDetails

/**
 * The details stay null until the first request succeeds.
 */
internal data class NewsDetailsUiModel(
    val newsDetails: NewsDetails?,
    val newsId: String,
) : UiModel
