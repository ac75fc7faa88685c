/*
 * Builds the settings bottom sheet for the market taker screen as one scrolling column: a close
 * button, the taker and maker fee figures, switches for night mode and vertical alignment, and a
 * grid of item actions. Constructor values hold the callbacks and display settings. Content takes
 * the nullable ui model and reads the fees from it, falling back to "0.0" and a Content view state
 * when the model or its level data is missing. Every control forwards its tap to a callback, and
 * the item grid also receives the view model directly.
 */
package com.cytario.spot_trade.makerTakerSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24SwitchButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.DarkMode
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.spot_trade.components.InfoInColumn
import com.cytario.spot_trade.components.TakerFieldContent
import com.cytario.spot_trade.core.MarketTakerItemType
import com.cytario.spot_trade.core.SpotTradeDisplayType

import ir.myter.bit24.R

/**
 * Switch positions come from darkMode and displayType stored in this instance, not from the model
 * passed to Content.
 */
class MarketTakerSheetContent(
    private val modifier: Modifier,
    private val onClose: () -> Unit,
    private val darkMode: DarkMode,
    private val onNightModeToggle: () -> Unit,
    private val displayType: SpotTradeDisplayType,
    private val onAlignmentToggle: (MarketTakerSheetUiModel?) -> Unit,
    private val onItemClick: (MarketTakerItemType) -> Unit,
    private val onTradeClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val isFavoriteEnabled: Boolean,
    private val onRemindClick: () -> Unit,
    private val viewModel: MarketTakerSheetViewModel,
) {
    /**
     * The opt-in covers FlowRow with maxItemsInEachRow and maxLines.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Content(model: MarketTakerSheetUiModel?, snackbarHostState: SnackbarHostState) {
        val dims = currentProDimensions
        val colors = Bit24Theme.currentColorSystem
        val type = currentTypography
        val feeTitle = stringResource(R.string.takerFeeAmount)
        // With no model, or no proUserLevelData, the cell shows the literal 0.0 instead of an
        // empty value.
        val feeValue = model?.proUserLevelData?.takerFee ?: "0.0"
        // Both fee cells share this state, so the maker figure always shows the same view state as
        // the taker figure.
        val feeState = model?.feeViewState ?: ViewState.Content
        val makerTitle = stringResource(R.string.makerFeeAmount)
        val makerValue = model?.proUserLevelData?.makerFee ?: "0.0"

        // verticalScroll lets the whole sheet scroll when its content is taller than the space the
        // modifier allows.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(contentAlignment = Alignment.TopCenter) {
                // The icon size reuses iconButtonPadding, the same dimension applied as outer
                // padding, and content padding is zero so the icon fills that size.
                Bit24ProNewIconButton(
                    type = IconButtonType.Icon(),
                    icon = R.drawable.close_icon_new,
                    curveType = CurveType.Full,
                    buttonColor = colors.surfaceColor,
                    iconTint = colors.iconColor,
                    modifier = Modifier
                        .padding(dims.iconButtonPadding),
                    size = IconButtonSize.Custom(
                        cSize = dims.iconButtonSize,
                        cIconSize = dims.iconButtonPadding,
                        cContentPadding = 0.dp
                    ),
                    onClick = onClose
                )
            }

            Spacer(Modifier.height(dims.spacingLarge))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.background)
                    .padding(
                        horizontal = dims.contentPadding,
                        vertical = dims.spacingMedium
                    ),
                horizontalArrangement = Arrangement.spacedBy(dims.spacingLarge),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Equal weight of 1f gives the taker and maker cells half of the row width each,
                // less the spacingLarge gap.
                InfoInColumn(
                    modifier = Modifier.weight(1f),
                    title = feeTitle,
                    data = feeValue,
                    state = feeState,
                )
                InfoInColumn(
                    modifier = Modifier.weight(1f),
                    title = makerTitle,
                    data = makerValue,
                    state = feeState,
                )
            }
            Spacer(Modifier.height(dims.spacingMedium))
            // SpaceEvenly spreads the switch and its label across the full width instead of
            // packing them to one side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dims.contentPadding,
                        vertical = dims.spacingSmall
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Activated when darkMode.isDark is true. onNightModeToggle receives no argument,
                // so the caller decides the new mode from its own state.
                Bit24SwitchButton(
                    state = if (darkMode.isDark) SwitchState.Activated else SwitchState.Deactivated,
                    viewState = ViewState.Content,
                    onClick = onNightModeToggle
                )
                Bit24ProText(
                    textRes = R.string.nightMode,
                    textStyle = type.labelStyle,
                    textColor = colors.textColor
                )
            }
            // Uses verticalSpacing for its vertical padding, where the night mode row uses
            // spacingSmall.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dims.contentPadding,
                        vertical = dims.verticalSpacing
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only Horizontal shows the switch off, and every other display type shows it on.
                // A tap passes the model given to this Content call.
                Bit24SwitchButton(
                    state = if (displayType == SpotTradeDisplayType.Horizontal) SwitchState.Deactivated
                    else SwitchState.Activated,
                    viewState = ViewState.Content,
                    onClick = { onAlignmentToggle(model) }
                )
                Bit24ProText(
                    textRes = R.string.verticalAlignment,
                    textStyle = type.labelStyle,
                    textColor = colors.textColor
                )
            }
            Spacer(Modifier.height(dims.verticalSpacing))
            HorizontalDivider(color = colors.dividerColor)
            // Items wrap after three per line and at most two lines are laid out, so no more than
            // six items appear.
            FlowRow(
                modifier = Modifier
                    .padding(dims.contentPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalArrangement = Arrangement.spacedBy(dims.spacingMedium),
                maxItemsInEachRow = 3,
                maxLines = 2,
            ) {
                // onTradeClick is passed as the add-to-favorites action, onCancelClick as the
                // remove action and isFavoriteEnabled as the logged-in flag. The close callback
                // also serves as dismiss.
                TakerFieldContent(
                    marketTakerSheetUiModel = model,
                    onMarketTakerItemClick = {},
                    onRemoveFromFavorites = onCancelClick,
                    onAddToFavorites = onTradeClick,
                    onNavigateToReminder = onRemindClick,
                    isLoggedIn = isFavoriteEnabled,
                    onDismiss = onClose,
                    marketTakerSheetViewModel = viewModel,
                )
            }
            // Leaves bottomSpacing of empty space under the item grid, inside the scrolling area.
            Spacer(Modifier.height(dims.bottomSpacing))
        }
    }
}
