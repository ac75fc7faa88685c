/*
 * Builds the gifts screen from the view model's UI state and turns every tap into a GiftsUiAction
 * sent through sendAction, so the view model alone decides what changes. Two bottom sheets are
 * driven outside that state. The password sheet follows sheetVisibilityFlow, and the history sheet
 * opens on each looseEventsFlow emission; both are collected in one LaunchedEffect. The scrolling
 * list comes from giftsListContent, while the sheets and dialogs below CommonScreen appear only
 * once uiModel exists, each while its own state field is set.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProQrCodeScanner
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.TabItem
import com.cytario.core.ui.component.TabRow
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.gift_card.presentation.component.showGiftAuthorizationWarning
import com.cytario.gift_card.presentation.receive_gift_card.component.CancelGivenGiftCardDialog
import com.cytario.gift_card.presentation.receive_gift_card.component.GiftCardPasswordSheet
import com.cytario.gift_card.presentation.receive_gift_card.component.GiftHistorySheet
import com.cytario.gift_card.presentation.receive_gift_card.component.GiftReceivedDialog
import com.cytario.gift_card.presentation.receive_gift_card.component.GivenGiftHistoryItem
import com.cytario.gift_card.presentation.receive_gift_card.component.ReceivedGiftHistoryItem
import com.cytario.gift_card.presentation.receive_gift_card.model.GiftsTab
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * The gifts screen: redeem a gift code or card (a code, then its password when the server asks for
 * one, typed or read by the camera's QR scanner), and the received and given histories with details
 * and, for given cards, cancel.
 */
@Composable
internal fun GiftsScreen(
    navController: NavHostController? = null,
    model: GiftsViewModel = hiltViewModel<GiftsViewModel>()
) {
    // Both sheet states are remembered before the early return below, so the collectors launched
    // next get the same objects across recompositions, even while uiModel is still null.
    val passwordSheetState = rememberBottomSheetState()
    val historySheetState = rememberBottomSheetState()
    // The view model asks for the password sheet (and hides it) and opens the history sheet
    // through its one-off flows.
    LaunchedEffect(model) {
        // collect suspends until its flow ends, so each collector gets its own child coroutine;
        // run one after the other, the history sheet events would wait on the visibility flow.
        // Keyed on model, both restart only when the model instance changes.
        launch { model.collectSheetVisibility(passwordSheetState) }
        launch { model.collectShowSheetEvents(historySheetState) }
    }
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is picked up on return instead of being recomposed off screen.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // A passed navController wins; without one, the controller from LocalNavController is used.
    // The list content is skipped while the state handed to it is null.
    CommonScreen(
        navController = navController ?: LocalNavController.current,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.receive_gift,
                titleStyle = currentTypography().toolbarTitle,
                onDismiss = { model.sendAction(GiftsUiAction.OnBackClicked) }
            )
        },
        listContent = { state, _ ->
            if (state != null) giftsListContent(state, model::sendAction)
        },
    )

    // The sheets and dialogs below all read uiModel, so none of them is composed until it is
    // non-null; the list above handles null on its own.
    val state = uiState.value.uiModel ?: return
    Bit24ProBottomSheet(
        sheetState = passwordSheetState,
        onDismiss = { model.sendAction(GiftsUiAction.OnDismissedPasswordSheet) }
    ) {
        // A null password shows as an empty field. Submitting here sends OnSubmitCodeClicked with
        // validatePassword = true, while the list's get-gift button sends false; that flag is the
        // only difference between the two submit paths.
        GiftCardPasswordSheet(
            password = state.password.orEmpty(),
            type = state.passwordFieldInfoType,
            submitPasswordViewState = state.submitPasswordButtonViewState,
            onSubmitPassword = { model.sendAction(GiftsUiAction.OnSubmitCodeClicked(validatePassword = true)) },
            onEnteredPassword = { model.sendAction(GiftsUiAction.OnEnteredPassword(it)) },
            onDismissSheet = { model.sendAction(GiftsUiAction.OnDismissedPasswordSheet) },
        )
    }
    Bit24ProBottomSheet(
        sheetState = historySheetState,
        onDismiss = { model.sendAction(GiftsUiAction.OnDismissGiftHistorySheet) }
    ) {
        // With no selected history the sheet body stays empty. Copy here sends OnCopyClicked
        // straight to the view model without collapsing the sheet first.
        state.selectedHistoryToShowDetails?.let { history ->
            GiftHistorySheet(
                selectedGift = history,
                onCopyClicked = { model.sendAction(GiftsUiAction.OnCopyClicked) },
                onDismissClicked = { model.sendAction(GiftsUiAction.OnDismissGiftHistorySheet) },
            )
        }
    }
    state.selectedGivenHistoryToCancel?.let {
        // Shown for as long as selectedGivenHistoryToCancel is set; both buttons only send
        // actions, so the dialog closes only once the view model clears that field.
        CancelGivenGiftCardDialog(
            selectedGiftToCancel = it,
            cancelButtonViewState = state.cancelCardButtonViewState,
            onDismiss = { model.sendAction(GiftsUiAction.OnDismissCancelCardClicked) },
            onCancelClicked = { model.sendAction(GiftsUiAction.OnConfirmCancelClicked) },
        )
    }
    if (state.showAuthorizationWarning) {
        // Driven by a plain flag; authorize and dismiss are both left to the view model.
        showGiftAuthorizationWarning(
            content = stringResource(R.string.authroize_to_use_code),
            onAuthorizeClicked = { model.sendAction(GiftsUiAction.OnAuthorizeClicked) },
            onDismissClicked = { model.sendAction(GiftsUiAction.OnDismissAuthorizationWarning) },
        )
    }
    // The camera's QR scanner: a code read fills the field and closes it; declining the camera
    // (the first commit's QrCodeScannerContent) closes it with a word on the permission.
    if (state.showScanQrCode) {
        // usePlatformDefaultWidth = false lifts the platform's width cap, so the scanner can span
        // the screen less the content padding on each side.
        Dialog(
            onDismissRequest = { model.sendAction(GiftsUiAction.OnDismissCodeScanner) },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Bit24ProQrCodeScanner(
                modifier = Modifier.padding(currentProDimensions().contentPadding),
                onQrCodeScanned = { model.sendAction(GiftsUiAction.OnCodeScanned(it)) },
                handleExceptionFun = {},
                onDecline = { model.sendAction(GiftsUiAction.CameraPermissionNotGranted) },
            )
        }
    }
    // Shown while receivedGift is set, offering either to close or to go to buy and sell.
    state.receivedGift?.let {
        GiftReceivedDialog(
            receivedGift = it,
            onDismissClicked = { model.sendAction(GiftsUiAction.OnDismissGiftCodeReceivedDialog) },
            navigateToTrade = { model.sendAction(GiftsUiAction.NavigateToBuyAndSell) },
        )
    }
}

