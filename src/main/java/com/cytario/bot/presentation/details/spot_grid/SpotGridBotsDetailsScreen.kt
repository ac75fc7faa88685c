package com.cytario.bot.presentation.details.spot_grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.textPalette10
import com.cytario.core.ui.theme.textPalette9
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.truncateDecimals
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState

import java.math.BigDecimal

@Composable
fun SpotGridBotDetailsScreen(
    navHostController: NavHostController,
    model: SpotGridBotsDetailsViewModel = hiltViewModel(),
) {
    // The sheet states are remembered here, outside the sheets, so that both the sheets and the
    // sync effects below share one state per sheet.
    val editAdvancedSettingsSheetState = rememberBottomSheetState()
    val dateSelectorSheetState = rememberBottomSheetState()
    val spotOrderDetailsSheetState = rememberBottomSheetState()
    val orderFilterSheetState = rememberBottomSheetState()

    // The same flow is collected again inside bottomSheetsContent so that the sheet effects read
    // the current model value.
    val uiState = model.uiModel.collectAsState()

    CommonScreen(
        navHostController = navHostController,
        onProposeAction = model::sendAction,
        uiState = uiState,
        messageFlow = model.messageFlow,
        onExpirePrimaryActions = model::onExpirePrimaryActions,
        onExpireSecondaryAction = model::onExpireSecondaryAction,
        content = { SpotGridBotDetailsContent(model) },
        bottomSheetsContent = {
            val uiModel = model.uiModel.collectAsState().value

            SpotGridBotDetailsSheets(
                editAdvancedSettingsSheetState,
                orderFilterSheetState,
                dateSelectorSheetState,
                spotOrderDetailsSheetState,
                model,
                navHostController
            )

            // Keep each sheet in sync with the value requested by the ui model
            LaunchedEffect(uiModel.editAdvancedSettingsSheetState) {
                // Only Expanded and Collapsed drive the sheet; any other requested value leaves it
                // where the user put it.
                when (uiModel.editAdvancedSettingsSheetState) {
                    BottomSheetValue.Expanded -> editAdvancedSettingsSheetState.expand()
                    // Collapsed maps to hide(), so the sheet closes fully rather than resting in a
                    // collapsed position.
                    BottomSheetValue.Collapsed -> editAdvancedSettingsSheetState.hide()
                    else -> Unit
                }
            }
            LaunchedEffect(uiModel.dateSelectorSheetState) {
                when (uiModel.dateSelectorSheetState) {
                    BottomSheetValue.Expanded -> dateSelectorSheetState.expand()
                    BottomSheetValue.Collapsed -> dateSelectorSheetState.hide()
                    else -> Unit
                }
            }
            LaunchedEffect(uiModel.spotOrderDetailsSheetState) {
                when (uiModel.spotOrderDetailsSheetState) {
                    BottomSheetValue.Expanded -> spotOrderDetailsSheetState.expand()
                    BottomSheetValue.Collapsed -> spotOrderDetailsSheetState.hide()
                    else -> Unit
                }
            }
            LaunchedEffect(uiModel.orderFilterSheetState) {
                when (uiModel.orderFilterSheetState) {
                    BottomSheetValue.Expanded -> orderFilterSheetState.expand()
                    BottomSheetValue.Collapsed -> orderFilterSheetState.hide()
                    else -> Unit
                }
            }
        }
    )
}

/**
 * Builds an approximate amount label such as "≈ +1,234 USDT", coloured by the sign of the amount.
 */
@Composable
fun approxAmountText(
    amount: BigDecimal,
    symbol: String,
): AnnotatedString {
    // Zero is neither profit nor loss, so it falls through to the neutral palette colour.
    val isProfitTheme = amount.isGreaterThan(BigDecimal.ZERO)
    val isLossTheme = amount.isLessThan(BigDecimal.ZERO)

    val color = when {
        isProfitTheme -> textPalette9.main
        isLossTheme -> textPalette10.main
        else -> Bit24Theme.palette.main
    }
    return buildAnnotatedString {
        withStyle(style = SpanStyle(color = color)) {
            append("\u2248 ")
            // A plus sign is added only for positive amounts, because negative amounts already
            // carry their own minus from toPlainString.
            if (isProfitTheme) append("+")
            // The amount is truncated to whole units before grouping, so 1234.9 shows as "1,234"
            // and -0.7 may show without any visible minus sign.
            val amountFormatted = amount.toPlainString().truncateDecimals(0).formatWithGrouping()
            append("$amountFormatted $symbol")
        }
    }
}
