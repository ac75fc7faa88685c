/*
 * Composables for two confirmation sheets and for the decoration around a gift amount field. The
 * gift card sheet formats its inputs into label rows. It then shows a confirm button and an edit
 * button that only forward to the caller's callbacks. The withdrawal sheet stacks info rows above
 * the final amount and an accept button. Both AmountInputContent overloads pass through to
 * AmountInputRow and differ only in the coin label they supply. AmountInputRow reads borderColor,
 * the view state and the placeholder state on each recomposition, and clears focus before it calls
 * onCoinClick.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.twoDigits
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProLoading
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.bit24Dimens
import com.cytario.core.ui.theme.bit24Typography
import com.cytario.gift_card.presentation.create_gift_card.SelectedTime
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.addThousandSeparator
import com.cytario.util.common.ext.cleanNumber
import com.cytario.util.common.ext.orDefault
import com.cytario.util.common.ext.toDisplayDate
import com.cytario.wallet.presentation.component.WithdrawInfoRow
import ir.myter.bit24.R
import com.cytario.services.lite.otc.domain.entity.Coin as OtcCoin

/** Bottom sheet content that lists the gift card details and asks the user to confirm them. */
@Composable
internal fun ColumnScope.GiftCardConfirmationContent(
    onConfirm: () -> Unit,
    onEdit: () -> Unit,
    cryptocurrency: GiftCryptocurrency?,
    amount: String,
    optionalText: String,
    receiverName: String,
    receiverContact: String,
    sendDate: String,
    selectedTime: SelectedTime?,
) {
    // The prompt sits above the detail list and uses the same horizontal padding as the buttons
    // below, so their edges line up.
    Bit24ProText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = bit24Dimens.horizontalPadding),
        text = R.string.do_you_confirm_bit_card_info,
        style = bit24Typography.body,
        color = Bit24Theme.colors.textSecondary,
    )
    Spacer(modifier = Modifier.height(bit24Dimens.contentSpacing))
    // The detail rows are spaced by spacedBy rather than by explicit spacers, so inserting or
    // removing a row keeps even gaps.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(bit24Dimens.itemSpacing),
    ) {
        // Both parts of this value use safe calls on a nullable cryptocurrency, so the row still
        // renders when no coin has been chosen.
        CardDataInfoRow(
            title = R.string.crypto_name,
            value = "(${cryptocurrency?.symbol}) ${cryptocurrency?.name}",
        )
        // toPlainString writes the number without exponent notation, for example 1E-7 becomes
        // 0.0000001, before thousand separators are added and the symbol is appended.
        val plainAmount = ConversionUtil.toBigDecimal(amount, 7, false).toPlainString()
        CardDataInfoRow(
            title = R.string.gift_amount,
            value = "${plainAmount.addThousandSeparator()} ${cryptocurrency?.symbol}",
        )
        // A blank note, including one made only of spaces, is shown as a dash instead of an empty
        // value.
        CardDataInfoRow(
            title = R.string.optional_text,
            value = if (optionalText.isBlank()) "-" else optionalText,
        )
        CardDataInfoRow(title = R.string.receiver_name_colon, value = receiverName)
        CardDataInfoRow(title = R.string.receiver_mobile_or_email, value = receiverContact)
        // orDefault supplies a dash for the send date before toDisplayDate formats it for display.
        CardDataInfoRow(
            title = R.string.send_date_with_colon,
            value = sendDate.orDefault("-").toDisplayDate(),
        )
        // sendTime stays null when no time was selected, and the row below then shows a dash.
        val sendTime = selectedTime?.let { time ->
            val hour = twoDigits(time.hour)
            val minute = twoDigits(time.minute)
            // The first period is AM, the second PM
            val periodRes = when (time.period.ordinal) {
                // The label is chosen by the period's position in its enum, so reordering that
                // enum's entries would swap the AM and PM labels.
                0 -> R.string.am
                1 -> R.string.pm
                else -> throw NoWhenBranchMatchedException()
            }
            "$hour:$minute - ${stringResource(periodRes)}"
        }
        // The time string is built inside the composable scope because stringResource may only be
        // called during composition.
        CardDataInfoRow(title = R.string.send_time_with_colon, value = sendTime ?: "-")
    }
    Spacer(modifier = Modifier.height(bit24Dimens.buttonSpacing))
    // The filled primary button confirms and the outlined button edits; both only invoke the
    // callbacks they are given.
    Bit24ProNewButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = bit24Dimens.horizontalPadding),
        buttonSize = ButtonSize.Medium,
        buttonType = ButtonType.Fill(Bit24Theme.colors.primary),
        text = R.string.confirm_and_create_card,
        textStyle = bit24Typography.button,
        textColor = Bit24Theme.colors.onPrimary,
        onClick = onConfirm,
    )
    Spacer(modifier = Modifier.height(bit24Dimens.itemSpacing))
    Bit24ProNewButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = bit24Dimens.horizontalPadding),
        buttonSize = ButtonSize.Medium,
        buttonType = ButtonType.Outline(Bit24Theme.colors.outline, Bit24Theme.colors.background),
        text = R.string.edit_info,
        textStyle = bit24Typography.button,
        textColor = Bit24Theme.colors.textPrimary,
        onClick = onEdit,
    )
    Spacer(modifier = Modifier.height(bit24Dimens.sectionSpacing))
}

