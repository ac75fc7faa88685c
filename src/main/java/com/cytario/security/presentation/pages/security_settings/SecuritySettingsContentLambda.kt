/*
 * Draws one part of the security settings screen from a SecuritySettingsUiModel, with the part
 * chosen by the integer given at construction. Every user interaction goes out through the single
 * onAction callback, wrapped in SecuritySettingsActionCallback or SecurityStateActionCallback
 * objects that carry a numeric selector, and the latter also carry the ui state. A null ui state
 * draws nothing in either branch. The overlay branch drives two bottom sheets from boolean flags
 * on the model and shows dialogs conditionally, while the list branch builds a scrolling column of
 * security items, menu boxes and an activity box.
 */
package com.cytario.security.presentation.pages.security_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.security.presentation.components.DisableAllSecuritySettingsDialog
import com.cytario.security.presentation.components.MenuBoxItem
import com.cytario.security.presentation.components.ObligateGoogleTwoFaMessageBox
import com.cytario.security.presentation.components.SecurityMenuItem
import com.cytario.security.presentation.components.SecurityMenuItemsView
import com.cytario.security.presentation.components.UserActivitiesBox
import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialog
import com.cytario.security.presentation.util.biometric.PinCodeProcessState
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.launch

// variant 0 renders the sheets and dialogs, any other value renders the settings list
class SecuritySettingsContentLambda(private val variant: Int, private val onAction: (SecuritySettingsUiAction) -> Unit) {
    /**
     * Invoked like a composable function, so it must run inside composition, and its callback
     * objects are memoized with remember keyed on onAction, plus uiState wherever the callback
     * captures it.
     */
    @Composable
    operator fun invoke(uiState: SecuritySettingsUiModel?, snackbarHostState: SnackbarHostState) {
        // variant is fixed at construction, so a given instance takes the same branch on every
        // call.
        when (variant) {
            0 -> {
                if (uiState != null) {
                    // The scope and both sheet states are remembered, so they persist across
                    // recompositions; sheetState belongs to the first sheet below and sheetState2
                    // to the second.
                    val scope = rememberCoroutineScope()
                    val sheetState = rememberBottomSheetState()
                    val sheetState2 = rememberBottomSheetState()
                    // the sheets follow the ui state on every recomposition
                    if (uiState.showSecurityWarningSheet) {
                        // Each pass through this code launches a new coroutine, so one
                        // recomposition with the flag set issues another expand call on an already
                        // expanded sheet.
                        scope.launch { sheetState.expand() }
                    } else {
                        scope.launch { sheetState.collapse() }
                    }
                    // The second sheet is driven by showRejectedAuthDialog rather than by a
                    // sheet-named flag.
                    if (uiState.showRejectedAuthDialog) {
                        scope.launch { sheetState2.expand() }
                    } else {
                        scope.launch { sheetState2.collapse() }
                    }

                    // The dismiss callback uses selector 15, and the content builds a
                    // SecuritySettingsContentCallback with onAction, uiState and 2, then invokes
                    // it directly with currentComposer and 0 inside the content lambda.
                    Bit24ProBottomSheet(
                        sheet = sheetState,
                        onDismiss = remember(onAction) { SecuritySettingsActionCallback(15, onAction) },
                        content = { SecuritySettingsContentCallback(onAction, uiState, 2).invoke(currentComposer, 0) }
                    )
                    // The dialog is only emitted while the flag is true, so hiding it depends on
                    // the model clearing the flag after the selector 16 action.
                    if (uiState.showDisableAllSecuritySettingsDialog) {
                        DisableAllSecuritySettingsDialog(onClick = remember(onAction) { SecuritySettingsActionCallback(16, onAction) })
                    }
                    if (uiState.showPinCodeDialog) {
                        // The dialog is always opened in the Confirming state here, and its four
                        // callbacks use selectors 17, 0, 1 and 2, while the modifier is passed
                        // explicitly as null.
                        PinCodeDialog(
                            onPinCodeDone = remember(onAction) { SecuritySettingsActionCallback(17, onAction) },
                            onPinCodeConfirm = remember(onAction) { SecuritySettingsActionCallback(0, onAction) },
                            onPinCodeCancel = remember(onAction) { SecuritySettingsActionCallback(1, onAction) },
                            state = PinCodeProcessState.Confirming,
                            onClose = remember(onAction) { SecuritySettingsActionCallback(2, onAction) },
                            modifier = null
                        )
                    }
                    // This sheet's content uses the two-argument SecuritySettingsContentCallback
                    // constructor, with uiState first and no selector, unlike the first sheet.
                    Bit24ProBottomSheet(
                        sheet = sheetState2,
                        onDismiss = remember(onAction) { SecuritySettingsActionCallback(3, onAction) },
                        content = { SecuritySettingsContentCallback(uiState, onAction).invoke(currentComposer, 0) }
                    )
                }
            }

            else -> {
                if (uiState != null) {
                    // Filling the screen and adding a remembered vertical scroll lets the list
                    // scroll when it is taller than the viewport.
                    Column(
                        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Both items get weight(1f), so they split the row width equally, and the
                        // padding puts itemSpacing only on the sides facing the divider.
                        Row(
                            modifier = Modifier.padding(horizontal = currentProDimensions.screenPadding),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The two state callbacks capture uiState and are keyed on it, so a
                            // new model rebuilds them; this item's third callback uses selector
                            // 10.
                            SecurityMenuItem(
                                Modifier.weight(1f).padding(end = currentProDimensions.itemSpacing),
                                uiState.googleSecurityState,
                                remember(onAction, uiState) { SecurityStateActionCallback(onAction, uiState, 0) },
                                remember(onAction, uiState) { SecurityStateActionCallback(onAction, uiState, 2) },
                                remember(onAction) { SecuritySettingsActionCallback(10, onAction) }
                            )
                            VerticalDivider(
                                modifier = Modifier.width(currentProDimensions.dividerThickness).height(currentProDimensions.dividerHeight),
                                color = Bit24Theme.currentColorSystem.outlineV
                            )
                            // The password item's third callback is an empty lambda, so that
                            // interaction has no effect here.
                            SecurityMenuItem(
                                Modifier.weight(1f).padding(start = currentProDimensions.itemSpacing),
                                uiState.passwordSecurityState,
                                remember(onAction, uiState) { SecurityStateActionCallback(onAction, uiState, 3) },
                                remember(onAction, uiState) { SecurityStateActionCallback(onAction, uiState, 4) },
                                {}
                            )
                        }
                        // This full-width divider is given the height of dividerThickness, so it
                        // draws as a thin line between the two item rows.
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth().height(currentProDimensions.dividerThickness),
                            color = Bit24Theme.currentColorSystem.outlineV
                        )
                        // Unlike the first row, this row fills the width before padding.
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.screenPadding),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            SecurityMenuItem(
                                Modifier.weight(1f).padding(end = currentProDimensions.itemSpacing),
                                uiState.smsTwoFaSecurityState,
                                remember(onAction, uiState) { SecurityStateActionCallback(onAction, uiState, 5) },
                                remember(onAction, uiState) { SecurityStateActionCallback(onAction, uiState, 6) },
                                {}
                            )
                            VerticalDivider(
                                modifier = Modifier.width(currentProDimensions.dividerThickness).height(currentProDimensions.dividerHeight),
                                color = Bit24Theme.currentColorSystem.outlineV
                            )
                            // This item's state callbacks use selectors 7 and 1, and its third
                            // callback uses selector 5.
                            SecurityMenuItem(
                                Modifier.weight(1f).padding(start = currentProDimensions.itemSpacing),
                                uiState.additionalSecurityState,
                                remember(onAction, uiState) { SecurityStateActionCallback(onAction, uiState, 7) },
                                remember(onAction, uiState) { SecurityStateActionCallback(onAction, uiState, 1) },
                                remember(onAction) { SecuritySettingsActionCallback(5, onAction) }
                            )
                        }
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth().height(currentProDimensions.dividerThickness),
                            color = Bit24Theme.currentColorSystem.outlineV
                        )
                        // The spacers use different dimension tokens, so each gap can be tuned
                        // separately.
                        Spacer(modifier = Modifier.height(currentProDimensions.screenPadding))
                        // Both menu boxes pass null as the first argument and differ in icon,
                        // label, the boolean flag and the selector, which is 6 here and 8 below.
                        MenuBoxItem(null, R.drawable.pin_code, R.string.pincode, false, remember(onAction) { SecuritySettingsActionCallback(6, onAction) })
                        Spacer(modifier = Modifier.height(currentProDimensions.menuBoxSpacing))
                        MenuBoxItem(null, R.drawable.shield_tick, R.string.advancedSecuritySettings, true, remember(onAction) { SecuritySettingsActionCallback(8, onAction) })
                        Spacer(modifier = Modifier.height(currentProDimensions.sectionTopSpacing))
                        // The section title is padded with screenPadding to line up with the rows
                        // above.
                        plainText(
                            Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.screenPadding),
                            stringResource(R.string.twoStepAuthorization),
                            currentTypography.sectionTitle
                        )
                        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
                        // spacedBy inserts sectionSpacing only between children, not before the
                        // first or after the last.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(currentProDimensions.sectionSpacing)
                        ) {
                            // The items view receives the actions state and a
                            // SecuritySettingsContentCallback built with selector 1, rebuilt
                            // whenever onAction or uiState changes.
                            SecurityMenuItemsView(uiState.securityActionsState, remember(onAction, uiState) { SecuritySettingsContentCallback(onAction, uiState, 1) })
                            HorizontalDivider(
                                modifier = Modifier.padding(horizontal = currentProDimensions.screenPadding),
                                color = Bit24Theme.currentColorSystem.outlineV
                            )
                            ObligateGoogleTwoFaMessageBox()
                            // The last-login time and date are passed through orPlaceholder with
                            // "-", and the box's callback uses selector 9.
                            UserActivitiesBox(
                                null,
                                orPlaceholder(uiState.lastLoginTime, "-"),
                                orPlaceholder(uiState.lastLoginDate, "-"),
                                remember(onAction) { SecuritySettingsActionCallback(9, onAction) }
                            )
                        }
                        // This spacer adds sectionSpacing after the inner column, at the bottom of
                        // the scrolling content.
                        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
                    }
                }
            }
        }
    }
}
