/*
 * Holds two pieces of the withdraw flow. The first is a modal that shows a pending withdrawal's
 * details and passes confirmation back to the caller. The second is a title row that pairs a
 * free-text label with a string-resource label. The details modal only reshapes the amount and
 * forwards everything else to the shared amount input content, where clicking withdraw calls
 * onAcceptClicked.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.gift_card.presentation.create_gift_card.component.AmountInputContent
import ir.myter.bit24.R

/**
 * viewState is passed through unchanged as the modal state. Whether the modal is shown at all is
 * up to the caller, which must react to onDismissRequest.
 */
@Composable
fun WalletWithdrawDetails(
    coin: Coin,
    viewState: ViewState,
    onDismissRequest: () -> Unit,
    network: String,
    fee: String,
    requestedAmount: String,
    totalAmount: String,
    wallet: String,
    memo: String,
    onAcceptClicked: () -> Unit,
) {

    // Adds a leading zero to amounts that lack one, so ".25" becomes "0.25" while "12" and "1.5"
    // pass through unchanged. Keying remember on requestedAmount recomputes this only when the
    // amount changes.
    val newBaseAmount = remember(requestedAmount) {
        if (requestedAmount.startsWith(".")) "0$requestedAmount" else requestedAmount
    }


    // The bottom padding uses iconContainerSize while the other three sides use horizontalPadding,
    // so the bottom inset differs from the rest.
    ModalContentWrapper(
        title = stringResource(R.string.withdrawDetails),
        contentPadding = PaddingValues(
            start = currentProDimensions.horizontalPadding,
            top = currentProDimensions.horizontalPadding,
            end = currentProDimensions.horizontalPadding,
            bottom = currentProDimensions.iconContainerSize,
        ),
        onDismissRequest = onDismissRequest,
        content = {

            AmountInputContent(
                amount = newBaseAmount,
                networkSymbol = network,
                walletAddress = wallet,
                description = memo,
                networkFee = fee,
                coin = coin,
                modalState = viewState,
                onWithdrawClicked = { onAcceptClicked() },
                totalAmount = totalAmount
            )


        }
    )
}

/**
 * trailingItemTitle is a string resource id resolved during composition. leadingItemTitle is raw
 * text whose direction defaults to right-to-left.
 */
@Composable
fun WalletWithdrawTitleRow(
    modifier: Modifier = Modifier,
    leadingItemTitle: String,
    textDirection: TextDirection = TextDirection.Rtl,
    trailingItemTitle: Int,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the leading text all the width the trailing label leaves. basicMarquee
        // scrolls the text instead of wrapping it when it does not fit. TextAlign.Left keeps the
        // text on the left whatever its direction.
        plainText(
            modifier = Modifier.weight(1f).basicMarquee(),
            text = leadingItemTitle,
            textStyle = currentTypography.body3.copy(
                textDirection = textDirection,
            ),
            textColor = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Left,
        )

        Spacer(modifier = Modifier.width(currentProDimensions.itemSpacing))
        plainText(
            text = stringResource(id = trailingItemTitle),
            textStyle = currentTypography.body3,
        )
    }

}
