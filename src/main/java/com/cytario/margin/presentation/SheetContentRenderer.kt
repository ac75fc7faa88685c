/*
 * Shows one of three pieces of composable content, chosen by mode, using two untyped values that
 * invoke casts according to that mode. In modes 0 and 1 the values must be a CoroutineScope and a
 * BottomSheetState, and the content is a full-width column holding the sheet body, a close
 * callback and a footer. In any other mode they must be a MarginTradeUiModel and a
 * MarginTradeViewModel, and the receiver must be a ColumnScope.
 */
package com.cytario.margin.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentTypography
import com.cytario.margin.presentation.component.BonusRulesContent
import com.cytario.margin.presentation.component.ZeroBalanceContent
import com.dokar.sheets.BottomSheetState
import com.google.android.gms.internal.mlkit_common.ColoredFooter
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content: the zero balance sheet (mode 0), the bonus rules sheet (mode 1)
 * or the login button of the empty view (other modes).
 */
class SheetContentRenderer(
    val mode: Int,
    val first: Any,
    val second: Any,
) : @Composable (Any) -> Unit {

    /**
     * The receiver is read only by the last branch. Modes 0 and 1 ignore it.
     */
    @Composable
    override fun invoke(receiver: Any) {
        when (mode) {
            0 -> renderZeroBalance(
                scope = first as CoroutineScope,
                state = second as BottomSheetState
            )
            1 -> renderBonusRules(
                scope = first as CoroutineScope,
                state = second as BottomSheetState
            )
            else -> (receiver as ColumnScope).renderEmptyView(
                uiState = first as MarginTradeUiModel,
                viewModel = second as MarginTradeViewModel
            )
        }
    }

    @Composable
    private fun renderZeroBalance(scope: CoroutineScope, state: BottomSheetState) {
        Column(
            modifier = Modifier.f(1.0F),
            verticalArrangement = Arrangement.c,
            horizontalAlignment = Alignment.n
        ) {
            // The close callback is remembered with scope and state as keys, so it is rebuilt only
            // when one of them changes.
            val onClose = remember(scope, state) {
                FilterChangeLambda(scope, state, mode = 1)
            }

            ZeroBalanceContent(null, onClose)

            ColoredFooter(Modifier, currentColorSystem.sheetFooter)
        }
    }

    @Composable
    private fun renderBonusRules(scope: CoroutineScope, state: BottomSheetState) {
        Column(
            modifier = Modifier.f(1.0F),
            verticalArrangement = Arrangement.c,
            horizontalAlignment = Alignment.n
        ) {
            // This matches the zero-balance sheet, except that the callback is built with mode 2.
            val onClose = remember(scope, state) {
                FilterChangeLambda(scope, state, mode = 2)
            }

            BonusRulesContent(null, onClose)

            ColoredFooter(Modifier, currentColorSystem.sheetFooter)
        }
    }

    /**
     * Renders nothing for a logged-in user.
     */
    @Composable
    private fun ColumnScope.renderEmptyView(
        uiState: MarginTradeUiModel,
        viewModel: MarginTradeViewModel
    ) {
        // Only guests are offered the login button
        if (!uiState.isLoggedIn) {
            Bit24ProNewButton(
                size = ButtonSize.Small,
                type = ButtonType.Fill(Bit24Theme.colors.buttonFill),
                text = R.string.loginOrRegister,
                textStyle = currentTypography.buttonLabel,
                textColor = Bit24Theme.colors.buttonContent,
                onClick = remember(viewModel) {
                    // The click handler is remembered per view model and built with mode 5.
                    MarginTradeLambda(viewModel, mode = 5)
                }
            )
        }
    }
}
