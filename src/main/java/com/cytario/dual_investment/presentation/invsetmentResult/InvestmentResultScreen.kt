package com.cytario.dual_investment.presentation.invsetmentResult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import kotlinx.coroutines.flow.Flow

/**
 * Shows a value and its label at opposite ends of one full-width row.
 */
@Composable
fun InfoRow(
    label: String,
    value: String,
    color: Long
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The value is emitted first, so it sits at the start edge and the label at the end edge.
        StyledText(
            text = value,
            color = color,
            // Values are always laid out left-to-right
            style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
            textAlign = TextAlign.Start
        )
        StyledText(
            text = label,
            color = Bit24Theme.currentColorSystem().textSecondary,
            style = currentTypography().body,
            textAlign = TextAlign.End
        )
    }
}

@Composable
fun InvestmentResultScreen(
    navController: NavHostController,
    draraLinNavHostController: NavHostController,
    model: InvestmentResultViewModel = hiltViewModel()
) {
    // Lifecycle-aware collection stops updates while the screen is below STARTED.
    val uiStickyState = model.viewState.collectAsStateWithLifecycle()
    val uiLooseState = model.looseStateFlow
    // Remembered per view model so the lambda keeps its identity across recompositions.
    val sendAction: (UiAction) -> Unit = remember(model) { model::sendAction }
    InvestmentResultContent(
        navController = navController,
        draraLinNavHostController = draraLinNavHostController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = uiLooseState,
        sendAction = sendAction
    )
}

/**
 * Stateless part of the screen, taking state and an action sink so it can be shown without a view
 * model.
 */
@Composable
fun InvestmentResultContent(
    navController: NavHostController,
    draraLinNavHostController: NavHostController,
    uiStickyState: State<UiState<*>>,
    uiLooseStateFlow: Flow<LooseState>,
    sendAction: (UiAction) -> Unit
) {
    CommonScreen(
        mainNavHostController = navController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = uiLooseStateFlow,
        sendAction = sendAction,
        draraLinNavHostController = draraLinNavHostController,
        TopBar = investmentResultScreenLambda,
        SuccessContent = { model, _ ->
            model as InvestmentResultModel
            if (model.investment != null && model.investmentCoinSymbol != null) {
                // Nothing is drawn until both fields are set, which covers the initial null model.
                CompleteInvestmentContent(
                    investment = model.investment,
                    investmentCoinSymbol = model.investmentCoinSymbol,
                    onAction = sendAction,
                    modifier = Modifier
                )
            }
        }
    )
}
