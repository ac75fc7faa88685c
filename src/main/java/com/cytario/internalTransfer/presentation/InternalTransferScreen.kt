/*
 * Builds the internal transfer screen in Compose. InternalTransferScreen connects the view model
 * to CommonScreen, owns the contact picker and the READ_CONTACTS permission flow, and hosts the
 * contacts-permission sheet. InternalTransferContent draws the form, and InternalTransferSheets
 * draws the three transfer sheets. Data moves one way: each composable reads an
 * InternalTransferUiModel, and every edit or tap leaves as an InternalTransferUiAction. The view
 * model answers with a new model, which drives the field text, the field states and the sheet
 * flags. Sheets are expanded and collapsed by LaunchedEffects keyed on those flags, so they follow
 * the model rather than local state.
 */
package com.cytario.internalTransfer.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.compose.ui.Modifier
import com.cytario.core.domain.asString
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.internalTransfer.presentation.component.ContactsPermissionBottomSheet
import com.cytario.internalTransfer.presentation.component.InternalTransferDetailsSheet
import com.cytario.internalTransfer.presentation.component.InviteFriendSheet
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R

/**
 * Send a coin to another user by mobile number: the coin's transferable balance, the receiver's
 * number, the amount (typed, or a share of the balance on the slider) and its limits; confirm
 * checks the receiver, shows the details sheet, then the trade password when the account asks for
 * it, and goes on to the second-factor step.
 */
@Composable
fun InternalTransferScreen(viewModel: InternalTransferViewModel = hiltViewModel()) {
    // The transferable balance is read each time the screen opens.
    LaunchedEffect(Unit) { viewModel.sendAction(InternalTransferUiAction.GetCoinAssetsData) }
    // The contacts button: with READ_CONTACTS granted the system picker opens, else the permission sheet;
    // a refusal shows the sheet again, whose accept then opens the app's settings.
    val context = LocalContext.current
    // The picker's result goes to InternalTransferCallback, together with the context and a
    // function that casts what it gets to InternalTransferUiAction and sends it to the view model.
    // Whatever the callback produces therefore reaches the view model as an action.
    val pickContact = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), InternalTransferCallback(0, context) { viewModel.sendAction(it as InternalTransferUiAction) })
    // ACTION_PICK on the phone-number content URI lists phone entries rather than whole contacts,
    // so the row the user picks carries a number.
    val pickIntent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
    // Records whether the latest permission request was refused. It stays false until a request
    // returns, then holds !granted after each one. remember keeps it across recompositions, but it
    // is lost when the screen leaves composition.
    val deniedPermanently = remember { mutableStateOf(false) }
    // Runs when the system permission dialog closes. A grant opens the picker at once, so the user
    // does not have to tap the icon again. A refusal shows the permission sheet again, and the
    // sheet's accept will now open settings.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        deniedPermanently.value = !granted
        if (granted) pickContact.launch(pickIntent) else viewModel.sendAction(InternalTransferUiAction.OnShowContactsPermissionSheet)
    }
    // The permission is checked at tap time, so a grant the user made in settings in the meantime
    // goes straight to the picker without the sheet.
    val onContactsClick: () -> Unit = {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) pickContact.launch(pickIntent)
        else viewModel.sendAction(InternalTransferUiAction.OnShowContactsPermissionSheet)
    }
    CommonScreen(
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.internal_transfer,
                subtitleResId = R.drawable.back,
                onEndClick = { viewModel.sendAction(InternalTransferUiAction.OnBackClicked) },
            )
        },
        bottomSheetContent = { model ->
            model?.let { InternalTransferSheets(it, viewModel::sendAction) }
            val contactsSheet = rememberBottomSheetState()
            LaunchedEffect(model?.contactsPermissionSheetState) {
                // A null model or any value other than Expanded collapses the sheet. Because the
                // effect is keyed on the flag, expand or collapse runs once per change rather than
                // on every recomposition.
                if (model?.contactsPermissionSheetState == BottomSheetValue.Expanded) contactsSheet.expand() else contactsSheet.collapse()
            }
            Bit24ProBottomSheet(sheetState = contactsSheet, onDismiss = { viewModel.sendAction(InternalTransferUiAction.OnDismissContactsPermissionSheet) }) {
                // Accept first tells the view model. After a refusal it opens this app's page in
                // the system settings, where the permission can be switched on by hand; otherwise
                // it asks for the permission again. The Uri built from the scheme package and the
                // app's own package name is what points the settings screen at this app.
                ContactsPermissionBottomSheet(
                    onDismiss = { viewModel.sendAction(InternalTransferUiAction.OnDismissContactsPermissionSheet) },
                    onAcceptClicked = {
                        viewModel.sendAction(InternalTransferUiAction.OnAcceptContactPermission)
                        if (deniedPermanently.value) context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
                        else permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                    },
                )
            }
        },
        content = { model -> InternalTransferContent(model, viewModel::sendAction, onContactsClick) },
    )
}

/**
 * Draws the form from the model and turns every edit or tap into an action. Its only local state
 * is the remembered amount handler, which is rebuilt only when onAction changes. The pattern given
 * to that handler accepts 12.5, 12. and .5, but rejects 1.2.3 and 1,5.
 */
