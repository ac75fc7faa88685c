/*
 * Turns any clicked LinkAnnotation into the calculator's OpenTermsLink action, whatever the link's
 * target, by passing it to the given onAction callback.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class OpenTermsLinkListener(
    private val onAction: (InvestmentCalculatorAction) -> Unit,
    ) : LinkInteractionListener {
        override fun onClick(link: LinkAnnotation) {
            onAction(InvestmentCalculatorAction.OpenTermsLink)
        }
    }
