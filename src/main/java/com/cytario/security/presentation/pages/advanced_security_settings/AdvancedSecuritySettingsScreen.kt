/*
 * Draws the advanced security settings page from the view model's state and sends every user
 * gesture back as an AdvancedSecuritySettingsAction. AdvancedSecuritySettingsScreen obtains the
 * view model and hands its state flow, one-off event flow and onAction to
 * AdvancedSecuritySettingsScreenContent. That function collects the state and passes it to
 * CommonScreen, which draws the body for each model. The body only reads the model: row switches
 * are derived from its flags, and the password sheet and whitelist dialog appear only while their
 * model fields ask for them. Nothing here edits the model; any change has to come back from the
 * view model as a new model.
 */
package com.cytario.security.presentation.pages.advanced_security_settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.window.Dialog
import com.cytario.core.domain.model.profile.WhitelistStatus
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.Bit24SwitchButton
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.util.AdvancedSecuritySettingType
import com.cytario.security.presentation.util.advancedSecuritySettingTypes
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes its view model from Hilt by default, scoped to the current ViewModelStoreOwner, and reads
 * the nav controller from LocalNavController.
 */
@Composable
fun AdvancedSecuritySettingsScreen(
    viewModel: AdvancedSecuritySettingsViewModel = hiltViewModel(),
) {
    // The controller was read from LocalNavResumedState, which holds a Boolean, so the cast
    // failed (mended: the screen's nav controller); the actions went to reduceState, which this
    // view model leaves empty (mended: onAction, which it handles).
    val navController = LocalNavController.current
    // Content gets only the two flows and the action callback, so it never touches the view model
    // directly and every user action reaches onAction.
    AdvancedSecuritySettingsScreenContent(
        navController = navController,
        state = viewModel.uiState,
        singleEventFlow = viewModel.looseStateFlow,
        sendAction = viewModel::onAction
    )
}

/**
 * Collects the state, hands toolbar, refresh and one-off events to CommonScreen, and draws the
 * body for each model it receives; navController may be null.
 */
@Composable
fun AdvancedSecuritySettingsScreenContent(
    navController: NavHostController?,
    state: StateFlow<UiState<AdvancedSecuritySettingsModel>>,
    singleEventFlow: Flow<LooseState<AdvancedSecuritySettingsModel>>,
    sendAction: (AdvancedSecuritySettingsAction) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val keyBoardController = LocalSoftwareKeyboardController.current
    // Collected only while the lifecycle is at least STARTED; this local shadows the state
    // parameter, so below this line state is the Compose State, not the flow.
    val state = state.collectAsStateWithLifecycle()

    // Refresh and the toolbar's back button both travel as actions, so the view model decides what
    // they do.
    CommonScreen(
        navController = navController,
        uiState = state,
        events = singleEventFlow,
        onAction = sendAction,
        onRefresh = { sendAction(AdvancedSecuritySettingsAction.OnRefresh) },
        topBar = {
            Bit24ProToolbar(titleResId = R.string.advancedSecuritySettings, onDismiss = { sendAction(AdvancedSecuritySettingsAction.NavigateBack) })
        },
        content = { model ->
            val passwordSheetState = rememberBottomSheetState()
            // Keeps the password sheet in sync with the model.
            LaunchedEffect(model.isPasswordSheetExpanded) {
                // Keyed on the flag, the effect runs on first composition and again only when the
                // flag changes, and each new run cancels the one before; a model that starts with
                // the sheet closed therefore calls collapse once at start.
                if (model.isPasswordSheetExpanded) {
                    passwordSheetState.expand()
                } else {
                    passwordSheetState.collapse()
                }
            }
            AdvancedSecuritySettingsBody(
                model = model,
                passwordSheetState = passwordSheetState,
                sendAction = sendAction,
            )
        }
    )
}

/**
 * The settings (source form of AdvancedSecuritySettingsContent): a row for each of
 * advancedSecuritySettingTypes with its switch where it has one, the password sheet that turns the
 * password for transactions off, and the whitelist's warning dialog.
 */
