package com.cytario.multi_wallet.presentation.tabs.investment

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow

@Composable
fun InvestmentWalletTab(
    navController: NavHostController,
    viewModel: InvestmentWalletViewModel = hiltViewModel(),
) {
    // State is collected with lifecycle awareness, so collection stops while the screen is below
    // the started state and resumes with the latest model.
    InvestmentWalletScreen(
        navController = navController,
        state = viewModel.stateFlow.collectAsStateWithLifecycle(),
        events = viewModel.eventFlow,
        onAction = viewModel::sendAction
    )
}

@Composable
private fun InvestmentWalletScreen(
    navController: NavHostController,
    state: State<InvestmentWalletModel>,
    events: Flow<InvestmentWalletUiEvent>,
    onAction: (InvestmentWalletUiAction) -> Unit,
) {

    // Login is requested when loading fails, and the visibility and currency callbacks only
    // forward actions, so the model's isBalanceVisible and selectedCurrency change only through
    // the view model.
    CommonScreen(
        onAction = onAction,
        navController = navController,
        events = events,
        state = state,
        isRequestLoginOnError = true,
        onVisibilityIconClick = { onAction(InvestmentWalletUiAction.ToggleBalanceVisibility) },
        background = { InvestmentWalletContent() },
        onCurrencyChange = { currency, _, _ -> onAction(InvestmentWalletUiAction.ChangeCurrency(currency)) },
    )
}


@Composable
fun InvestmentWalletContent() {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.sectionSpacing)
    ) {
        Row(
            Modifier.fillMaxSize(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                text = stringResource(id = R.string.investment_wallet_chart_title),
                style = currentTypography.titleStyle,
                color = Bit24Theme.currentColorSystem.textPrimary
            )
        }

        // The bordered box has a fixed chart height. The placeholder image and the centred "coming
        // soon" column are stacked inside it, with the column drawn on top because it comes later.
        Box(
            Modifier
                .fillMaxSize()
                .height(currentProDimensions.chartHeight)
                .border(
                    width = currentProDimensions.borderWidth,
                    color = Bit24Theme.currentColorSystem.borderColor,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            drawImage(
                modifier = Modifier.fillMaxSize(),
                res = R.drawable.chart_placeholder,
                contentScale = ContentScale.FillHeight
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)
            ) {
                Bit24ProIcon(
                    modifier = Modifier.size(currentProDimensions.iconSize),
                    icon = R.drawable.clock_outline,
                    tint = Bit24Theme.currentColorSystem.textPrimary
                )
                StyledText(
                    text = stringResource(R.string.coming_soon),
                    style = currentTypography.bodyStyle,
                    color = Bit24Theme.currentColorSystem.textPrimary
                )
            }
        }
    }
}
