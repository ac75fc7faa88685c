/*
 * Builds the crypto withdrawal screen: a scrolling form for the amount and the destination, plus
 * the bottom sheets and dialogs that confirm the withdrawal. WithdrawCryptoScreen takes state from
 * a Hilt view model and hands it to WithdrawCryptoScreenContent, which passes the sticky UiState,
 * the one-off LooseState events and the action callback to CommonScreen. The form and the sheets
 * only read WithdrawCryptoModel and report every input as a WithdrawCryptoUiAction; beyond the
 * remembered scroll and sheet states they hold nothing of their own. Whether a sheet is open
 * follows the model's show flags, which LaunchedEffects copy into the BottomSheetStates through
 * the three toggle helpers.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProQrCodeScanner
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.BuyMemoWarningDialog
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.slider.Bit24ProSlider
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.components.WhitelistDialogType
import com.cytario.security.presentation.components.WhitelistDisabledContent
import com.cytario.security.presentation.components.WhitelistEnabledContent
import com.cytario.security.presentation.components.WhitelistWarningDialog
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet.presentation.WalletConstants
import com.cytario.wallet.presentation.component.DepositInstructionItem
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Renders the whole form from one WithdrawCryptoModel and keeps no input state. Each keystroke,
 * slider move, focus change and tap becomes a WithdrawCryptoUiAction passed to onAction, and each
 * field shows whatever model value comes back. The model itself must be non-null, but the coin,
 * the network, the balance and the selected address inside it may each be null.
 */
