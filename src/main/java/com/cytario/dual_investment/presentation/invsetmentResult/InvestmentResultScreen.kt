/*
 * Shows the outcome of a new dual investment: the amount with its coin symbol, the type, the
 * target price, the highest annual profit and the settlement date, plus a button to the investment
 * history. InvestmentResultScreen gets the view model from Hilt, collects its sticky state as
 * Compose State and passes that state, the loose event flow and an action callback to
 * InvestmentResultContent. The content hands all of these to CommonScreen. It draws the details
 * only when both the investment and its symbol are present, and it sends toolbar and button taps
 * back as actions. InfoRow lays out one label and value pair across the full width.
 */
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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R
import com.cytario.core.ui.viewmodel.UiState
import kotlinx.coroutines.flow.Flow

/**
 * Draws one detail line, with the value in the given color and the label in the secondary text
 * color.
 */
@Composable
fun InfoRow(
    label: String,
    value: String,
    color: Color
) {
    // SpaceBetween pushes the two texts to opposite edges, so the value sits at the Row's start
    // edge and the label at its end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(
            text = value,
            color = color,
            // Values are always laid out left-to-right
            style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
            textAlign = TextAlign.Start
        )
        // The label follows the value, so it takes the end edge in the Row's layout direction.
        StyledText(
            text = label,
            color = Bit24Theme.currentColorSystem().textSecondary,
            style = currentTypography().body,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Stateful entry point that wires the Hilt view model to the stateless content.
 */
@Composable
fun InvestmentResultScreen(
    navController: NavHostController,
    dualInvestmentNavHostController: NavHostController,
    model: InvestmentResultViewModel = hiltViewModel()
) {
    // Collection runs only while the lifecycle is at least STARTED, so updates stop while the
    // screen is in the background.
    val uiStickyState = model.uiState.collectAsStateWithLifecycle()
    // The event flow is passed on without collecting it here, and CommonScreen receives it as its
    // events.
    val uiLooseState = model.looseStateFlow
    // Remembering the callback against the model keeps the same lambda instance across
    // recompositions, so the content does not get a new parameter each time.
    val sendAction: (InvestmentResultAction) -> Unit = remember(model) { { model.sendAction(it) } }
    InvestmentResultContent(
        navController = navController,
        dualInvestmentNavHostController = dualInvestmentNavHostController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = uiLooseState,
        sendAction = sendAction
    )
}

/**
 * Stateless part of the screen, taking state and an action sink so it can be shown without a view
 * model. Its navigation runs on the dual investment graph's own controller.
 */
@Composable
fun InvestmentResultContent(
    navController: NavHostController,
    dualInvestmentNavHostController: NavHostController,
    uiStickyState: State<UiState<InvestmentResultModel>>,
    uiLooseStateFlow: Flow<LooseState<InvestmentResultModel>>,
    sendAction: (InvestmentResultAction) -> Unit
) {
    // The dual investment controller is the main one, and the outer app controller is passed as
    // the secondary controller.
    CommonScreen(
        navController = dualInvestmentNavHostController,
        secondaryNavController = navController,
        uiState = uiStickyState,
        events = uiLooseStateFlow,
        onAction = sendAction,
        topBar = {
            Bit24ProToolbar(titleResId = R.string.dual_investment, onEndClick = { sendAction(InvestmentResultAction.NavigateBack) })
        },
        content = { model ->
            val investment = model.investment
            val investmentCoinSymbol = model.investmentCoinSymbol
            if (investment != null && investmentCoinSymbol != null) {
                // When either field is null, nothing is drawn below the toolbar. This is the case
                // with the view model's initial model.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
                    verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
                ) {
                    StyledText(text = stringResource(R.string.new_investment), style = currentTypography.title)
                    val valueColor = Bit24Theme.currentColorSystem.textPrimary
                    // For example, an amount of "0.5" with the symbol "btc" shows as "0.5 BTC".
                    // Kotlin's uppercase() ignores the device locale.
                    InfoRow(stringResource(R.string.investment_amount), investment.amount + " " + investmentCoinSymbol.uppercase(), valueColor)
                    InfoRow(stringResource(R.string.investment_type), investment.stringType, valueColor)
                    // A null bound price shows as an empty value instead of failing.
                    InfoRow(stringResource(R.string.target_price), investment.boundPrice.orEmpty(), valueColor)
                    // For example, "12.5" shows as "12.5%", and a null APR shows as "%" alone.
                    InfoRow(stringResource(R.string.highest_annual_profit), investment.finalApr.orEmpty() + "%", valueColor)
                    // The due date is shown exactly as the entity holds it, with no formatting.
                    InfoRow(stringResource(R.string.settlement_date), investment.dueDate, valueColor)
                    Bit24ProNewButton(
                        modifier = Modifier.fillMaxWidth(),
                        textRes = R.string.investment_wallet_history,
                        onClick = { sendAction(InvestmentResultAction.GoToInvestmentHistory) },
                    )
                }
            }
        }
    )
}
