/*
 * Shows the security settings page. The entry composable collects the view model's UI state and
 * passes that state, the side-effect flow and sendAction into a stateless content composable.
 * Every gesture on the page becomes a SecuritySettingsUiAction sent through onAction. Whether the
 * warning sheet, the disable-all dialog or the PIN dialog shows is read only from flags in
 * SecuritySettingsUiModel. The screen never hides one itself; it sends a dismiss action instead.
 * The cards, boxes and toggles scroll inside a Column, while the sheet and dialogs sit outside it
 * in the same content slot.
 */
package com.cytario.security.presentation.pages.security_settings

import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialog
import com.cytario.security.presentation.util.biometric.PinCodeProcessState

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Nfc
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.proDimensions

import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.testTag
import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.components.DisableAllSecuritySettingsDialog
import com.cytario.security.presentation.components.MenuBoxItem
import com.cytario.security.presentation.components.SecurityMenuItem
import com.cytario.security.presentation.components.SecurityToggleItem
import com.cytario.security.presentation.components.SecurityWarningSheet
import com.cytario.security.presentation.components.UserActivitiesBox
import com.cytario.security.presentation.util.SecurityActionDialogType
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R

/**
 * By default the view model comes from Hilt, scoped to the nearest ViewModelStoreOwner. Passing
 * one in lets the screen run with another instance.
 */
@Composable
fun SecuritySettingsScreen(
    viewModel: SecuritySettingsViewModel = hiltViewModel()
) {

    // The controller is not used here; it is handed unchanged to CommonScreen through the content
    // composable.
    val navController = LocalNavController.current

    // Collection stops while the lifecycle is below STARTED. The State object, not its value, is
    // passed down, so the value is read inside CommonScreen and a change recomposes from there.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    SecuritySettingsScreenContent(
        navController = navController,
        uiState = uiState,
        sideEffects = viewModel.looseStateFlow,
        onAction = viewModel::sendAction
    )
}

/**
 * Takes plain state, a flow and a callback instead of the view model, so it can be driven by any
 * state and action sink.
 */
@Composable
private fun SecuritySettingsScreenContent(
    navController: NavHostController?,
    uiState: State<UiState<SecuritySettingsUiModel>>,
    sideEffects: Flow<LooseState<SecuritySettingsUiModel>>,
    onAction: (SecuritySettingsUiAction) -> Unit
) {

    // Back navigation goes through the view model as NavigateBack instead of calling the nav
    // controller directly.
    CommonScreen(
        uiState = uiState,
        events = sideEffects,
        navController = navController,
        onAction = onAction,
        onRefresh = { onAction(SecuritySettingsUiAction.OnRefresh) },
        topBar = {
            Bit24ProToolbar(titleResId = R.string.securitySettings, showDivider = true, onDismiss = { onAction(SecuritySettingsUiAction.NavigateBack) })
        },
    ) { model ->
        Column(
            modifier = Modifier
                .verticalScroll(state = rememberScrollState())
        ) {
            // Only these sections scroll. The sheets and the PIN dialog below are outside the
            // Column, so they stay in place when the list scrolls.
            SecuritySettingsSections(
                model = model,
                onAction = onAction
            )
        }
        SecuritySettingsSheets(
            model = model,
            onAction = onAction
        )
        // With a PIN set, its settings open only after it is entered again (OnPinCodeMenuClicked).
        if (model.showPinCodeDialog) {
            // The process state is fixed to Confirming. A correct PIN sends OnPinCodeIsCorrect.
            // Dismiss, back and logout each send OnDismissPinCodeDialog first, and logout then
            // sends OnLoggedOut, so the dialog flag is cleared before the logout action.
            PinCodeDialog(
                onSuccess = { onAction(SecuritySettingsUiAction.OnPinCodeIsCorrect) },
                onDismiss = { onAction(SecuritySettingsUiAction.OnDismissPinCodeDialog) },
                onLogout = {
                    onAction(SecuritySettingsUiAction.OnDismissPinCodeDialog)
                    onAction(SecuritySettingsUiAction.OnLoggedOut)
                },
                processState = PinCodeProcessState.Confirming,
                onBackClicked = { onAction(SecuritySettingsUiAction.OnDismissPinCodeDialog) },
            )
        }
    }
}

