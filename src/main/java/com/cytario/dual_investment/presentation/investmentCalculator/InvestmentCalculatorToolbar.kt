/*
 * Builds a toolbar state for the calculator with a title, a back button, a left icon and a right
 * icon. Back sends BackClicked and the right icon sends CloseClicked, while no click lambda is
 * passed for the left icon. needToShowError comes from the model and is false when the model is
 * null.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.TopAppBarState
import com.cytario.core.ui.component.TopBarButton
import com.cytario.dual_investment.R
import com.cytario.core.ui.R as UiR

@Composable
fun InvestmentCalculatorToolbar(
    model: InvestmentCalculatorModel?,
    sendAction: (InvestmentCalculatorAction) -> Unit,
) {
    Bit24ProToolbar(
        topAppBarState = {
            TopAppBarState(
                titleText = stringResource(R.string.draralin_calculator_bar_title),
                backButton = TopBarButton(icon = UiR.drawable.ic_arrow_white_back) { sendAction(InvestmentCalculatorAction.BackClicked) },
                leftIcon = TopBarButton(icon = UiR.drawable.ic_help_center_calculator),
                rightIcon = TopBarButton(icon = UiR.drawable.ic_cancel_black_48) { sendAction(InvestmentCalculatorAction.CloseClicked) },
                needToShowError = model?.needToShowError ?: false
            )
        }
    )
}
