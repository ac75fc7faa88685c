package com.cytario.user.presentation.profile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.CommonBottomSheet
import app.tordatro.ui.ContentLambda
import ir.myter.bit24.R

@Composable
internal fun GiftChooserSheet(
    navigateToGiftScreen: () -> Unit,
    navigateToGiftCardScreen: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet title reuses the same string as the menu item that opens this sheet.
    CommonBottomSheet(
        onDismiss = onDismiss,
        title = stringResource(id = R.string.codes_and_gift_cards),
        content = {
            ContentLambda(navigateToGiftCardScreen, navigateToGiftScreen, index = 5)
        }
    )
}