/**
 * The four method cards (Google, password, SMS, email) two by two, the PIN code and advanced
 * settings boxes, the login confirmations (SMS, email, Google) and the last login.
 */
@Composable
private fun SecuritySettingsSections(
    model: SecuritySettingsUiModel,
    onAction: (SecuritySettingsUiAction) -> Unit
) {
    // Each row holds two cards with weight 1f, so they split the padded width evenly.
    Row(modifier = Modifier.padding(horizontal = proDimensions.horizontalPadding), verticalAlignment = Alignment.CenterVertically) {
        // Enable and edit send the card's state, but delete sends a SecurityActionDialogType,
        // which the warning sheet later gets back as model.securityActionDialogType.
        SecurityMenuItem(
            modifier = Modifier.weight(1f).testTag("securitySettings:google"),
            state = model.googleSecurityState,
            onEnable = { onAction(SecuritySettingsUiAction.OnEnableSettingsClicked(model.googleSecurityState)) },
            onPrimaryClick = { onAction(SecuritySettingsUiAction.OnEditSettingsClicked(model.googleSecurityState)) },
            onSecondaryClick = { onAction(SecuritySettingsUiAction.OnDeleteSettingsClicked(SecurityActionDialogType.GoogleAuthDelete)) },
        )
        // The password card reacts only to its primary click; enable and secondary clicks are
        // empty lambdas.
        SecurityMenuItem(
            modifier = Modifier.weight(1f).testTag("securitySettings:password"),
            state = model.passwordSecurityState,
            onEnable = {},
            onPrimaryClick = { onAction(SecuritySettingsUiAction.OnEditSettingsClicked(model.passwordSecurityState)) },
            onSecondaryClick = {},
        )
    }
    HorizontalDivider()
    Row(modifier = Modifier.padding(horizontal = proDimensions.horizontalPadding), verticalAlignment = Alignment.CenterVertically) {
        // All three callbacks are empty, so the SMS card only displays its state.
        SecurityMenuItem(
            modifier = Modifier.weight(1f),
            state = model.smsTwoFaSecurityState,
            onEnable = {},
            onPrimaryClick = {},
            onSecondaryClick = {},
        )
        SecurityMenuItem(
            modifier = Modifier.weight(1f),
            state = model.emailAuthSecurityState,
            onEnable = { onAction(SecuritySettingsUiAction.OnEnableSettingsClicked(model.emailAuthSecurityState)) },
            onPrimaryClick = { onAction(SecuritySettingsUiAction.OnEditSettingsClicked(model.emailAuthSecurityState)) },
            onSecondaryClick = { onAction(SecuritySettingsUiAction.OnDeleteSettingsClicked(SecurityActionDialogType.EmailAuthDelete)) },
        )
    }
    HorizontalDivider()
    Spacer(modifier = Modifier.height(proDimensions.sectionSpacing))
    // The PIN box sends only the click; opening the PIN dialog first is decided through the
    // model's showPinCodeDialog flag.
    MenuBoxItem(nameRes = R.drawable.pin_code, contentRes = R.string.pincode, isNew = false, onMenuClicked = { onAction(SecuritySettingsUiAction.OnPinCodeMenuClicked) })
    Spacer(modifier = Modifier.height(proDimensions.itemSpacing))
    MenuBoxItem(nameRes = R.drawable.shield_tick, contentRes = R.string.advancedSecuritySettings, isNew = true, onMenuClicked = { onAction(SecuritySettingsUiAction.OnAdvancedSecuritySettingsClicked) })
    Spacer(modifier = Modifier.height(proDimensions.sectionSpacing))
    // actions.items decides which confirmation rows appear and in what order. The same snapshot is
    // captured by every toggle lambda below.
    val actions = model.securityActionsState
    // Each login confirmation row asks to turn its method on or off; the view model refuses to
    // turn off the last one that is on.
    actions.items.forEach { type ->
        val checked = when (type) {
            // There is no else branch. As an expression this when must be exhaustive, so a new
            // SecuritySettingMenuType case stops compilation here and in the two whens below until
            // it is handled.
            SecuritySettingMenuType.Sms -> actions.smsState
            SecuritySettingMenuType.Email -> actions.emailState
            SecuritySettingMenuType.Google -> actions.googleState
        }
        // The toggle sends the whole actions state, the type and the requested value !checked. For
        // example, an email row that is on asks for false. The switch shows the model's value, so
        // it only moves once the model changes.
        SecurityToggleItem(
            modifier = Modifier.testTag("securitySettings:login2fa:$type"),
            textRes = when (type) {
                SecuritySettingMenuType.Sms -> R.string.sms
                SecuritySettingMenuType.Email -> R.string.confirmLoginByEmail
                SecuritySettingMenuType.Google -> R.string.confirmLoginByAuthenticator
            },
            checked = checked,
            viewState = when (type) {
                SecuritySettingMenuType.Sms -> actions.smsViewState
                SecuritySettingMenuType.Email -> actions.emailViewState
                SecuritySettingMenuType.Google -> actions.googleViewState
            },
            onToggleClicked = { onAction(SecuritySettingsUiAction.OnToggleSecurityAction(actions, type, !checked)) },
        )
    }
    HorizontalDivider()
    UserActivitiesBox(
        lastLoginTime = model.lastLoginTime.orPlaceholder("-"),
        lastLoginDate = model.lastLoginDate.orPlaceholder("-"),
        onClick = { onAction(SecuritySettingsUiAction.NavigateToActiveSessions) }
    )
    Spacer(modifier = Modifier.height(proDimensions.sectionSpacing))
}

