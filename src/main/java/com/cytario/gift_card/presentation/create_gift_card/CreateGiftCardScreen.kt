/*
 * Builds the gift-card creation screen: a form inside CommonScreen, five bottom sheets (coin,
 * design, confirm, code, created card) and up to four warning dialogs. The form and the sheets
 * only send CreateGiftCardUiAction values to the view model and render its uiModel. The view
 * model's signal flows move the sheets along: the form's submit action leads to a submitSignals
 * emission, which opens the confirm sheet. Its button swaps to the code sheet, where
 * OnTwoFaConfirmed is sent. An optionsReadySignals emission then closes the code sheet and opens
 * the created-card sheet. The sheet states and the creating flag live only in this composable.
 */
package com.cytario.gift_card.presentation.create_gift_card

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.gift_card.presentation.component.showGiftAuthorizationWarning
import com.cytario.gift_card.presentation.create_gift_card.component.ConfirmSecretSheetContent
import com.cytario.gift_card.presentation.create_gift_card.component.Meridiem
import com.cytario.gift_card.presentation.create_gift_card.model.GiftCardType
import com.cytario.gift_card.presentation.receive_gift_card.component.GiftHistoryInfoRow
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.services.club.domain.giftcard.entity.GiftCardDesign
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Creating a gift card: the coin (from the options, with the user's balance), the amount, the
 * design, a note, the receiver and, when delayed, the send date and time; then the card's data to
 * confirm, the authenticator code, and the created card with its code. Every rule lives in the view
 * model; the sheets follow its signals.
 */
@Composable
fun CreateGiftCardScreen(
    navController: NavHostController? = null,
    viewModel: CreateGiftCardViewModel = hiltViewModel()
) {
    // Each sheet gets its own remembered state, so its open or closed position survives
    // recomposition. These states are changed only through launchExpand, launchCollapse and the
    // effect below.
    val coinSheetState = rememberBottomSheetState()
    val designSheetState = rememberBottomSheetState()
    val confirmSheetState = rememberBottomSheetState()
    val twoFaSheetState = rememberBottomSheetState()
    val createdSheetState = rememberBottomSheetState()
    // Collection pauses while the lifecycle is below STARTED, so the screen reads the latest state
    // again when it returns to the foreground.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // expand and collapse suspend, so they need a coroutine. This scope is tied to the
    // composition, and pending sheet animations are cancelled when the screen leaves it.
    fun launchExpand(sheet: BottomSheetState) = scope.launch { sheet.expand() }
    fun launchCollapse(sheet: BottomSheetState) = scope.launch { sheet.collapse() }
    // The card's request runs while the code sheet's button shows it.
    var creating by remember { mutableStateOf(false) }
    // Keyed on the view model, the three collectors start once and restart only if another
    // instance is passed in. Each collector runs in its own child coroutine, so a collector that
    // suspends on an animation does not hold up the others.
    LaunchedEffect(viewModel) {
        // Plain collect applies every value in order, so the loading look follows each start and
        // end of the request.
        launch { viewModel.loadingSignals.collect { creating = it } }
        // The local checks passed: the card's data is shown to confirm.
        launch { viewModel.submitSignals.collectLatest { confirmSheetState.expand() } }
        // The card was made: the code sheet closes and the created card shows.
        launch {
            // collectLatest cancels an unfinished block when a newer signal arrives. Inside one
            // block the code sheet's collapse call always comes before the created sheet's expand.
            viewModel.optionsReadySignals.collectLatest {
                twoFaSheetState.collapse()
                createdSheetState.expand()
            }
        }
    }
    // When no navController is passed, the one from LocalNavController is used. In listContent,
    // openSheet(0) opens the coin sheet and any other number opens the design sheet. The form is
    // built only once a model exists.
    CommonScreen(
        navController = navController ?: LocalNavController.current,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.create_gift_card,
                titleStyle = currentTypography().toolbarTitle,
                onDismiss = { viewModel.sendAction(CreateGiftCardUiAction.OnBackClicked) }
            )
        },
        listContent = { model, _ ->
            if (model != null) createGiftCardForm(model, viewModel::sendAction) { sheet ->
                launchExpand(if (sheet == 0) coinSheetState else designSheetState)
            }
        },
    )

    // While uiModel is null, none of the sheets or dialogs below is composed, and the form above
    // shows nothing either.
    val model = uiState.value.uiModel ?: return
    // A null options object or coin list gives an empty sheet. Picking a coin sends OnCoinSelected
    // first, then collapses the sheet.
    Bit24ProBottomSheet(sheetState = coinSheetState) {
        CommonBottomSheet(
            title = stringResource(R.string.choose_crypto_currency),
            onActionButtonClicked = { launchCollapse(coinSheetState) },
        ) {
            model.options?.cryptocurrencies.orEmpty().forEach { coin ->
                ClickableItem(
                    modifier = Modifier.fillMaxWidth(),
                    onItemClicked = {
                        viewModel.sendAction(CreateGiftCardUiAction.OnCoinSelected(coin))
                        launchCollapse(coinSheetState)
                    },
                ) {
                    // Uses the same label as the form's coin row, e.g. symbol X, faName Y and
                    // balance 0.5 give "X - Y (0.5)".
                    Bit24ProText(
                        modifier = Modifier.fillMaxWidth().padding(currentProDimensions().contentPadding),
                        text = "${coin.symbol} - ${coin.faName} (${coin.userBalance})",
                    )
                }
            }
        }
    }
    // Lists only the designs of the coin selected at this moment, so the sheet is empty until a
    // coin is chosen. The form opens it when the Custom type button is pressed.
    Bit24ProBottomSheet(sheetState = designSheetState) {
        CommonBottomSheet(
            title = stringResource(R.string.choose_design),
            onActionButtonClicked = { launchCollapse(designSheetState) },
        ) {
            model.selectedCoin?.giftCardDesigns.orEmpty().forEach { design: GiftCardDesign ->
                ClickableItem(
                    modifier = Modifier.fillMaxWidth(),
                    onItemClicked = {
                        viewModel.sendAction(CreateGiftCardUiAction.OnCustomDesignClicked(design))
                        launchCollapse(designSheetState)
                    },
                ) {
                    Bit24ProText(modifier = Modifier.fillMaxWidth().padding(currentProDimensions().contentPadding), text = design.title)
                }
            }
        }
    }
    // Only a submitSignals emission opens this sheet. Its button sends no request: it only
    // collapses this sheet and expands the code sheet, in two separate launches.
    Bit24ProBottomSheet(sheetState = confirmSheetState) {
        CommonBottomSheet(
            title = stringResource(R.string.confirm_info),
            onActionButtonClicked = { launchCollapse(confirmSheetState) },
        ) {
            // The rows read the same model as the form, so they show the latest edits.
            CardDataRows(model)
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth().padding(currentProDimensions().contentPadding),
                textRes = R.string.confirm_and_create_card,
                onClick = {
                    launchCollapse(confirmSheetState)
                    launchExpand(twoFaSheetState)
                },
            )
        }
    }
    Bit24ProBottomSheet(sheetState = twoFaSheetState) {
        CommonBottomSheet(
            title = stringResource(R.string.gift_card_two_fa_code_title),
            onActionButtonClicked = { launchCollapse(twoFaSheetState) },
        ) {
            // Each change to the code sends EnteredTwoFaCode, and model.twoFa feeds the value back
            // into the field. The button shares submitButtonViewState with the form's submit
            // button, except while creating is true.
            ConfirmSecretSheetContent(
                secret = model.twoFa,
                type = model.twoFaInfoType,
                onSecretChanged = { viewModel.sendAction(CreateGiftCardUiAction.EnteredTwoFaCode(it)) },
                buttonViewState = if (creating) ViewState.Loading else model.submitButtonViewState,
                onConfirmClicked = { viewModel.sendAction(CreateGiftCardUiAction.OnTwoFaConfirmed) },
                isTwoFa = true,
            )
        }
    }
    // Dismissing the sheet sends OnDismissCreatedGiftSheet. Its content is composed only while
    // createdGiftCard is non-null, so if it opens before the model holds the card, the sheet is
    // empty.
    Bit24ProBottomSheet(
        sheetState = createdSheetState,
        onDismiss = { viewModel.sendAction(CreateGiftCardUiAction.OnDismissCreatedGiftSheet) },
    ) {
        model.createdGiftCard?.let { created ->
            CommonBottomSheet(
                title = stringResource(R.string.gift_code_activated),
                onActionButtonClicked = { viewModel.sendAction(CreateGiftCardUiAction.NavigateToGiftsScreen) },
            ) {
                // A null message shows as empty text, and a null card or code shows as "-". Both
                // the header action and the button send NavigateToGiftsScreen.
                Bit24ProText(modifier = Modifier.padding(currentProDimensions().contentPadding), text = created.message.orEmpty())
                GiftHistoryInfoRow(title = R.string.gift_code_colon, data = created.giftCard?.code ?: "-")
                Bit24ProNewButton(
                    modifier = Modifier.fillMaxWidth().padding(currentProDimensions().contentPadding),
                    textRes = R.string.go_to_gift_list_btn,
                    onClick = { viewModel.sendAction(CreateGiftCardUiAction.NavigateToGiftsScreen) },
                )
            }
        }
    }
    // The four dialog flags are independent of one another. If more than one is true, each dialog
    // is composed, in the order written here. Only this one's confirm button sends a navigation
    // action.
    if (model.showAuthorizationWarningDialog) {
        showGiftAuthorizationWarning(
            content = stringResource(R.string.authroize_to_create_code),
            onAuthorizeClicked = { viewModel.sendAction(CreateGiftCardUiAction.NavigateToAuthorization) },
            onDismissClicked = { viewModel.sendAction(CreateGiftCardUiAction.DismissAuthorizationWarningDialog) },
        )
    }
    // Both buttons send the same dismiss action, so this dialog only informs the user.
    if (model.showAuthorizationPendingDialog) {
        showGiftAuthorizationWarning(
            content = stringResource(R.string.gift_auth_pending_warning),
            onAuthorizeClicked = { viewModel.sendAction(CreateGiftCardUiAction.DismissAuthorizationPendingDialog) },
            onDismissClicked = { viewModel.sendAction(CreateGiftCardUiAction.DismissAuthorizationPendingDialog) },
        )
    }
    // Confirming sends ActivateAuthenticator, and dismissing sends its own dismiss action.
    if (model.showActivateAuthenticator) {
        showGiftAuthorizationWarning(
            content = stringResource(R.string.enter_authenticator_code),
            onAuthorizeClicked = { viewModel.sendAction(CreateGiftCardUiAction.ActivateAuthenticator) },
            onDismissClicked = { viewModel.sendAction(CreateGiftCardUiAction.DismissActivateAuthenticatorDialog) },
        )
    }
    // The remaining time is appended after a single space to the description text. Both buttons
    // dismiss the dialog.
    if (model.showPasswordChangeLimitWarning) {
        showGiftAuthorizationWarning(
            content = stringResource(R.string.gift_card_limit_after_password_change_desc) + " " + model.passwordActivationRemainingTime,
            onAuthorizeClicked = { viewModel.sendAction(CreateGiftCardUiAction.DismissPasswordChangeLimitWarning) },
            onDismissClicked = { viewModel.sendAction(CreateGiftCardUiAction.DismissPasswordChangeLimitWarning) },
        )
    }
}

