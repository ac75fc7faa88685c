/*
 * The view model loads the rules once, when it is created, and puts each successful result into
 * the UI model. Back taps are turned into a pop-up navigation event.
 */
package com.cytario.pages.presentation.terms

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.content.domain.usecase.terms.GetRulesUseCase
import com.cytario.services.lite.content.domain.entity.terms.Rule

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class TermsScreenViewModel @Inject constructor(
    private val getRulesUseCase: GetRulesUseCase
) :
    BaseViewModel<TermsScreenUiModel, UiState<TermsScreenUiModel>, TermsScreenUiActions>(initialState = emptyState) {

    init {
        // Loading starts here, so it runs as soon as the view model exists, without waiting for
        // any action from the UI.
        sendAction(TermsScreenUiActions.OnLoadTerms)
    }

    override fun handleAction(action: TermsScreenUiActions) {
        // On OnLoadTerms, if a success result's data is not a Rule, the current model is kept
        // unchanged.
        when (action) {
            is TermsScreenUiActions.OnLoadTerms ->
                collectFlow(
                    getRulesUseCase(),
                    onSuccess = { result ->
                        updateModel {
                            (result.data as? Rule)?.let { TermsScreenUiModel(rule = it) } ?: it
                        }
                    },
                    action = action
                )


            // This is emitted as a loose state, so the screen receives it through its events flow
            // rather than through uiState.
            TermsScreenUiActions.OnBackClicked ->
                emitLooseState(LooseState.PopUp(false))
        }
    }
}