@Composable
fun InternalTransferContent(model: InternalTransferUiModel, onAction: (InternalTransferUiAction) -> Unit, onContactsClick: () -> Unit) {
    // Digits with at most one point; the coin's decimal places are checked by the view model.
    val amountInput = remember(onAction) { InternalTransferCallback(1, Regex("^[0-9]*\\.?[0-9]*$")) { onAction(it as InternalTransferUiAction) } }
    Column(
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        // Nulls become empty text and the two parts are joined by a space. For example, 0.5 and
        // USDT give 0.5 USDT, and two nulls leave a lone space.
        Bit24ProText(
            text = "${model.availableBalance.orEmpty()} ${model.coinSymbol.orEmpty()}",
            style = currentTypography.subtitle2,
            color = Bit24Theme.currentColorSystem.textPrimary,
        )
        // Each typed change is sent whole as OnReceiverMobileEntered. The address-book icon runs
        // the screen's onContactsClick.
        Bit24ProNewTextField(
            text = model.receiverMobile,
            labelRes = R.string.receiver,
            keyboardType = KeyboardType.Phone,
            infoType = model.mobileNumberInfoType,
            showIcon = true,
            iconRes = R.drawable.address_book,
            onIconClick = onContactsClick,
            onValueChanged = { onAction(InternalTransferUiAction.OnReceiverMobileEntered(it)) },
        )
        // Changes pass through amountInput rather than going straight to onAction. The coin symbol
        // appears as a suffix, as in 25 USDT.
        Bit24ProNewTextField(
            text = model.amount,
            labelRes = R.string.amount,
            keyboardType = KeyboardType.Decimal,
            infoType = model.amountFieldInfoType,
            showSuffix = true,
            suffix = model.coinSymbol,
            onValueChanged = { amountInput(it) },
        )
        // The slider works in percent, from 0 to 100, with no steps, so a drag can send fractional
        // values such as 37.5. The thumb shows model.sliderValue, so it moves only as far as the
        // view model sets that value.
        Slider(
            value = model.sliderValue,
            valueRange = 0f..100f,
            onValueChange = { onAction(InternalTransferUiAction.OnSliderValueChanged(it)) },
        )
        // The tap only sends OnMainConfirmClicked; everything that follows is decided by the view
        // model.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.confirm,
            viewState = model.confirmButtonState,
            onClick = { onAction(InternalTransferUiAction.OnMainConfirmClicked) },
        )
    }
}

/** The details sheet before sending, the trade-password sheet and the invite sheet; each follows its model flag. */
@Composable
fun InternalTransferSheets(model: InternalTransferUiModel, onAction: (InternalTransferUiAction) -> Unit) {
    // Each sheet has its own remembered state, so recomposition does not reset it. The effects
    // below move each state to match its model flag.
    val detailsSheet = rememberBottomSheetState()
    val passwordSheet = rememberBottomSheetState()
    val inviteSheet = rememberBottomSheetState()
    // Any value other than Expanded collapses the sheet, and the effect runs only when the flag
    // changes.
    LaunchedEffect(model.withdrawDetailsConfirmSheetState) {
        if (model.withdrawDetailsConfirmSheetState == BottomSheetValue.Expanded) detailsSheet.expand() else detailsSheet.collapse()
    }
    LaunchedEffect(model.passwordSheetState) {
        if (model.passwordSheetState == BottomSheetValue.Expanded) passwordSheet.expand() else passwordSheet.collapse()
    }
    LaunchedEffect(model.inviteSheetState) {
        if (model.inviteSheetState == BottomSheetValue.Expanded) inviteSheet.expand() else inviteSheet.collapse()
    }
    // An empty receiver number, a null invite code or a null link each show as a dash, and the
    // copy buttons then copy that dash.
    Bit24ProBottomSheet(sheetState = inviteSheet, onDismiss = { onAction(InternalTransferUiAction.OnDismissInviteSheet) }) {
        InviteFriendSheet(
            receiverMobile = model.receiverMobile.ifEmpty { "-" },
            inviteCode = model.inviteCode ?: "-",
            inviteLink = model.inviteLink ?: "-",
            onCopyClicked = { onAction(InternalTransferUiAction.OnCopyClicked(it)) },
            onDismiss = { onAction(InternalTransferUiAction.OnDismissInviteSheet) },
        )
    }
    // An empty fee shows as 0. When a verification result exists, the receiver line adds it in
    // parentheses after the number, as in the number followed by (X); otherwise it is the bare
    // number.
    Bit24ProBottomSheet(sheetState = detailsSheet, onDismiss = { onAction(InternalTransferUiAction.OnDismissWithdrawDetailsSheetClicked) }) {
        InternalTransferDetailsSheet(
            coinPersianName = model.coinPersianName.orEmpty(),
            coinSymbol = model.coinSymbol.orEmpty(),
            amount = model.amount,
            fee = model.fee.ifEmpty { "0" },
            receiverMobile = model.receiverMobile + (model.verificationResult?.let { " (" + it.asString() + ")" } ?: ""),
            onDismiss = { onAction(InternalTransferUiAction.OnDismissWithdrawDetailsSheetClicked) },
            onAcceptClicked = { onAction(InternalTransferUiAction.OnConfirmDetailsClicked) },
        )
    }
    // The password sheet's button uses the same confirmButtonState as the form's confirm button,
    // so both buttons always show the same state.
    Bit24ProBottomSheet(sheetState = passwordSheet, onDismiss = { onAction(InternalTransferUiAction.OnDismissPasswordSheetClicked) }) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        ) {
            Bit24ProNewTextField(
                text = model.password,
                labelRes = R.string.password,
                isPassword = true,
                infoType = model.passwordFieldInfoType,
                onValueChanged = { onAction(InternalTransferUiAction.OnPasswordEntered(it)) },
            )
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                text = R.string.confirm,
                viewState = model.confirmButtonState,
                onClick = { onAction(InternalTransferUiAction.OnConfirmPasswordClicked) },
            )
        }
    }
}