/** Modal content that summarizes a withdrawal before the user accepts it. */
@Composable
internal fun ColumnScope.WithdrawConfirmationContent(
    requiredAmount: String,
    network: String,
    address: String,
    memo: String,
    fee: String,
    coin: Coin,
    viewState: ViewState<*>,
    onAccept: () -> Unit,
    finalAmount: String,
) {
    // Every row and the final amount are centred horizontally inside a full-width column.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(bit24Dimens.sectionSpacing))
        WithdrawInfoRow(
            title = R.string.requiredAmountWithColon,
            value = requiredAmount,
            textDirection = TextDirection.Ltr,
        )
        Spacer(modifier = Modifier.height(bit24Dimens.itemSpacing))
        WithdrawInfoRow(title = R.string.networkWithColon, value = network)
        Spacer(modifier = Modifier.height(bit24Dimens.itemSpacing))
        WithdrawInfoRow(title = R.string.addressWithColon, value = address)
        Spacer(modifier = Modifier.height(bit24Dimens.itemSpacing))
        // The memo row and its trailing spacer appear only for a non-blank memo, so the fee row
        // moves up when there is none.
        if (!memo.isBlank()) {
            WithdrawInfoRow(
                title = R.string.memoOrTagInParanthesesWithColon,
                value = if (memo.isBlank()) "-" else memo,
            )
            Spacer(modifier = Modifier.height(bit24Dimens.itemSpacing))
        }
        // The amount and fee rows force left-to-right direction so numbers with their symbol keep
        // their order inside a right-to-left layout.
        WithdrawInfoRow(
            title = R.string.feeWithColon,
            value = "$fee ${coin.symbol}",
            textDirection = TextDirection.Ltr,
        )
        Spacer(modifier = Modifier.height(bit24Dimens.sectionSpacing))
        HorizontalDivider(color = Bit24Theme.colors.divider)
        Spacer(modifier = Modifier.height(bit24Dimens.sectionSpacing))
        // The final amount is placed below the divider, in its own centred column, with its label
        // above it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Bit24ProText(
                text = R.string.finalWithdrawAmount,
                style = bit24Typography.body,
                color = Bit24Theme.colors.textSecondary,
            )
            Bit24ProText(
                text = finalAmount,
                style = bit24Typography.body,
            )
        }
        Spacer(modifier = Modifier.height(bit24Dimens.sectionSpacing))
        // The view state is handed to the button, so the button can reflect a loading or error
        // state while the withdrawal is being submitted.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            buttonSize = ButtonSize.Large,
            text = R.string.acceptAndContinue,
            viewState = viewState,
            onClick = onAccept,
        )
        // The bottom gap reuses the corner radius dimension, not a spacing value.
        Spacer(modifier = Modifier.height(bit24Dimens.cornerRadius))
    }
}