@Composable
internal fun WithdrawCryptoForm(
    model: WithdrawCryptoModel,
    onAction: (WithdrawCryptoUiAction) -> Unit,
) {
    // Read here, during composition, because a CompositionLocal cannot be read inside the click
    // lambda; the submit button uses it to drop focus.
    val focusManager = LocalFocusManager.current
    // Both may be null before a coin or network is chosen, so every use below goes through a safe
    // call with a fallback.
    val selectedCoin = model.selectedCoin
    val network = model.selectedNetwork

    // The Box fills the screen while the Column inside scrolls, so the fields and the numbered
    // warnings at the end stay reachable on a short screen.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = currentProDimensions.horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        ) {
            // The coin and the network picked, with the network's fee and least withdrawal.
            Bit24ProText(
                text = "${selectedCoin?.symbol.orPlaceholder("-")} · ${network?.networkName.orPlaceholder("-")} (${network?.networkLayer.orPlaceholder("-")})",
                style = currentTypography.title4,
            )
            // Fee and minimum are printed as the network gives them. The fee's unit is the coin
            // symbol, and orEmpty leaves it blank when no coin is picked, unlike the "-"
            // placeholder used in the line above.
            Bit24ProText(
                text = "${stringResource(R.string.fee)}: ${network?.fee.orPlaceholder("-")} ${selectedCoin?.symbol.orEmpty()} · ${stringResource(R.string.minimum)}: ${network?.minWithdraw.orPlaceholder("-")}",
                style = currentTypography.caption,
                color = Bit24Theme.currentColorSystem.textSecondary,
            )
            // The alert line appears only when withdrawAlert is non-null; nothing takes its place
            // otherwise.
            model.withdrawAlert?.let { Bit24ProText(text = it, style = currentTypography.caption) }

            // The ThousandSeparatorTransformation only changes what is displayed, so
            // OnWithdrawAmountChanged receives the raw typed text.
            Bit24ProNewTextField(
                modifier = Modifier.onFocusChanged { onAction(WithdrawCryptoUiAction.OnAmountFieldFocusChanged(it.isFocused)) },
                text = model.withdrawAmount,
                labelRes = R.string.receivingCryptoAmount,
                placeholderRes = R.string.decimalZero,
                infoType = model.amountDescription,
                popupInfoType = model.popupInfoType,
                visualTransformation = ThousandSeparatorTransformation(),
                keyboardType = KeyboardType.Decimal,
                showSuffix = true,
                suffix = selectedCoin?.symbol.orPlaceholder("-"),
                onValueChanged = { onAction(WithdrawCryptoUiAction.OnWithdrawAmountChanged(it)) }
            )

            // The slider stays disabled until the balance has loaded, because a share of an
            // unknown balance cannot be turned into an amount.
            Bit24ProSlider(
                value = model.sliderValue,
                enabled = model.balanceViewState is ViewState.Content,
                onValueChange = {
                    onAction(WithdrawCryptoUiAction.OnWithdrawAmountPercentChanged(it))
                }
            )

            // With Arrangement.End both pieces sit at the right edge, the balance first and the
            // label after it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Loading shows "...", a failed load a retry with "---" instead of the balance.
                when (model.balanceViewState) {
                    // Loading and Failed are matched first; every other ViewState, Content
                    // included, falls to else and prints balance.available, with "0" passed as its
                    // placeholder.
                    ViewState.Loading -> Bit24ProText(text = "...", style = currentTypography.body2)
                    // Only the Failed state is clickable: a tap sends GetAssetDetails so the
                    // balance can be loaded again.
                    ViewState.Failed -> ClickableItem(onItemClicked = { onAction(WithdrawCryptoUiAction.GetAssetDetails) }) {
                        Bit24ProText(text = "--- ${selectedCoin?.symbol.orPlaceholder("-")}", style = currentTypography.body2)
                    }
                    else -> Bit24ProText(
                        text = "${model.balance?.available.orPlaceholder("0")} ${selectedCoin?.symbol.orPlaceholder("-")}",
                        style = currentTypography.body2,
                    )
                }
                // A fixed itemSpacing gap keeps the balance and its label from touching.
                Spacer(modifier = Modifier.width(currentProDimensions.itemSpacing))
                Bit24ProText(
                    text = R.string.available_balance_with_colon,
                    style = currentTypography.body2,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                )
            }

            // This divider and the one after the destination block frame the address part of the
            // form.
            HorizontalDivider(color = Bit24Theme.currentColorSystem.outlineTertiary)

            // Whitelisting replaces free address entry: users can only pick an address book
            // entry, add one or manage the book. Without it they type, scan or paste an address
            // and, if the network needs one, a memo, or pick a saved address.
            if (model.isWhitelistEnabled) WhitelistEnabledContent(
                enabled = model.addressBookIsNotEmpty,
                checked = model.selectedAddress != null,
                addressBook = model.selectedAddress,
                onManageAddressesClicked = { onAction(WithdrawCryptoUiAction.OnManageAddressesClicked) },
                onAddressBookClicked = { onAction(WithdrawCryptoUiAction.ShowAddressBookSheet) },
                onAddNewAddressClicked = { onAction(WithdrawCryptoUiAction.OnAddNewAddress) },
            )
            else WhitelistDisabledContent(
                modifier = Modifier,
                address = model.walletAddress,
                memo = model.memoOrTag,
                pastedText = network?.memoIdiom,
                infoType = model.walletDescription,
                enabled = network?.needMemo == 1,
                secondaryInfoType = model.memoDescription,
                onEnteredAddress = { onAction(WithdrawCryptoUiAction.OnEnteredWalletAddress(it)) },
                onEnteredMemo = { onAction(WithdrawCryptoUiAction.OnEnteredMemoOrTag(it)) },
                onOpenAddressBookClicked = { onAction(WithdrawCryptoUiAction.ShowAddressBookSheet) },
                onShowQrCodeScanner = { onAction(WithdrawCryptoUiAction.ShowQrCodeScanner) },
            )
            // In either mode, a picked address book entry is echoed as its title and address; null
            // parts print as empty strings, so an entry with neither leaves an almost blank line.
            model.selectedAddress?.let { Bit24ProText(text = "${it.title.orEmpty()} ${it.address.orEmpty()}", style = currentTypography.caption) }
            // Shown only while showEmptyAddressBookError is set; the model decides when, and the
            // form only reflects it.
            if (model.showEmptyAddressBookError) {
                Bit24ProText(text = R.string.pleaseSelectAddressBookNetwork, style = currentTypography.caption, color = Bit24Theme.currentColorSystem.textSecondary)
            }

            HorizontalDivider(color = Bit24Theme.currentColorSystem.outlineTertiary)

            // Read-only: the amount less the network's fee.
            Bit24ProNewTextField(
                text = model.totalAmount,
                labelRes = R.string.finalWithdrawAmount,
                viewState = ViewState.Disabled,
                readOnly = true,
                showSuffix = true,
                suffix = selectedCoin?.symbol,
                onValueChanged = {}
            )

            // The focus is cleared first, which closes the keyboard, then the inputs are checked
            // and the confirm sheet opens.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Large,
                text = R.string.requestWithdraw,
                viewState = model.buttonViewState,
                onClick = {
                    focusManager.clearFocus()
                    onAction(WithdrawCryptoUiAction.ShowWithdrawDialog(isForceMemo = true))
                }
            )

            // The warnings are numbered from 1, so index 0 shows "1". A warning's title resource
            // is used when set, otherwise its titleString; a warning with neither renders empty
            // text.
            WalletConstants.withdrawWarnings.forEachIndexed { index, warning ->
                DepositInstructionItem(
                    index = (index + 1).toString(),
                    info = AnnotatedString(warning.title?.let { stringResource(it) } ?: warning.titleString.orEmpty()),
                )
            }
        }
    }
}

