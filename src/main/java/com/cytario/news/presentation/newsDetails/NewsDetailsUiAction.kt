/*
 * The one action the details view model handles: loading an article by its id.
 */
package com.cytario.news.presentation.newsDetails

import com.cytario.core.ui.viewmodel.UiAction

sealed class NewsDetailsUiAction : UiAction{
    data class GetNewsDetails(val id: String) : NewsDetailsUiAction()
}
