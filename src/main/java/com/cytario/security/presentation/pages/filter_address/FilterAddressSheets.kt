/*
 * Builds the address filter screen as two composable lambdas that share three bottom sheet states
 * and one coroutine scope. The form lambda shows the current coin, withdraw type and address type
 * as drop downs; tapping one expands its sheet, and the cancel and apply buttons send actions
 * through the callback. The sheets lambda hosts the three selection sheets bound to those same
 * states, so both lambdas must be composed together for a tap to open anything. Both draw nothing
 * while the model is null.
 */
package com.cytario.security.presentation.pages.filter_address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.proDimensions
import com.dokar.sheets.BottomSheetState

import ir.myter.bit24.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The scope and the three sheet states are shared by both lambdas: the form only expands a sheet,
 * and the sheets lambda decides what the opened sheet holds. Each state must stay the same object
 * across both lambdas, or a tap would open no sheet.
 */
internal class FilterAddressSheets(
    private val scope: CoroutineScope,
    private val coinSheetState: BottomSheetState,
    private val withdrawTypeSheetState: BottomSheetState,
    private val addressTypeSheetState: BottomSheetState,
    private val onFilterAction: (FilterAddressAction) -> Unit
) {
    // Filter form: the three drop downs plus the cancel/apply buttons.
    val content: @Composable (FilterAddressModel?, SnackbarHostState) -> Unit = { state, _ ->
        if (state != null) {
            // The snackbar host parameter is not used by either lambda, and nothing is drawn until
            // the model is non-null.
            Column {
                Spacer(
                    modifier = Modifier
                        .height(proDimensions.spacingMdPro)
                )

                // With a coin chosen, the text is its Persian name followed by its symbol in
                // brackets, for example "name (BTC)", and isSelected is true. With no coin, it
                // shows the localized "all" string and isSelected is false. The click launches
                // expand() on the scope because the click callback cannot suspend.
                Bit24ProDropDown(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = proDimensions.spacingScreenDefaultPro
                        ),
                    titleRes = R.string.cryptoName,
                    selectedItem = state.coin?.let { coin ->
                        "${coin.persianName} (${coin.symbol})"
                    } ?: stringResource(id = R.string.all),
                    isSelected = state.coin != null,
                    leadingIcon = {
                        SelectedCoinIcon(state = state)
                    },
                    hintRes = R.string.all,
                    onClick = {
                        scope.launch { coinSheetState.expand() }
                    }
                )

                Spacer(
                    modifier = Modifier
                        .height(proDimensions.spacingLg)
                )

                // Always shows the title string resource of the current withdraw type, so some
                // value is expected to be set at all times. No isSelected flag is passed here,
                // unlike the coin drop down.
                Bit24ProDropDown(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = proDimensions.spacingScreenDefaultPro
                        ),
                    titleRes = R.string.withdrawType,
                    selectedItem = stringResource(id = state.withdrawType.title),
                    hintRes = R.string.choose,
                    onClick = {
                        scope.launch { withdrawTypeSheetState.expand() }
                    }
                )

                Spacer(
                    modifier = Modifier
                        .height(proDimensions.spacingLg)
                )

                // Works the same as the withdraw type drop down, but reads addressType and expands
                // its own sheet.
                Bit24ProDropDown(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = proDimensions.spacingScreenDefaultPro
                        ),
                    titleRes = R.string.addressType,
                    selectedItem = stringResource(id = state.addressType.title),
                    hintRes = R.string.choose,
                    onClick = {
                        scope.launch { addressTypeSheetState.expand() }
                    }
                )

                // The weight lets this Spacer take whatever height the Column has left after the
                // drop downs, which pushes the button row to the bottom.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )

                // spacedBy puts a fixed gap between the two buttons, and each button's weight of
                // one gives them equal widths.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(proDimensions.spacingScreenDefaultPro),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(
                        space = proDimensions.spacingMdPro
                    )
                )
                {
                    // Only sends OnCancelFilters through the callback. This composable does not
                    // reset the model or close any sheet itself.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Large,
                        button = ButtonType.Outline(
                            borderColor = Bit24Theme.colors.buttonOutlineBorder,
                            textColor = Bit24Theme.colors.buttonOutlineText
                        ),
                        titleRes = R.string.cancelFilters,
                        color = Bit24Theme.colors.cancelButtonContent,
                        onClick = {
                            onFilterAction(FilterAddressAction.OnCancelFilters)
                        }
                    )
                    // Sends OnApplyFilters, and the callback's owner acts on the current model.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Large,
                        button = ButtonType.Fill(gradient = Bit24Theme.colors.applyButtonBackground),
                        titleRes = R.string.applyFilter,
                        color = Bit24Theme.colors.applyButtonContent,
                        onClick = {
                            onFilterAction(FilterAddressAction.OnApplyFilters)
                        }
                    )
                }
            }
        }
    }

    // Selection sheets for coin, withdraw type and address type.
    val sheets: @Composable (FilterAddressModel?, SnackbarHostState) -> Unit = { state, _ ->
        if (state != null) {
            // Each sheet gets the same state object the matching drop down expands, plus the
            // scope, so its content can collapse the sheet after a choice. Choices go back through
            // onFilterAction.
            Bit24ProBottomSheet(state = coinSheetState) {
                CoinFilterSheetContent(
                    state = state,
                    scope = scope,
                    sheetState = coinSheetState,
                    onFilterAction = onFilterAction
                )
            }
            // Opened by the withdraw type drop down in the form.
            Bit24ProBottomSheet(state = withdrawTypeSheetState) {
                WithdrawTypeFilterSheetContent(
                    state = state,
                    scope = scope,
                    sheetState = withdrawTypeSheetState,
                    onFilterAction = onFilterAction
                )
            }
            // Opened by the address type drop down in the form.
            Bit24ProBottomSheet(state = addressTypeSheetState) {
                AddressTypeFilterSheetContent(
                    state = state,
                    scope = scope,
                    sheetState = addressTypeSheetState,
                    onFilterAction = onFilterAction
                )
            }
        }
    }
}
