/*
 * Runs one of two FAQ view-model actions, chosen by branch; any other branch value returns a
 * sticky loading state instead.
 */
package com.cytario.pages.presentation.faq

import com.cytario.core.ui.viewmodel.StickyState

class FaqActionLambda(
    val viewModel: FaqViewModel,
    val branch: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (branch) {
            0 -> {
                viewModel.handleAction(FaqUiAction.LoadFaqs)
                return Unit
            }
            1 -> {
                viewModel.handleAction(FaqUiAction.OnBackClicked)
                return Unit
            }
        }

        // The loading state carries an empty FAQ list only when data already exists; otherwise it
        // carries null.
        val model = if (viewModel.getUiModel().data != null) FaqUiModel(faqs = emptyList()) else null
        return StickyState.Loading(model)
    }
}