/**
 * The code field and its button, the links to create a card and to the gift codes, the two
 * history tabs and the selected tab's paged histories.
 */
private fun LazyListScope.giftsListContent(state: GiftsUiState, onAction: (GiftsUiAction) -> Unit) {
    // The whole form is one lazy item, so it scrolls away as a block above the tab row and the
    // histories.
    item {
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
        // The gift_code test tag lets UI tests find the field. Its action button opens the
        // scanner, and a code it reads comes back through OnCodeScanned.
        Bit24ProNewTextField(
            modifier = Modifier.testTag("gift_code").padding(horizontal = currentProDimensions().contentPadding),
            text = state.code,
            placeholderRes = R.string.gift_code,
            infoType = state.codeFieldInfoType,
            showActionButton = true,
            actionButtonTextRes = R.string.scan_qr_code,
            onActionButtonClick = { onAction(GiftsUiAction.OnScanQRCodeClicked) },
            onValueChanged = { onAction(GiftsUiAction.OnEnteredCode(it)) },
        )
        Spacer(Modifier.height(currentProDimensions().itemSpacing))
        // Sends validatePassword = false, the code-only submit; the password sheet sends the same
        // action with true.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().contentPadding),
            textRes = R.string.get_gift,
            viewState = state.getCodeButtonViewState,
            onClick = { onAction(GiftsUiAction.OnSubmitCodeClicked(validatePassword = false)) },
        )
        Spacer(Modifier.height(currentProDimensions().itemSpacing))
        // The two navigation buttons carry no view state, so they stay enabled whatever the code
        // request is doing.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().contentPadding),
            textRes = R.string.create_bit_card,
            onClick = { onAction(GiftsUiAction.OnNavigateToCreateGifts) },
        )
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().contentPadding),
            textRes = R.string.gift_codes_list,
            onClick = { onAction(GiftsUiAction.OnNavigateToGiftCodesListScreen) },
        )
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
    }
    item {
        // Tab ids are enum ordinals, and a tap maps its index back through GiftsTab.entries, so
        // the tab list, selectedTab.ordinal and the enum must keep one order; for example, tapping
        // index 1 selects entries[1].
        TabRow(
            scrollable = false,
            tabs = GiftsTab.entries.map { TabItem(it.ordinal, stringResource(it.title), true) },
            selectedTab = state.selectedTab.ordinal,
            onTabSelected = { onAction(GiftsUiAction.OnSelectedTab(GiftsTab.entries[it])) },
        )
    }
    // Only the selected tab's paged list is added, so switching tabs swaps the items below the tab
    // row.
    when (state.selectedTab) {
        // Every item in receivedHistories must be a ReceivedGiftHistory, or the cast throws during
        // composition.
        GiftsTab.Received -> addPagingItems(
            pagingState = state.receivedHistories,
            callPagingApi = { onAction(GiftsUiAction.GetReceivedHistories) },
            content = { gift, _ ->
                ReceivedGiftHistoryItem(
                    gift = gift as GiftHistoryType.ReceivedGiftHistory,
                    onShowDetailsClicked = { onAction(GiftsUiAction.OnShowGiftHistoryClicked(gift)) },
                )
            },
            emptyContent = { Bit24ProText(text = R.string.no_gifts_received) },
        )

        // Same shape as the received tab, but every item must be a GivenGiftHistory, and each row
        // also sends OnCancelClicked for its gift.
        GiftsTab.Given -> addPagingItems(
            pagingState = state.givenHistories,
            callPagingApi = { onAction(GiftsUiAction.GetGivenHistories) },
            content = { gift, _ ->
                GivenGiftHistoryItem(
                    gift = gift as GiftHistoryType.GivenGiftHistory,
                    onShowDetailsClicked = { onAction(GiftsUiAction.OnShowGiftHistoryClicked(gift)) },
                    onCancelClicked = { onAction(GiftsUiAction.OnCancelClicked(gift)) },
                )
            },
            emptyContent = { Bit24ProText(text = R.string.no_bit_card_sent) },
        )
    }
}