/** The card's data as the confirm sheet shows it. */
@Composable
private fun CardDataRows(model: CreateGiftCardUiModel) {
    // A missing coin empties both parts, so the first row then reads " ()". Amount "1.5" with
    // symbol X gives "1.5 X".
    val coin = model.selectedCoin
    GiftHistoryInfoRow(title = R.string.crypto_currency, data = "${coin?.faName.orEmpty()} (${coin?.symbol.orEmpty()})")
    GiftHistoryInfoRow(title = R.string.gift_amount, data = "${model.amount} ${coin?.symbol.orEmpty()}")
    // A blank receiver name shows as "-", but the receiver medium is shown as it stands, even when
    // empty.
    GiftHistoryInfoRow(title = R.string.receiver_name_colon, data = model.receiverName.ifBlank { "-" })
    GiftHistoryInfoRow(title = R.string.receiver_mobile_or_email, data = model.receiverMedium)
    GiftHistoryInfoRow(title = R.string.send_date_with_colon, data = model.selectedDate ?: "-")
    // The stored time is 12-hour, e.g. hour 3, minute 5, PM gives "03:05 PM", with the meridiem
    // written as the enum's name.
    GiftHistoryInfoRow(
        title = R.string.send_time_with_colon,
        data = model.selectedTime?.let { "%02d:%02d %s".format(it.hour, it.minute, it.meridiem.name) } ?: "-"
    )
}

