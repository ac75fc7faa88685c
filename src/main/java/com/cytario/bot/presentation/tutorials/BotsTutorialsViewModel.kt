/*
 * Backs the bot tutorials bottom sheet as a Hilt view model. It starts in a sticky success state
 * whose UI model has null tutorials, so articles is empty until LoadTutorials delivers data.
 * LoadTutorials collects the use case's flow, and its callback replaces the whole UI model.
 * OpenArticle emits a one-off OpenUrl event, and LoadArticles does nothing.
 */
package com.cytario.bot.presentation.tutorials

import com.cytario.bot.presentation.tutorials.BotsTutorialsBottomSheetAction.LoadArticles
import com.cytario.bot.presentation.tutorials.BotsTutorialsBottomSheetAction.LoadTutorials
import com.cytario.bot.presentation.tutorials.BotsTutorialsBottomSheetAction.OpenArticle
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.bots.BotsTutorials
import com.cytario.services.bot.domain.usecase.GetBotsTutorialsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
data class BotsTutorialsViewModel @Inject constructor(
    private val botsTutorialsUseCase: GetBotsTutorialsUseCase,
) :
    BaseViewModel<BotsTutorialsBottomSheetUiModel, UiState<BotsTutorialsBottomSheetUiModel>, BotsTutorialsBottomSheetAction>(
        StickyState.Success(BotsTutorialsBottomSheetUiModel(null))
    ) {
    override fun handleAction(action: BotsTutorialsBottomSheetAction) {
        when (action) {
            is LoadArticles -> Unit

            // The callback expects data to be a BotsTutorials; the unchecked cast throws if it is
            // null or any other type.
            LoadTutorials -> collectFlow(botsTutorialsUseCase(), action = action) { tutorials ->
                updateUiModel(BotsTutorialsBottomSheetUiModel(tutorials.data as BotsTutorials))
            }

            is OpenArticle -> emitLooseState(LooseState.OpenUrl(action.url))
        }
    }
}
