/*
 * Actions the tutorials sheet sends to its view model: loading content, or opening an article by
 * URL.
 */
package com.cytario.bot.presentation.tutorials

import com.cytario.core.ui.viewmodel.UiAction

sealed class BotsTutorialsBottomSheetAction : UiAction {

    data object LoadArticles : BotsTutorialsBottomSheetAction()
    data object LoadTutorials : BotsTutorialsBottomSheetAction()
    data class OpenArticle(val url: String) : BotsTutorialsBottomSheetAction()
}
