package com.cytario.gift_card.presentation.receive_gift_card.component

import android.content.ClipData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProCommonBottomSheet
import com.cytario.core.ui.component.ComposeContentLambda
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * Bottom sheet showing one gift history entry. Any value copied from it goes to the system
 * clipboard as plain text.
 */
@Composable
internal fun GiftHistorySheet(
    selectedGift: GiftHistoryType,
    onCopyClicked: () -> Unit,
    onDismissClicked: () -> Unit
) {

    val clipboardManger: Clipboard = LocalClipboard.current
    val coroutineScope = rememberCoroutineScope()

    // The lambda is remembered with no keys, so it keeps the first clipboard, scope and
    // onCopyClicked it captured for as long as the sheet stays composed.
    val onCopy: (String) -> Unit = remember {
        { text ->
            coroutineScope.launch {
                // The copied text is also used as the clip label.
                val clipData = ClipData.newPlainText(
                    text,
                    text,
                )
                val clipEntry = ClipEntry(clipData)
                clipboardManger.setClipEntry(clipEntry)
            }
            // This runs right after the launch, not after the write, so onCopyClicked may fire
            // before the clipboard is updated.
            onCopyClicked()
        }
    }

    Bit24ProCommonBottomSheet(
        title = stringResource(R.string.history_details),
        onDismiss = onDismissClicked,
        content = {
            ComposeContentLambda(
                giftCardInfo = selectedGift,
                invoke = onCopy
            )
        }
    )
}
