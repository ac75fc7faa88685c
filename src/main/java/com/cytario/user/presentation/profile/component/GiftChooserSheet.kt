/*
 * Shows a bottom sheet with two full-width choices under the codes-and-gift-cards title. The
 * caller supplies all three callbacks and decides when the sheet is shown. The action button calls
 * only onDismiss, and tapping an option calls only its navigation callback. Neither option calls
 * onDismiss here, so closing the sheet on navigation is left to those callbacks.
 */
package com.cytario.user.presentation.profile.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
internal fun GiftChooserSheet(
    navigateToGiftScreen: () -> Unit,
    navigateToGiftCardScreen: () -> Unit,
    onDismiss: () -> Unit,
) {
    CommonBottomSheet(
        onActionButtonClicked = onDismiss,
        title = stringResource(id = R.string.codes_and_gift_cards),
        content = {
            // Both options share the rectangle shape and fill the full width: the first opens the
            // gift card landing, the second the gifts screen (redeem and histories).
            ClickableItem(modifier = Modifier.fillMaxWidth(), shape = RectangleShape, onItemClicked = navigateToGiftCardScreen) {
                // The padding sits inside the clickable item, so the whole padded full-width row
                // is the tap target and not just the label.
                Bit24ProText(modifier = Modifier.padding(currentProDimensions().contentPadding), text = R.string.create_bit_card)
            }
            ClickableItem(modifier = Modifier.fillMaxWidth(), shape = RectangleShape, onItemClicked = navigateToGiftScreen) {
                Bit24ProText(modifier = Modifier.padding(currentProDimensions().contentPadding), text = R.string.receive_gift)
            }
            Spacer(Modifier.height(currentProDimensions().sheetBottomGap))
        }
    )
}
