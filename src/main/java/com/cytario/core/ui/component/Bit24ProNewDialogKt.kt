/*
 * Shows a modal dialog whose body is a ModalContentWrapper holding an optional message and the
 * caller's content. Platform dismissal calls onDismiss, which is also handed to the wrapper; the
 * caller decides whether the dialog stays shown.
 */
package com.cytario.core.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog

import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun ProNewDialog(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = currentTypography().title3,
    contentPadding: PaddingValues = PaddingValues(all = currentProDimensions().spacingXXLarge),
    onDismiss: () -> Unit,
    elevation: Dp = currentProDimensions().textSpacing,
    title: String = "",
    message: String = "",
    buttonWidth: DialogButtonWidth,
    buttonOrientation: DialogButtonOrientation = DialogButtonOrientation.Horizontal,
    content: @Composable ColumnScope.() -> Unit,
) {
    BackHandler(
        enabled = false,
        onBack = { onDismiss() },
    )
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // An empty title is passed as null, and an empty message is not drawn, so the defaults
        // show neither.
        ModalContentWrapper(
            modifier = modifier,
            title = title.ifEmpty { null },
            contentTypography = textStyle,
            contentPadding = contentPadding,
            onDismiss = onDismiss,
        ) {
            // Here this is the wrapper's ColumnScope. It is captured because inside the Box below
            // the receiver is BoxScope, while content needs a ColumnScope receiver.
            val columnScope = this
            if (message.isNotEmpty()) Bit24ProText(text = message, style = textStyle)
            // A weight of 1f with fill set to false lets the content be shorter than the remaining
            // space. It can never take more than what the column has left after the title and
            // message.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(
                        weight = 1f,
                        fill = false,
                    ),
            ) { columnScope.content() }
        }
    }
}
