/*
 * Shows the details of one gift history entry in a bottom sheet. GiftHistorySheet builds a copy
 * callback that writes the given text to the clipboard and then calls onCopyClicked. It passes
 * that callback to GiftHistoryDetails, which chooses its rows by the entry's subtype. Only code
 * and password rows get the copy button. The sheet's action button calls onDismissClicked.
 */
package com.cytario.gift_card.presentation.receive_gift_card.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import ir.myter.bit24.R

@Composable
internal fun GiftHistorySheet(
    selectedGift: GiftHistoryType,
    onCopyClicked: () -> Unit,
    onDismissClicked: () -> Unit
) {

    // Taken from the composition local, and this same instance is the one the copy lambda below
    // writes to.
    val clipboardManger: ClipboardManager = LocalClipboardManager.current

    // The lambda is remembered with the clipboard and onCopyClicked as keys, so it is rebuilt
    // whenever either of them changes while the sheet stays composed.
    val onCopy: (String) -> Unit = remember(clipboardManger, onCopyClicked) {
        { text ->
            clipboardManger.setText(AnnotatedString(text))
            // Called only after setText has returned, so the caller is notified once the text is
            // already on the clipboard.
            onCopyClicked()
        }
    }

    CommonBottomSheet(
        title = stringResource(R.string.history_details),
        onActionButtonClicked = onDismissClicked,
        content = {
            GiftHistoryDetails(
                giftCardInfo = selectedGift,
                onCopy = onCopy
            )
        }
    )
}

/**
 * The rows of one history entry: for a given card its code and password (both copyable), the
 * receiver, amount, date and status; for a received gift its title, code, amount and date.
 */
@Composable
internal fun GiftHistoryDetails(giftCardInfo: GiftHistoryType, onCopy: (String) -> Unit) {
    Column(
        modifier = Modifier.padding(currentProDimensions().contentPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing)
    ) {
        // The when is used as a statement and handles two subtypes. An entry of any other type
        // renders an empty padded column.
        when (giftCardInfo) {
            is GiftHistoryType.GivenGiftHistory -> {
                val symbol = giftCardInfo.cryptocurrency?.symbol.orEmpty()
                // A missing details object or code shows "-". Tapping copy on such a row copies
                // "-" itself, because onSelect receives the displayed data.
                GiftHistoryInfoRow(title = R.string.gift_code_colon, enabled = true, onSelect = onCopy, data = giftCardInfo.details?.code ?: "-")
                GiftHistoryInfoRow(title = R.string.card_password, enabled = true, onSelect = onCopy, data = giftCardInfo.details?.password ?: "-")
                GiftHistoryInfoRow(title = R.string.receiver_name_colon, data = giftCardInfo.details?.receiverName ?: "-")
                // The symbol and amount are joined with a space, e.g. symbol "BTC" and amount 0.5
                // give "BTC 0.5". A missing symbol leaves only a leading space.
                GiftHistoryInfoRow(title = R.string.amountWithColon, data = "$symbol ${giftCardInfo.amount}")
                GiftHistoryInfoRow(title = R.string.card_creation_date_colon, data = giftCardInfo.createdAt)
                GiftHistoryInfoRow(title = R.string.statusWithColon, data = giftCardInfo.giftCardStatusTitle)
            }

            is GiftHistoryType.ReceivedGiftHistory -> {
                GiftHistoryInfoRow(title = R.string.gift_code_colon, enabled = true, onSelect = onCopy, data = giftCardInfo.details?.code ?: "-")
                GiftHistoryInfoRow(title = R.string.amountWithColon, data = "${giftCardInfo.cryptocurrency?.symbol.orEmpty()} ${giftCardInfo.amount}")
                // Received entries show usedAt under the added-date label, not createdAt, and they
                // have no password, receiver or status rows.
                GiftHistoryInfoRow(title = R.string.added_data_colon, data = giftCardInfo.usedAt)
            }
        }
    }
}
