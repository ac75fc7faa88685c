/*
 * Holds the FAQ screen state and logs FAQ interactions. The state starts as Success with the
 * default FAQModel, and handleAction never changes it. handleAction only turns each FAQUiAction
 * into an analytics event.
 */
package com.cytario.dual_investment.presentation.sheets.faq

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class DualInvestmentFAQViewModel @Inject constructor(
    private val analyticsRepository: AnalyticsRepositoryImpl
) : BaseViewModel<FAQModel, UiState<FAQModel>, FAQUiAction>(
    initialState = StickyState.Success(
        FAQModel()
    )
) {
    override fun handleAction(action: FAQUiAction) {
        when (action) {
            is FAQUiAction.FAQClicked -> {
                // The payload is the question title, already resolved to text by the sheet.
                analyticsRepository.logEvent(WEEvent.DualInvestmentFaqClicked(action.title))

            }
            // The tutorial event carries no data.
            FAQUiAction.TutorialClicked -> analyticsRepository.logEvent(WEEvent.DualInvestmentTutorialClicked())
        }
    }

}