/** Decoration of the amount field: a coin selector on the start side and the amount on the end side. */
@Composable
internal fun AmountInputContent(
    innerTextField: @Composable () -> Unit,
    borderColor: State<Color>,
    onCoinClick: () -> Unit,
    focusManager: FocusManager,
    viewState: ViewState<*>,
    amount: String,
    interactionSource: MutableInteractionSource,
    coin: BaseCoin,
    placeholder: String,
    placeholderState: MutableState<Boolean>,
) {
    // The selected coin is wrapped in a lambda, so AmountInputRow stays independent of which coin
    // type the caller uses.
    AmountInputRow(
        innerTextField = innerTextField,
        borderColor = borderColor,
        onCoinClick = onCoinClick,
        focusManager = focusManager,
        viewState = viewState,
        amount = amount,
        interactionSource = interactionSource,
        placeholder = placeholder,
        placeholderState = placeholderState,
        coinContent = { SelectedCoinLabel(coin = coin) },
    )
}

/** Same decoration as above for a coin of the OTC service. */
@Composable
internal fun AmountInputContent(
    innerTextField: @Composable () -> Unit,
    borderColor: State<Color>,
    onCoinClick: () -> Unit,
    focusManager: FocusManager,
    viewState: ViewState<*>,
    amount: String,
    interactionSource: MutableInteractionSource,
    coin: OtcCoin,
    placeholder: String,
    placeholderState: MutableState<Boolean>,
) {
    // This overload matches the one above line for line; only the coin type given to
    // SelectedCoinLabel differs.
    AmountInputRow(
        innerTextField = innerTextField,
        borderColor = borderColor,
        onCoinClick = onCoinClick,
        focusManager = focusManager,
        viewState = viewState,
        amount = amount,
        interactionSource = interactionSource,
        placeholder = placeholder,
        placeholderState = placeholderState,
        coinContent = { SelectedCoinLabel(coin = coin) },
    )
}

/**
 * Shared body of both AmountInputContent overloads: a bordered row with the clickable coin label
 * at the start and either a loader or the decorated amount field at the end. innerTextField comes
 * from the caller's BasicTextField decorationBox, so this function draws only the chrome around
 * the editable text.
 */
@Composable
private fun AmountInputRow(
    innerTextField: @Composable () -> Unit,
    borderColor: State<Color>,
    onCoinClick: () -> Unit,
    focusManager: FocusManager,
    viewState: ViewState<*>,
    amount: String,
    interactionSource: MutableInteractionSource,
    placeholder: String,
    placeholderState: MutableState<Boolean>,
    coinContent: @Composable () -> Unit,
) {
    // The border colour is read from State during composition, so changing borderColor recomposes
    // the row with the new outline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = bit24Dimens.borderWidth,
                color = borderColor.value,
                shape = RoundedCornerShape(bit24Dimens.cornerRadius),
            )
            .padding(horizontal = bit24Dimens.itemSpacing, vertical = bit24Dimens.verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Focus is cleared before onCoinClick runs, so the amount field stops editing before the
        // coin selector takes over.
        Bit24ProClickableItem(
            onClick = {
                focusManager.clearFocus()
                onCoinClick()
            },
        ) {
            coinContent()
        }
        // The weighted spacer fills the leftover width, pushing the amount field or loader to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // While loading, the spinner takes the place of the whole decoration box, so
        // innerTextField is not placed and the amount cannot be edited.
        if (viewState is ViewState.Loading) {
            Bit24ProLoading(size = bit24Dimens.sectionSpacing)
        } else {
            // DecorationBox receives the cleaned number and the same thousand-separator
            // transformation as the field, and it chooses placeholder versus text from that value.
            // Every container and indicator colour is set to transparent, so the row's own rounded
            // border is the only visible outline.
            TextFieldDefaults.DecorationBox(
                value = amount.cleanNumber(),
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = ThousandSeparatorTransformation(),
                interactionSource = interactionSource,
                placeholder = { AmountPlaceholder(text = placeholder, state = placeholderState) },
                colors = TextFieldDefaults.colors().copy(
                    focusedTextColor = Bit24Theme.colors.textPrimary,
                    unfocusedTextColor = Bit24Theme.colors.textHint,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                    focusedPlaceholderColor = Bit24Theme.colors.textHint,
                ),
                contentPadding = PaddingValues(bit24Dimens.fieldPadding),
            )
        }
    }
}
