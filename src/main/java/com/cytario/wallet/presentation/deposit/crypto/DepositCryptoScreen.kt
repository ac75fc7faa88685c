/*
 * Renders the crypto deposit screen. An upper scrolling column shows the chosen network, a QR
 * image, the deposit address and an optional memo, each with copy buttons. A bottom-aligned column
 * shows numbered warnings and, for non-private wallets, a transaction-id field.
 * DepositCryptoScreen collects the view model's sticky UiState and passes it, the loose event flow
 * and sendAction through DepositCryptoScaffold into CommonScreen. Every interaction goes up as a
 * DepositCryptoUiAction and nothing here changes the model, so dialogs and sheets open or close
 * only when a new model arrives with the matching flag changed.
 */
package com.cytario.wallet.presentation.deposit.crypto

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.wallet.presentation.component.HmstrMemoNoticeSheet
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.util.common.ext.replaceZeroWith
import com.cytario.wallet.presentation.WalletConstants
import com.cytario.wallet.presentation.component.DepositTrc20WaningDialog
import com.cytario.wallet.presentation.component.MemoImportanceNoticeDialog
import com.cytario.wallet.presentation.component.MemoQrCodeDialog
import com.cytario.wallet.presentation.component.DepositInstructionItem
import androidx.compose.ui.text.AnnotatedString
import com.dokar.sheets.DialogSheetBehaviors
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Stateless body of the screen: it draws only from model and reports every click or edit through
 * onAction.
 */