/** The warning sheet before a change or delete, and the dialog when the last login confirmation would go off. */
@Composable
private fun SecuritySettingsSheets(
    model: SecuritySettingsUiModel,
    onAction: (SecuritySettingsUiAction) -> Unit
) {
    // The sheet state is remembered across recompositions. The LaunchedEffect below is the only
    // thing in this file that expands or collapses it.
    val sheetState = rememberBottomSheetState()
    // Keyed on the flag, the effect restarts whenever the flag flips, cancelling an expand or
    // collapse still running, and then moves the sheet to match.
    LaunchedEffect(model.showSecurityWarningSheet) {
        if (model.showSecurityWarningSheet) sheetState.expand() else sheetState.collapse()
    }
    // Every way out of the sheet, swipe included, sends DismissSecurityWarningSheet to clear the
    // flag. If the flag stayed true after a swipe, setting it true again would not change the key,
    // and the sheet would not reopen.
    Bit24ProBottomSheet(sheetState = sheetState, onDismiss = { onAction(SecuritySettingsUiAction.DismissSecurityWarningSheet) }) {
        // The action button sends the dismiss first, then OnModifySettingsClicked with the dialog
        // type from the model this composition read.
        SecurityWarningSheet(
            onDismissRequest = { onAction(SecuritySettingsUiAction.DismissSecurityWarningSheet) },
            type = model.securityActionDialogType,
            onActionBtnClicked = {
                onAction(SecuritySettingsUiAction.DismissSecurityWarningSheet)
                onAction(SecuritySettingsUiAction.OnModifySettingsClicked(model.securityActionDialogType))
            },
            onUnderstoodClicked = { onAction(SecuritySettingsUiAction.DismissSecurityWarningSheet) },
        )
    }
    // Shown only while the flag is true; its own dismissal sends the action that clears the flag.
    if (model.showDisableAllSecuritySettingsDialog) {
        DisableAllSecuritySettingsDialog(onDismiss = { onAction(SecuritySettingsUiAction.DismissDisableAllSecuritySettingsDialog) })
    }
}