@Composable
private fun AdvancedSecuritySettingsBody(
    model: AdvancedSecuritySettingsModel,
    passwordSheetState: BottomSheetState,
    sendAction: (AdvancedSecuritySettingsAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // One row per entry of advancedSecuritySettingTypes, in that list's order; the when below
        // has no else branch, so any new setting type needs its own case here.
        advancedSecuritySettingTypes.forEach { type ->
            val switchState = when (type) {
                // Anti-phishing shows as on exactly when a phrase exists; the model keeps no
                // separate switch state for it.
                AdvancedSecuritySettingType.AntiPhishingProtection -> if (model.hasAntiPhishingPhrase) SwitchState.Activated else SwitchState.Deactivated
                // Only WhitelistStatus.Activated turns this switch on; the default DeActivated, or
                // any other status, shows it off.
                AdvancedSecuritySettingType.SafeWithdraws -> if (model.whitelistStatus == WhitelistStatus.Activated) SwitchState.Activated else SwitchState.Deactivated
                // The password switch is the only one read straight from a stored state, so it
                // shows whatever the view model last set rather than a derived value.
                AdvancedSecuritySettingType.PasswordForTransactions -> model.passwordSwitchState
                // A null state means the row gets no switch and acts only as a clickable entry.
                AdvancedSecuritySettingType.WalletAddresses -> null
            }
            // Tapping anywhere in the row sends the same OnMenuItemClicked as the switch, so the
            // view model decides for each type what a tap means.
            Row(
                modifier = Modifier.fillMaxWidth().clickable { sendAction(AdvancedSecuritySettingsAction.OnMenuItemClicked(type)) }
                    .padding(currentProDimensions.horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Bit24ProImage(modifier = Modifier.size(currentProDimensions.iconButtonSize), resId = type.iconRes)
                // weight(1f) gives the texts the width left after the icon and switch, which
                // pushes the switch to the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Bit24ProText(text = stringResource(type.titleRes), style = currentTypography.body2)
                    Bit24ProText(text = stringResource(type.descriptionRes), style = currentTypography.caption)
                }
                if (switchState != null) {
                    // The switch's state comes only from the model, so after a tap it shows a new
                    // position once the view model sends a model that changes it.
                    Bit24SwitchButton(state = switchState, viewState = model.passwordSwitchViewState) {
                        sendAction(AdvancedSecuritySettingsAction.OnMenuItemClicked(type))
                    }
                }
            }
        }
    }
    // The sheet is composed only while the flag is true, the same flag the LaunchedEffect above
    // uses to expand it, and setting the flag to false removes the sheet from composition.
    if (model.isPasswordSheetExpanded) {
        Bit24ProBottomSheet(sheetState = passwordSheetState, onDismiss = { sendAction(AdvancedSecuritySettingsAction.OnDismissPasswordSheet) }) {
            Column(modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding)) {
                // The field shows model.password, and edits go out as OnEnteredPassword, so typed
                // text appears only once the view model writes it back into the model.
                Bit24ProNewTextField(
                    text = model.password,
                    placeholderRes = R.string.enterPassword,
                    visualTransformation = PasswordVisualTransformation(),
                    infoType = model.error,
                    onValueChanged = { sendAction(AdvancedSecuritySettingsAction.OnEnteredPassword(it)) },
                )
                // OnDisablePassword carries no password, so the view model has to use the one
                // already held in the model from earlier OnEnteredPassword actions.
                Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.confirm), viewState = model.passwordButtonState) {
                    sendAction(AdvancedSecuritySettingsAction.OnDisablePassword)
                }
            }
        }
    }
    // Read into a local so the null check below applies to the same value the dialog then reads
    // its resources from.
    val dialog = model.whitelistWarningDialog
    if (dialog != null) {
        // Outside taps and back presses send OnDismissDialog, while the button sends
        // OnDialogActionButtonClicked; the dialog stays until the model's whitelistWarningDialog
        // becomes null.
        Dialog(onDismissRequest = { sendAction(AdvancedSecuritySettingsAction.OnDismissDialog) }) {
            Column(
                modifier = Modifier.fillMaxWidth().background(Bit24Theme.currentColorSystem.background).padding(currentProDimensions.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            ) {
                // Title, message and button all come from the dialog type, so each kind of warning
                // carries its own texts.
                Bit24ProText(text = stringResource(dialog.titleRes), style = currentTypography.body2)
                Bit24ProText(text = stringResource(dialog.messageRes), style = currentTypography.caption)
                Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = dialog.buttonRes) {
                    sendAction(AdvancedSecuritySettingsAction.OnDialogActionButtonClicked)
                }
            }
        }
    }
}
