/*
 * Renders the memo warning sheet as one rounded, dialog-colored column: the memo label as a title,
 * each description line in order, and a full-width confirm button. It keeps no state of its own.
 * The caller decides through memoState whether the button can be pressed, and reacts to onConfirm.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Tells the user that a deposit to this address needs the memo [memoLabelText]; one line a
 * description. The confirm button waits for [memoState] when the caller gates it.
 */
@Composable
fun MemoImportanceNoticeSheet(
    memoLabelText: String,
    importantNoticeDescriptions: List<Int>,
    onConfirm: () -> Unit,
    memoState: Boolean,
) {
    Column(
        modifier = Modifier
            .background(Bit24Theme.currentColorSystem.dialogSurface, RoundedCornerShape(currentProDimensions.cornerRadius))
            .padding(currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        plainText(text = memoLabelText, style = currentTypography.title4, color = Bit24Theme.currentColorSystem.textPrimary)
        // Each int is used as a string resource id and shown as one body-styled line, in list
        // order; an empty list leaves just the title and the button.
        importantNoticeDescriptions.forEach {
            stringResourceText(textResId = it, textStyle = currentTypography.body3, color = Bit24Theme.currentColorSystem.textSecondary)
        }
        // When memoState is true the button is Disabled; when it is false the button shows as
        // Content and lets onConfirm run.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.confirm,
            viewState = if (memoState) ViewState.Disabled else ViewState.Content,
            onClick = onConfirm,
        )
    }
}
