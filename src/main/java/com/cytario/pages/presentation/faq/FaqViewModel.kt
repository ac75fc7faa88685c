package com.cytario.pages.presentation.faq

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.content.domain.usecase.faq.GetFaqsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class FaqViewModel @Inject constructor(private val getFaqsUseCase: GetFaqsUseCase) :
    BaseViewModel<FaqUiModel, UiState<FaqUiModel>, FaqUiAction>(StickyState.Loading(FaqUiModel(emptyList()))) {

    /**
     * Both back and the no-data action emit the same pop-up state, so closing behaves identically.
     */
    override fun handleAction(action: FaqUiAction) {
        when (action) {
            FaqUiAction.LoadFaqs -> {
                launchRequest(
                    getFaqsUseCase.getFaqs(),
                    onData = {
                        uiModel.copy(faqs = it)
                    },
                    lastCompletedAction = FaqUiAction.LoadFaqs,
                    onResult = { uiState: UiState<FaqUiModel> ->
                        if (uiState is StickyState.Success && uiState.uiModel.faqs.isEmpty()) {
                            StickyState.NoData(
                                uiModel = uiState.uiModel,
                                action = {
                                    setLooseState(LooseState.PopUp(false))
                                },
                            )
                        } else {
                            uiState
                        }
                    },
                )
            }

            FaqUiAction.OnBackClicked -> {
                setLooseState(LooseState.PopUp(false))
            }
        }
    }

    /**
     * Loading starts on creation, so the screen needs no first action of its own.
     */
    init {
        // Runs after the constructor's initial Loading state is set, so the first load replaces
        // it.
        sendAction(FaqUiAction.LoadFaqs)
    }
}
