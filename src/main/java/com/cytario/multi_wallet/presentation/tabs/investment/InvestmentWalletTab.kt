/*
 * Shows the investment wallet tab, which collects the view model's UI state and one-off events and
 * hands them, with its action sender, to a shared screen scaffold. The scaffold fills a list with
 * two items only once a model exists: a totals section, then a placeholder chart. The totals
 * section turns loading and hidden-balance states into masked text and reports taps as actions.
 * State changes happen only in the view model and come back through the collected state.
 */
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow

/**
 * Entry point for navigation; the view model comes from Hilt unless a caller passes one.
 */
@Composable
fun InvestmentWalletTab(
    navController: NavHostController,
    viewModel: InvestmentWalletViewModel = hiltViewModel(),
) {
    // Collecting with lifecycle awareness pauses collection while the screen is below the started
    // state, and the method reference forwards every UI action to the view model.
    InvestmentWalletScreen(
        navController = navController,
        state = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction
    )
}

@Composable
private fun InvestmentWalletScreen(
    navController: NavHostController,
    state: State<UiState<InvestmentWalletModel>>,
    events: Flow<LooseState<InvestmentWalletModel>>,
    onAction: (InvestmentWalletUiAction) -> Unit,
) {

    // The visibility and currency actions only change the model through the view model. The
    // wallet's total and its history button (the header of another CommonScreen drew them) come
    // first, then the chart's place.
    CommonScreen(
        onAction = onAction,
        navController = navController,
        events = events,
        uiState = state,
        onRefresh = { onAction(InvestmentWalletUiAction.OnRefresh) },
        listContent = { model, _ ->
            if (model != null) {
                // Both items are added only for a non-null model, so before the first model the
                // list is empty; the scaffold's second lambda argument is not used.
                item { InvestmentWalletTotalSection(model, onAction) }
                // The chart block takes no model, so it looks the same whatever the wallet's
                // state.
                item { InvestmentWalletContent() }
            }
        },
    )
}

/**
 * The investment wallet's total in the selected base and, below, in the other ("***" while
 * balances are hidden, "..." while it is fetched), the eye that hides it, then the history button.
 */
@Composable
private fun InvestmentWalletTotalSection(model: InvestmentWalletModel, onAction: (InvestmentWalletUiAction) -> Unit) {
    // Loading is checked before visibility, so a hidden balance still shows "..." while the asset
    // state is Loading.
    fun shown(value: String) = when {
        model.assetState == WalletDataState.Loading -> "..."
        !model.isBalanceVisible -> "***"
        else -> value
    }
    // Any base other than IRT is labelled "USDT".
    val base = if (model.selectedAssetBase is AssetBase.IRT) "IRT" else "USDT"
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.pagePadding, vertical = currentProDimensions.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        horizontalAlignment = Alignment.End,
    ) {
        Bit24ProText(text = R.string.totalAssetsValue, style = currentTypography.caption, color = Bit24Theme.currentColorSystem.textSecondary)
        // The unit is appended before masking, so a hidden balance shows "***" without a unit. If
        // the total is null and not loading, rawValue is empty and the text is just " IRT" or "
        // USDT". For example, rawValue "1500" with base IRT gives "1500 IRT".
        Bit24ProText(text = shown(model.rawValue + " " + base), style = currentTypography.title)
        // The "≈ " prefix sits outside shown(), so a hidden balance reads "≈ ***" and a loading
        // one reads "≈ ...".
        Bit24ProText(text = "≈ " + shown(model.displayValue), style = currentTypography.caption, color = Bit24Theme.currentColorSystem.textSecondary)
        // The eye hides or shows the balance (the visibility icon of the first commit's screen header).
        Bit24ProNewIconButton(
            iconRes = if (model.isBalanceVisible) R.drawable.ic_eye else R.drawable.ic_eye_cross,
            curve = CurveType.Full,
            onClick = { onAction(InvestmentWalletUiAction.ToggleBalanceVisibility) },
        )
        // Moving to the transactions list is left to the view model; this button only sends the
        // action.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            textRes = R.string.history_,
            leadingIconRes = R.drawable.multi_wallet_history,
            onClick = { onAction(InvestmentWalletUiAction.NavigateToInvestmentTransactions) },
        )
    }
}


/**
 * Shows a titled chart area that holds a placeholder image with a "coming soon" overlay; it reads
 * no data.
 */
@Composable
fun InvestmentWalletContent() {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.sectionSpacing)
    ) {
        // The row has only the title, so SpaceBetween leaves it at the row's start.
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

        // The bordered box keeps the chart height from the dimensions theme and centres its
        // children.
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
            // Drawn first, the image lies under the icon and text that follow in the same box.
            drawImage(
                modifier = Modifier.fillMaxSize(),
                imageRes = R.drawable.chart_placeholder,
                scale = ContentScale.FillHeight
            )
            // The clock icon and "coming soon" text are stacked and centred over the placeholder
            // image.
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
