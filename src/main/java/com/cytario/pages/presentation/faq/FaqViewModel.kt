/*
 * Loads the FAQs, turns the result into screen state, and turns back presses into a one-off event.
 * It starts in Loading with an empty list, and init sends LoadFaqs as soon as the view model is
 * created, so the screen never has to ask for the first load; the screen's refresh sends it again.
 */
package com.cytario.pages.presentation.faq

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.content.domain.usecase.faq.GetFaqsUseCase
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.services.lite.content.domain.entity.faq.Faq
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class FaqViewModel @Inject constructor(private val getFaqsUseCase: GetFaqsUseCase) :
    BaseViewModel<FaqUiModel, UiState<FaqUiModel>, FaqUiAction>(StickyState.Loading(FaqUiModel(emptyList()))) {

    override fun handleAction(action: FaqUiAction) {
        when (action) {
            FaqUiAction.LoadFaqs -> {
                // On success, if data is not a LiteResponseList or its list is null, faqs comes
                // out empty; elements that are not Faq are dropped, so a list of three Faq and one
                // other item gives three entries. An empty result becomes Empty rather than
                // Success.
                launchRequest(
                    getFaqsUseCase(),
                    onSuccess = {
                        // The faqs of the lite list, in the order the service gives them.
                        val faqs = (it.data as? LiteResponseList<*>)?.list.orEmpty().filterIsInstance<Faq>()
                        val uiState: UiState<FaqUiModel> = StickyState.Success(FaqUiModel(faqs = faqs))
                        setState(
                        if (uiState is StickyState.Success && uiState.uiModel?.faqs.isNullOrEmpty()) {
                            // No questions: the empty state, from which back leaves the screen.
                            StickyState.Empty(
                                uiModel = uiState.uiModel,
                            )
                        } else {
                            uiState
                        })
                    },
                    action = FaqUiAction.LoadFaqs,
                )
            }

            FaqUiAction.OnBackClicked -> {
                setLooseState(LooseState.PopUp(false))
            }
        }
    }

    init {
        sendAction(FaqUiAction.LoadFaqs)
    }
}