/**
 * The form's rows: the coin, amount (with its Toman value), design, note, receiver, the delayed
 * send with its date and time, and the button that has the view model check it all.
 */
private fun LazyListScope.createGiftCardForm(
    model: CreateGiftCardUiModel,
    onAction: (CreateGiftCardUiAction) -> Unit,
    openSheet: (Int) -> Unit,
) {
    // Despite its name, this modifier only fills the width. Each row adds its own padding.
    val padding = Modifier.fillMaxWidth()
    item {
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
        // The number 0 maps to the coin sheet in CreateGiftCardScreen.
        ClickableItem(modifier = padding.testTag("gift_coin"), onItemClicked = { openSheet(0) }) {
            Bit24ProText(
                modifier = Modifier.fillMaxWidth().padding(currentProDimensions().contentPadding),
                text = model.selectedCoin?.let { "${it.symbol} - ${it.faName} (${it.userBalance})" }
                    ?: stringResource(R.string.select_crypto_currency),
            )
        }
    }
    item {
        // Each keystroke sends the raw text, and checking it is left to the view model. The
        // field's hint state comes from amountFieldInfoType.
        FormField(model.amount, R.string.gift_amount, "gift_amount", KeyboardType.Decimal, model.amountFieldInfoType) {
            onAction(CreateGiftCardUiAction.OnEnteredAmount(it))
        }
        // The Toman line is omitted while the model's string is empty.
        if (model.tomanEquivalentAmount.isNotEmpty()) Bit24ProText(
            modifier = Modifier.padding(horizontal = currentProDimensions().contentPadding),
            text = model.tomanEquivalentAmount,
            style = currentTypography().caption1,
        )
    }
    item {
        Row(modifier = padding, verticalAlignment = Alignment.CenterVertically) {
            // There is one equal-width button per GiftCardType entry. The selected type gets
            // ViewState.Disabled. Default is labelled default_design and every other entry
            // occasional_design. Custom also opens the design sheet, after its action is sent.
            GiftCardType.entries.forEach { type ->
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f).padding(currentProDimensions().itemSpacing),
                    textRes = if (type == GiftCardType.Default) R.string.default_design else R.string.occasional_design,
                    viewState = if (model.selectedCardType == type) ViewState.Disabled else ViewState.Content,
                    onClick = {
                        onAction(CreateGiftCardUiAction.OnSelectedCardType(type))
                        if (type == GiftCardType.Custom) openSheet(1)
                    },
                )
            }
        }
        // The chosen design's title appears under the buttons once the model holds one.
        model.selectedGiftCard?.let { Bit24ProText(modifier = Modifier.padding(horizontal = currentProDimensions().contentPadding), text = it.title) }
    }
    item {
        // The note and receiver-name fields are plain text fields without hint states.
        FormField(model.note, R.string.card_note, "gift_note") { onAction(CreateGiftCardUiAction.OnEnteredNote(it)) }
        FormField(model.receiverName, R.string.receiver_name_optional, "gift_receiver_name") { onAction(CreateGiftCardUiAction.OnEnteredReceiverName(it)) }
        FormField(model.receiverMedium, R.string.receiver_mobile_or_email, "gift_receiver", infoType = model.receiverMediumInfoType) {
            onAction(CreateGiftCardUiAction.OnEnteredReceiverMedium(it))
        }
    }
    item {
        Row(modifier = padding.padding(horizontal = currentProDimensions().contentPadding), verticalAlignment = Alignment.CenterVertically) {
            Bit24ProText(modifier = Modifier.weight(1f), text = R.string.i_want_delayed_send)
            // The switch's new checked value is ignored. A toggle action is sent, and the view
            // model's delayedSend decides what the switch shows.
            Switch(checked = model.delayedSend, onCheckedChange = { onAction(CreateGiftCardUiAction.OnDelayedSendClicked) })
        }
        // The date and time fields exist only while delayedSend is true. A date that
        // parsePersianDate accepts sends OnSendDateSelected, and an empty field sends
        // OnCancelSelectedData. Any other text sends nothing, so the field keeps showing
        // model.selectedDate.
        if (model.delayedSend) {
            // The date is a Persian one (yyyy/mm/dd), the time 24-hour (hh:mm).
            FormField(model.selectedDate.orEmpty(), R.string.send_date, "gift_send_date", infoType = model.selectedDateInfoType) { text ->
                parsePersianDate(text)?.let { onAction(CreateGiftCardUiAction.OnSendDateSelected(it)) }
                    ?: if (text.isEmpty()) onAction(CreateGiftCardUiAction.OnCancelSelectedData) else Unit
            }
            // The 12-hour model is shown as 24-hour: 12 AM gives 00, 12 PM gives 12, 3 PM gives
            // 15. Input goes the other way: "15:30" becomes SelectedTime(3, 30, PM), and "0:05"
            // becomes (12, 5, AM). Input needs exactly two numeric parts in range. For example,
            // "ab:10" keeps one part and "24:00" fails the range, so both send nothing. Empty text
            // sends OnCancelSelectedTime.
            FormField(
                model.selectedTime?.let { "%02d:%02d".format(it.hour % 12 + if (it.meridiem == Meridiem.PM) 12 else 0, it.minute) }.orEmpty(),
                R.string.send_time, "gift_send_time", infoType = model.selectedTimeInfoType
            ) { text ->
                text.split(':').mapNotNull { it.toIntOrNull() }.takeIf { it.size == 2 && it[0] in 0..23 && it[1] in 0..59 }?.let { (h, m) ->
                    onAction(CreateGiftCardUiAction.OnSendTimeSelected(SelectedTime(if (h % 12 == 0) 12 else h % 12, m, if (h < 12) Meridiem.AM else Meridiem.PM)))
                } ?: if (text.isEmpty()) onAction(CreateGiftCardUiAction.OnCancelSelectedTime) else Unit
            }
        }
    }
    // The button only sends OnCardDataConfirmed. When the view model's checks pass, its
    // submitSignals emission opens the confirm sheet.
    item {
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
        Bit24ProNewButton(
            modifier = padding.padding(horizontal = currentProDimensions().contentPadding).testTag("gift_submit"),
            textRes = R.string.create_bit_card,
            viewState = model.submitButtonViewState,
            onClick = { onAction(CreateGiftCardUiAction.OnCardDataConfirmed) },
        )
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
    }
}

/**
 * Gives every form field full width, horizontal content padding, vertical item spacing and a test
 * tag. The defaults are a text keyboard and no hint state.
 */
@Composable
private fun FormField(
    text: String,
    placeholder: Int,
    tag: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    infoType: com.cytario.core.ui.component.InfoType? = null,
    onValueChanged: (String) -> Unit,
) {
    Bit24ProNewTextField(
        modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().contentPadding, vertical = currentProDimensions().itemSpacing).testTag(tag),
        text = text,
        placeholderRes = placeholder,
        infoType = infoType,
        keyboardType = keyboardType,
        onValueChanged = onValueChanged,
    )
}
