/*
 * Renders the receiver-address form used when the whitelist is off: a large address text field,
 * plus a memo field that exists only while `enabled` is true. The address field's icon opens the
 * address book, and its paste-style button opens the QR scanner rather than pasting. The memo
 * field's button reads the system clipboard and sends the text through `onEnteredMemo`, the same
 * callback used for typed input. Both fields are controlled: they show `address` and `memo` and
 * report edits upward without holding state of their own.
 */
package com.cytario.security.presentation.components

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * Stateless composable: every value shown comes from the parameters, and every user action goes
 * back out through the callbacks.
 */
@Composable
internal fun WhitelistDisabledContent(
    modifier: Modifier,
    address: String,
    memo: String,
    pastedText: String?,
    infoType: InfoType?,
    enabled: Boolean,
    secondaryInfoType: InfoType?,
    onEnteredAddress: (String) -> Unit,
    onEnteredMemo: (String) -> Unit,
    onOpenAddressBookClicked: () -> Unit,
    onShowQrCodeScanner: () -> Unit
) {
    // Read here because composition locals can only be read in composable scope, and the paste
    // lambda below runs later as a plain click handler.
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().fieldSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // One size is shared so both fields get identical properties and line up visually.
        val newTextFieldSize = TextFieldSize.Large
        Bit24ProNewTextField(
            labelRes = R.string.receiverWalletAddress,
            text = address,
            infoType = infoType,
            properties = createTextFieldProperties(newTextFieldSize).copy(pasteButtonTextColor = Bit24Theme.currentColorSystem().pasteButtonText),
            showIcon = true,
            iconRes = R.drawable.address_book,
            iconTint = Bit24Theme.currentColorSystem().iconTint,
            onIconClick = onOpenAddressBookClicked,
            showPasteButton = true,
            pasteButtonTextRes = R.string.scanQrCode,
            onPasteClick = onShowQrCodeScanner,
            onValueChanged = onEnteredAddress
        )
        // When false, the memo field leaves the composition, but `memo` still lives with the
        // caller.
        if (enabled) {
            // A non-null `pastedText` is used both as the label and as the argument to the
            // `paste_` format string; when it is null, the fixed memo label and paste text are
            // used.
            Bit24ProNewTextField(
                label = pastedText ?: stringResource(R.string.memoOrTag),
                text = memo,
                infoType = secondaryInfoType,
                pasteButtonText = pastedText?.let { stringResource(R.string.paste_, it) } ?: stringResource(R.string.pasteMemo),
                properties = createTextFieldProperties(newTextFieldSize).copy(pasteButtonTextColor = Bit24Theme.currentColorSystem().pasteButtonText),
                showPasteButton = true,
                onPasteClick = {
                    // Pastes the clipboard text into the memo field
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    onEnteredMemo(clipboard?.primaryClip?.getItemAt(0)?.text?.toString().orEmpty())
                },
                onValueChanged = onEnteredMemo,
            )
        }
    }
}