/**
 * Entry point for navigation, with the view model supplied by Hilt. uiState is collected with
 * collectAsStateWithLifecycle, so collection pauses while the lifecycle is below STARTED.
 * looseStateFlow is passed on uncollected, and CommonScreen consumes it.
 */
@Composable
internal fun WithdrawCryptoScreen(
    navController: NavHostController,
    model: WithdrawCryptoViewModel = hiltViewModel()
) {
    WithdrawCryptoScreenContent(
        navController = navController,
        uiStickyState = model.uiState.collectAsStateWithLifecycle(),
        uiLooseStateFlow = model.looseStateFlow,
        sendAction = model::sendAction,
    )
}

/**
 * Depends only on a State, a Flow and an action callback, not on the view model, so any source of
 * these three can drive it. It owns the three BottomSheetStates and keeps them in step with the
 * model's show flags, while the sheets themselves are drawn in bottomSheetContent.
 */
@Composable
internal fun WithdrawCryptoScreenContent(
    navController: NavHostController,
    uiStickyState: State<UiState<WithdrawCryptoModel>>,
    uiLooseStateFlow: Flow<LooseState<WithdrawCryptoModel>>,
    sendAction: (WithdrawCryptoUiAction) -> Unit
) {
    // The sheet states are remembered here. Each LaunchedEffect restarts only when its own
    // visibility flag changes and then syncs that sheet to the flag.
    val scope = rememberCoroutineScope()
    // The states are created with remember, so the recompositions that each new model causes reuse
    // the same state objects instead of resetting the sheets.
    val passwordSheetState = rememberBottomSheetState()
    val addressBookSheetState = rememberBottomSheetState()
    val withdrawDialogState = rememberBottomSheetState()
    // uiModel is null until the state carries a model, and until then no effect runs.
    val model = uiStickyState.value.uiModel
    // The effects sit inside this check, so if the model turns null they leave composition and are
    // cancelled. When it returns they start again and re-apply the current flags.
    if (model != null) {
        // Each effect is keyed on its flag alone, so a model change that leaves the flag as it was
        // does not restart it, and an open sheet is not expanded again on every keystroke. The
        // model captured when the effect starts carries the same flag value it was keyed on.
        LaunchedEffect(model.showPasswordSheet) { passwordSheetToggle(model, passwordSheetState) }
        LaunchedEffect(model.showAddressBookSheet) { addressBookSheetToggle(model, addressBookSheetState) }
        LaunchedEffect(model.showWithdrawDialog) { withdrawDialogToggle(model, withdrawDialogState) }
    }
    // content is called with a non-null model, since WithdrawCryptoForm accepts no null, while
    // bottomSheetContent may receive null and then draws no sheet or dialog at all. onRefresh
    // sends OnRefresh.
    CommonScreen(
        navController = navController,
        uiState = uiStickyState,
        events = uiLooseStateFlow,
        onAction = sendAction,
        onRefresh = { sendAction(WithdrawCryptoUiAction.OnRefresh) },
        topBar = { Bit24ProToolbar(titleResId = R.string.withdrawCryptoToolbar) },
        content = { model -> WithdrawCryptoForm(model = model, onAction = sendAction) },
        bottomSheetContent = { model ->
            if (model == null) return@CommonScreen
            // Confirm: the amount, the fee, what arrives, and where to.
            BottomSheet(state = withdrawDialogState) {
                // Closing goes through the model: the action button sends DismissWithdrawDialog,
                // and the sheet collapses when showWithdrawDialog turns false, through the
                // LaunchedEffect above.
                CommonBottomSheet(title = stringResource(R.string.confirmWithdraw, ""), onActionButtonClicked = { sendAction(WithdrawCryptoUiAction.DismissWithdrawDialog) }) {
                    Bit24ProText(text = "${model.withdrawAmount} ${model.selectedCoin?.symbol.orEmpty()}", style = currentTypography.title4)
                    Bit24ProText(text = "${stringResource(R.string.fee)}: ${model.selectedNetwork?.fee.orEmpty()} · ${stringResource(R.string.finalWithdrawAmount)}: ${model.totalAmount}", style = currentTypography.caption)
                    // The destination shown is the picked address book entry when there is one,
                    // else the typed walletAddress, so one line serves both whitelist modes.
                    Bit24ProText(text = model.selectedAddress?.address ?: model.walletAddress, style = currentTypography.caption)
                    // Its look comes from dialogButtonViewState, which is separate from the form
                    // button's buttonViewState.
                    Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.confirm, viewState = model.dialogButtonViewState) {
                        sendAction(WithdrawCryptoUiAction.OnConfirmWithdraw)
                    }
                }
            }
            // The password asked for every action, when the user's settings ask for it.
            BottomSheet(state = passwordSheetState) {
                // The password text lives in the model like every other field: each keystroke
                // sends OnEnteredPassword, and the field redraws from model.password.
                CommonBottomSheet(title = stringResource(R.string.enter_password), onActionButtonClicked = { sendAction(WithdrawCryptoUiAction.DismissPasswordSheet) }) {
                    Bit24ProNewTextField(
                        text = model.password,
                        labelRes = R.string.enter_password,
                        infoType = model.passwordFieldInfoType,
                        isPassword = true,
                        onValueChanged = { sendAction(WithdrawCryptoUiAction.OnEnteredPassword(it)) }
                    )
                    // OnConfirmPassword carries no text, so the password checked is the one
                    // already held in the model.
                    Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.confirm, viewState = model.passwordButtonViewState) {
                        sendAction(WithdrawCryptoUiAction.OnConfirmPassword)
                    }
                }
            }
            // The saved addresses of the coin and network: whitelisted first.
            BottomSheet(state = addressBookSheetState) {
                // Whitelisted entries come first only because the two lists are concatenated. An
                // address present in both lists appears twice, and when both lists are empty only
                // the new address button shows.
                CommonBottomSheet(title = stringResource(R.string.addressList), onActionButtonClicked = { sendAction(WithdrawCryptoUiAction.DismissAddressBookSheet) }) {
                    // A new address: the sheet closes, then the address form opens (or the Google warning).
                    Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.newAddress) {
                        // Dismiss is sent before OnAddNewAddress, so the request to close the
                        // sheet reaches the model before the next step is asked for.
                        sendAction(WithdrawCryptoUiAction.DismissAddressBookSheet)
                        sendAction(WithdrawCryptoUiAction.OnAddNewAddress)
                    }
                    (model.whitelistAddresses + model.regularAddresses).forEach { address ->
                        ClickableItem(modifier = Modifier.fillMaxWidth(), onItemClicked = {
                            sendAction(WithdrawCryptoUiAction.OnSelectFromAddressBook(address))
                            sendAction(WithdrawCryptoUiAction.DismissAddressBookSheet)
                        }) {
                            // Each entry shows its title above its address, and null fields print
                            // as empty. A tap sends the selection first and then the dismiss.
                            Column(modifier = Modifier.fillMaxWidth().padding(currentProDimensions.itemSpacing)) {
                                Bit24ProText(text = address.title.orEmpty(), style = currentTypography.body2)
                                Bit24ProText(text = address.address.orEmpty(), style = currentTypography.caption)
                            }
                        }
                    }
                }
            }
            // The camera's QR scanner: a code read fills the address; declining the camera closes it.
            if (model.showQrCodeScanner) Dialog(
                onDismissRequest = { sendAction(WithdrawCryptoUiAction.DismissQrCodeScanner) },
                properties = DialogProperties(usePlatformDefaultWidth = false),
            ) {
                // A scanned code goes through OnEnteredWalletAddress unchanged, the same path as
                // typing, and the scanner then closes. A decline closes it first and then sends
                // OnCameraPermissionNotGranted. Because usePlatformDefaultWidth is false, the
                // dialog's width is not capped, and the padding here sets the scanner's inset.
                Bit24ProQrCodeScanner(
                    modifier = Modifier.padding(currentProDimensions.horizontalPadding),
                    onQrCodeScanned = {
                        sendAction(WithdrawCryptoUiAction.OnEnteredWalletAddress(it))
                        sendAction(WithdrawCryptoUiAction.DismissQrCodeScanner)
                    },
                    handleExceptionFun = {},
                    onDecline = {
                        sendAction(WithdrawCryptoUiAction.DismissQrCodeScanner)
                        sendAction(WithdrawCryptoUiAction.OnCameraPermissionNotGranted)
                    },
                )
            }
            // Adding an address needs the authenticator: its activation, or close.
            if (model.showGoogleWarning) WhitelistWarningDialog(
                type = WhitelistDialogType.GoogleWarning,
                onActionButtonClicked = { sendAction(WithdrawCryptoUiAction.OnGoogleWarningActionButtonClicked) },
                onDismissDialog = { sendAction(WithdrawCryptoUiAction.DismissGoogleWarning) },
            )
            // A network that needs a memo, withdrawn to without one: go on without it, or enter it.
            if (model.showMemoWarning) BuyMemoWarningDialog(
                onDismissRequest = { sendAction(WithdrawCryptoUiAction.OnDismissMemoWarningDialog) },
                onAcceptClicked = { sendAction(WithdrawCryptoUiAction.OnSkipMemoField) },
                onEnterMemoClicked = { sendAction(WithdrawCryptoUiAction.OnDismissMemoWarningDialog) },
            )
        }
    )
}
