/*
 * Shows a bottom sheet that lists quote coins to choose from. SelectQuoteCoinBottomSheet gets its
 * view model from Hilt and collects its UI state with lifecycle awareness. It passes that state,
 * the view model's event flow and its sendAction to CommonScreen, which draws Content with each
 * state. Tapping a row sends OnSelectQuoteCoin back through sendAction. The row whose shown symbol
 * equals the selected base coin symbol is drawn at 0.4 alpha and cannot be clicked.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder

/**
 * Stateless list body: it reads only the given state and reports taps through sendAction, so the
 * view model owns every change to the selection.
 */
@Composable
fun Content(
    state: SelectQuoteCoinBottomSheetUiModel,
    sendAction: (SelectQuoteCoinBottomSheetUiActions) -> Unit,
) {
    LazyColumn {
        // Builds one row per entry in quoteCoinList, in list order; an empty list gives an empty
        // sheet.
        items(
            items = state.quoteCoinList,
        ) { item ->
            // Computed once per item; the base coin cannot be picked as quote coin.
            val isSelectedBase = remember {
                (state.selectedBaseCoinSymbol) == item.symbol.orPlaceholder("-") }

            // The click lambda is remembered with sendAction and item as keys, so it is rebuilt
            // only when one of them changes. Because enabled is tied to isSelectedBase, the base
            // coin's row never sends OnSelectQuoteCoin.
            Bit24ProClickableItem(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = remember(sendAction, item) {
                    { sendAction.invoke(SelectQuoteCoinBottomSheetUiActions.OnSelectQuoteCoin(item)) }
                },
                backgroundColor = Color.Unspecified,
                shape = RectangleShape,
                enabled = !isSelectedBase
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = currentProDimensions.verticalPadding,
                            horizontal = currentProDimensions.horizontalPadding
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 lets the text column take all width left over after the spacer and
                    // the fixed-size icon.
                    Column(
                        modifier = Modifier.weight(1F),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // This text is the same value that isSelectedBase compares, so the dimmed
                        // row is exactly the one whose shown symbol matches the base symbol.
                        StyledText(
                            text = item.symbol.orPlaceholder("-"),
                            style = currentTypography.symbolStyle,
                            color = if (isSelectedBase) Bit24Theme.colorSystem.textSecondary.copy(alpha = .4f) else  Bit24Theme.colorSystem.textPrimary,
                        )

                        // The disabled row keeps the tertiary color at 0.4 alpha. The symbol line
                        // above instead switches from primary to secondary text color.
                        StyledText(
                            text = item.faName.orPlaceholder("-"),
                            style = currentTypography.nameStyle,
                            color = if (isSelectedBase) Bit24Theme.colorSystem.textTertiary.copy(alpha = .4f) else Bit24Theme.colorSystem.textTertiary,
                        )
                    }

                    Spacer(modifier = Modifier.width(currentProDimensions.spacerWidth))

                    // The icon uses the same 0.4 alpha as the two text lines, so the whole
                    // disabled row looks faded.
                    Bit24ProAsyncImage(
                        modifier = Modifier
                            .size(currentProDimensions.iconSize)
                            .alpha(if (isSelectedBase) .4f else 1f),
                        model = item.icon,
                    )
                }
            }
        }
    }
}

/**
 * Screen entry point; the default parameter lets callers pass their own view model.
 */
@Composable
fun SelectQuoteCoinBottomSheet(
    viewModel: SelectQuoteCoinBottomSheetViewModel = hiltViewModel(),
) {
    val navController = LocalNavController.current
    // Collection pauses while the lifecycle is below its active state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // fillParent is false, so the sheet takes the height of its content rather than the full
    // parent.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        backgroundColor = Bit24Theme.colorSystem.bottomSheetBackground,
        fillParent = false,
        content = { state -> Content(state = state, sendAction = viewModel::sendAction) },
    )
}
