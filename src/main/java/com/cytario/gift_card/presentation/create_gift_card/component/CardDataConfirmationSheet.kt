/*
 * Shows a bottom sheet titled with the confirm-info string that lets the user review the gift card
 * values before creation. `CardDataConfirmationSheet` passes every value and both callbacks
 * unchanged to `AmountInputContent`. `InfoRow` is a one-line row that puts a value beside a label
 * taken from a string resource.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.gift_card.presentation.create_gift_card.SelectedTime
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency
import ir.myter.bit24.R

@Composable
fun CardDataConfirmationSheet(
    cryptocurrency: GiftCryptocurrency?,
    amount: String,
    note: String,
    receiverName:String,
    receiverMedium:String,
    receiverInfo: String?,
    time: SelectedTime?,
    confirmAndCreateCard: () -> Unit,
    onDismiss: () -> Unit,
) {
    // `onDismiss` goes both to the sheet and to the content, so closing the sheet and dismissing
    // from inside the content call the same lambda.
    CommonBottomSheet(
            title = stringResource(R.string.confirm_info),
            onDismissAction = onDismiss
        ) {
                // The confirm button's action is `confirmAndCreateCard`. This sheet adds no checks
                // before it.
                AmountInputContent(
                    cryptoCurrency = cryptocurrency,
                    amount = amount,
                    note = note,
                    receiverName= receiverName,
                    receiverMedium= receiverMedium,
                    receiverInfo= receiverInfo,
                    time= time,
                    buttonAction = confirmAndCreateCard,
                    onDismiss = onDismiss
                )
        }
}

@Composable
fun InfoRow(
    modifier: Modifier = Modifier,
    labelRes: Int,
    text: String
) {
    val proDimensions = currentProDimensions()
    val typography = currentTypography()
    // The row fills the width inside horizontal padding, with item spacing between the value and
    // the label.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = proDimensions.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(proDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The value takes the width left over by the label, which keeps its own size.
        plainText(
            modifier = Modifier.weight(1f),
            text = text,
            textStyle = typography.body3.copy(textDirection = TextDirection.Ltr),
            maxLines = 1
        )
        // The label uses the secondary text color, which sets it apart from the value.
        stringResourceText(
            textRes = labelRes,
            textStyle = typography.body3,
            textColor = Bit24Theme.currentColorSystem().textSecondary
        )
    }
}