@Composable
fun DepositCryptoContent(
    model: DepositCryptoModel, onAction: (DepositCryptoUiAction) -> Unit
) {
    // Read here during composition because the copy actions carry a Context, and a composition
    // local cannot be read inside the click lambdas.
    val context = LocalContext.current

    // Both columns are stacked in this Box, so the bottom-aligned warnings column is drawn over
    // the lower part of the scrolling column.
    Box(modifier = Modifier.fillMaxSize()) {
        // The bottom padding depends on isPrivateWallet: horizontalPadding for private wallets,
        // badgeSize otherwise.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = if (model.isPrivateWallet) Bit24Theme.currentProDimensions.horizontalPadding else Bit24Theme.currentProDimensions.badgeSize)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //NETWORK
            Bit24ProText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.chosenNetwork),
                style = Bit24Theme.currentTypography.body3,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textAlign = TextAlign.Center,
            )

            // Example: networkLayer "A" and networkName "B" give "A (B)". A null network gives a
            // single space, because the separator is appended unconditionally.
            val selectedNetwork = model.selectedNetwork
            // Null-safe calls with orEmpty() here mean a null network or field is skipped rather
            // than appended as text; only networkLayer passes through replaceZeroWith.
            val selectedNetworkName = buildString {
                append(selectedNetwork?.networkLayer?.replaceZeroWith("-").orEmpty())
                append(" ")
                append(selectedNetwork?.networkName?.let { "($it)" }.orEmpty())
            }

            Bit24ProText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Bit24Theme.currentProDimensions.itemSpacing),
                text = selectedNetworkName,
                style = Bit24Theme.currentTypography.subtitle2,
                color = Bit24Theme.currentColorSystem.textPrimary,
                textAlign = TextAlign.Center,
            )

            // hasPopUp is compared with == true, so null counts as hidden. A null popUpText shows
            // as empty text.
            AnimatedVisibility(visible = model.hasPopUp == true) {
                Column {
                    Text(text = model.popUpText ?: "")
                }
            }

            Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.horizontalPadding))

            // ContentScale.None draws the QR image at its own size inside the iconSize box instead
            // of scaling it to fit.
            Bit24ProAsyncImage(
                modifier = Modifier
                    .size(Bit24Theme.currentProDimensions.iconSize)
                    .align(Alignment.CenterHorizontally),
                model = model.qrCode,
                contentScale = ContentScale.None
            )

            // The address field that follows is read-only: its state is Disabled and
            // onValueChanged ignores input. Its copy button sends OnCopyClicked with the address
            // and the captured context. The label is formatted with the coin's persianName, and a
            // null coin becomes an empty string before replaceZeroWith.
            Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.textSpacing))

            //ADDRESS
            Bit24ProNewTextField(
                modifier = Modifier.padding(horizontal = Bit24Theme.currentProDimensions.horizontalPadding),
                text = model.networkAddress,
                label = stringResource(
                    id = R.string.cryptoAddress,
                    model.selectedCoin?.persianName.orEmpty().replaceZeroWith("-")
                ),
                infoType = model.addressInfoType,
                maxLines = 3,
                viewState = ViewState.Disabled,
                singleLine = false,
                showActionButton = true,
                actionButtonTextRes = R.string.copy,
                actionButtonBackgroundColor = Bit24Theme.currentColorSystem.bgRaised,
                actionButtonTextColor = Bit24Theme.currentColorSystem.textPrimary,
                onActionButtonClick = { onAction(DepositCryptoUiAction.OnCopyClicked(context, model.networkAddress)) },
                onValueChanged = { }
            )

            // The memo block appears whenever tag is non-null, even if it is empty. Its label
            // prefers memoIdiom over the generic memo/tag string.
            model.tag?.let {
                Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.textSpacing))

                //MEMO
                Bit24ProNewTextField(
                    modifier = Modifier.padding(horizontal = Bit24Theme.currentProDimensions.horizontalPadding),
                    text = it,
                    label = model.memoIdiom ?: stringResource(R.string.memoOrTag),
                    maxLines = 3,
                    viewState = ViewState.Disabled,
                    singleLine = false,
                    showActionButton = true,
                    actionButtonTextRes = R.string.copy,
                    actionButtonBackgroundColor = Bit24Theme.currentColorSystem.bgRaised,
                    actionButtonTextColor = Bit24Theme.currentColorSystem.textPrimary,
                    onActionButtonClick = { onAction(DepositCryptoUiAction.OnCopyClicked(context, it)) },
                    onValueChanged = { }
                )

                // The gap above the QR button reuses the cornerRadius dimension as a height.
                Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.cornerRadius))

                // Sends the same toggle action that MemoQrCodeDialog sends on dismiss, so the view
                // model is expected to flip showMemoQrCodeDialog each time.
                Bit24ProClickableItem(
                    modifier = Modifier
                        .padding(horizontal = Bit24Theme.currentProDimensions.horizontalPadding)
                        .align(Alignment.End),
                    onClick = { onAction(DepositCryptoUiAction.ToggleMemoQrCodeDialog) }
                ) {
                    // The icon has no content description.
                    Icon(painter = painterResource(R.drawable.ic_qr_code), contentDescription = null)
                }
            }

            // This spacer leaves extra room at the end of the scroll so the last items can scroll
            // out from under the bottom column.
            Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.spacerHeight))
        }

        // Warning and transaction id input pinned to the bottom of the screen
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Warnings come from depositWarningsExtra for private wallets and from depositWarnings
            // otherwise. They are numbered from 1. Each title uses its string resource when title
            // is set, otherwise titleString, otherwise an empty string.
            HorizontalDivider(
                color = Bit24Theme.currentColorSystem.bgNeutralC
            )

            (if (model.isPrivateWallet) WalletConstants.depositWarningsExtra else WalletConstants.depositWarnings).forEachIndexed { index, warning ->
            DepositInstructionItem(
                Modifier.background(Bit24Theme.currentColorSystem.bgBackground, RectangleShape),
                (index + 1).toString(),
                AnnotatedString(warning.title?.let { stringResource(it) } ?: warning.titleString.orEmpty()),
            )
            }

            // Only non-private wallets get the tx id input. imePadding lifts this box above the
            // keyboard. Every keystroke sends OnTxIdChanged, and the field shows model.txId, so
            // typed text appears only once the view model stores it back. OnDepositSubmit carries
            // no text, so the submit relies on the stored txId. The enter button's enabled look
            // comes from txIdBtnViewState.
            if (!model.isPrivateWallet) {

                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(Bit24Theme.currentColorSystem.bgBrandSecTonal)
                        .imePadding(),
                    contentAlignment = Alignment.Center
                ) {
                    Bit24ProNewTextField(
                        modifier = Modifier.padding(
                            horizontal = Bit24Theme.currentProDimensions.horizontalPadding,
                            vertical = Bit24Theme.currentProDimensions.itemSpacing
                        ),
                        text = model.txId,
                        placeholderRes = R.string.enterTxIdHere,
                        properties = createTextFieldProperties(TextFieldSize.Large),
                        infoType = model.txIdInfoType,
                        showActionButton = true,
                        actionButtonTextRes = R.string.enter,
                        actionButtonState = model.txIdBtnViewState,
                        actionButtonBackgroundColor = Bit24Theme.currentColorSystem.bgBrandPrimaryA,
                        actionButtonTextColor = Bit24Theme.currentColorSystem.textInvertedPrimary,
                        onActionButtonClick = { onAction(DepositCryptoUiAction.OnDepositSubmit) },
                        onValueChanged = { onAction(DepositCryptoUiAction.OnTxIdChanged(it)) }
                    )

                }

            }
        }

    }

}

/**
 * Entry point: the view model comes from Hilt by default, and the nav controller comes from the
 * composition local.
 */
@Composable
fun DepositCryptoScreen(
    viewModel: DepositCryptoViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates arriving while the screen is stopped are not collected.
    val uiStickyState = viewModel.uiState.collectAsStateWithLifecycle()
    // The loose event flow is passed on uncollected; CommonScreen receives it as events.
    val uiLooseStateFlow = viewModel.looseStateFlow

    DepositCryptoScaffold(
        controller = navController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = uiLooseStateFlow,
        sendAction = viewModel::sendAction
    )
}

/**
 * Takes a plain State, Flow and action lambda instead of the view model, so it depends on no view
 * model type.
 */
@Composable
fun DepositCryptoScaffold(
    controller: NavHostController,
    uiStickyState: State<UiState<DepositCryptoModel>>,
    uiLooseStateFlow: Flow<LooseState<DepositCryptoModel>>,
    sendAction: (DepositCryptoUiAction) -> Unit
) {
    // content receives a non-null model. bottomSheetContent receives a nullable model and draws
    // nothing when it is null.
    CommonScreen(
        navController = controller,
        uiState = uiStickyState,
        events = uiLooseStateFlow,
        onAction = sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.bgBackground,
        content = { model: DepositCryptoModel -> DepositCryptoContent(model, sendAction) },
        bottomSheetContent = { model: DepositCryptoModel? -> model?.let { DepositCryptoSheetsAndDialogs(it, sendAction) } },
    )
}

/**
 * Hosts the sheet and dialogs driven by flags on the model. Each dialog exists only while its flag
 * is true.
 */
@Composable
fun DepositCryptoSheetsAndDialogs(model: DepositCryptoModel, function: (DepositCryptoUiAction) -> Unit) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetState()

    // Keyed on the flag, so the effect reruns only when the flag changes. A flip during an
    // animation cancels the previous expand or collapse. Both calls suspend, which is why they run
    // inside an effect.
    LaunchedEffect(model.showHmstrMemoImportanceNoticeSheet) {
        if (model.showHmstrMemoImportanceNoticeSheet) {
            sheetState.expand()
        } else {
            sheetState.collapse()
        }
    }

    // onDismiss sends nothing. The accept button sends DismissHmstrMemoImportanceNoticeSheet, and
    // the sheet collapses when the model arrives with the flag false and the effect above reruns.
    Bit24ProBottomSheet(
        sheetState = sheetState,
        onDismiss = { },
        behaviors = DialogSheetBehaviors(),
        content = {
            HmstrMemoNoticeSheet(
                onAcceptClick = {
                    scope.launch { function(DepositCryptoUiAction.DismissHmstrMemoImportanceNoticeSheet) }
                }
            )
        }
    )


    // Shows the model's tag as the memo, or empty text when tag is null. Confirming sends the
    // dismiss action.
    if (model.showMemoImportanceNoticeDialog) {
        MemoImportanceNoticeDialog(
            memo = model.tag.orEmpty(),
            onConfirm = { function(DepositCryptoUiAction.DismissMemoImportanceNoticeDialog) }
        )
    }

    // Unlike the memo field, this dialog reads memo and memoBase64 from the selected network, not
    // from model.tag. The copy action sends the raw memo and networkLayer, empty when null and
    // without replaceZeroWith.
    if (model.showMemoQrCodeDialog) {
        val selectedNetwork = model.selectedNetwork
        MemoQrCodeDialog(
            memo = selectedNetwork?.memo.orEmpty().replaceZeroWith("-"),
            memoBase64 = selectedNetwork?.memoBase64.orEmpty().replaceZeroWith("-"),
            onCopyQrCodeClicked = { function(DepositCryptoUiAction.OnQrCodeClicked(selectedNetwork?.memo.orEmpty(), selectedNetwork?.networkLayer.orEmpty())) },
            onDismiss = { function(DepositCryptoUiAction.ToggleMemoQrCodeDialog) })
    }

    // Uses the same popUpText as the inline pop-up text above, with an empty string when it is
    // null. Dismissing sends DismissPrivateWalletWarning.
    if (model.showPrivateWalletWarning) {
        DepositTrc20WaningDialog(popUpText = model.popUpText ?: "",
            dismissRequest = { function(DepositCryptoUiAction.DismissPrivateWalletWarning) })

    }

}
