/*
 * Renders the chat composer bar: an animated preview of the picked image above a divider, then one
 * row holding the send button, a text field that grows with its content, and an attachment button.
 * The caller owns all state; edits, image picking, clearing and sending go back out through the
 * callbacks. Whether the send button shows is derived from the message text, the attached image
 * and the reply view state. A Loading reply state also locks the text field, so the draft cannot
 * change while a reply is in flight.
 */
package com.cytario.ticket.presentation.chat.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.VisualTransformation

import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * The draft is held by the caller: each edit is written back through enteredMessage and only takes
 * effect when the new message is passed in again. A null imageUri means no attachment, which hides
 * the image preview.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChatMessageField(
    modifier: Modifier,
    message: String,
    imageUri: Any?,
    isOnline: Boolean,
    enteredMessage: (String) -> Unit,
    replyViewState: ViewState,
    onSelectImage: () -> Unit,
    onClearImage: () -> Unit,
    onSendMessage: () -> Unit,
) {
    // This is nullable when no software keyboard controller is available, hence the safe call in
    // the onDone handler below.
    val defaultKeyboard = LocalSoftwareKeyboardController.current
    // Remembered so the same instance survives recomposition; a fresh source on each pass would
    // drop the interaction state the decoration box tracks.
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on all three inputs because they are plain parameters, not State reads. Without the
    // keys, derivedStateOf would keep the values captured on first composition and never update.
    val sendFieldState: State<Boolean> = remember(message, imageUri, replyViewState) {
        // Send is offered only when there is content and no reply is loading. Example: message "
        // " with no image gives false, because blank text counts as empty. The same blank text
        // with an image gives true. Any content while replyViewState is Loading gives false.
        derivedStateOf { (imageUri != null || message.isNotBlank()) && replyViewState !is ViewState.Loading }
    }
    // Main Column
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Bit24Theme.currentColorSystem.inputBarBackground,
                shape = RectangleShape,
            ),
    ) {
        // Display Selected Image
        androidx.compose.animation.AnimatedVisibility(
            visible = imageUri != null,
        ) { SelectedImageCard(image = imageUri, onClearImage = onClearImage, modifier = Modifier.fillMaxWidth()) }
        // Divider
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = currentProDimensions.strokeWidth,
            color = Bit24Theme.currentColorSystem.dividerPrimary,
        )
        // RowMessageField
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = currentProDimensions.horizontalPadding,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Send Message Button
            AnimatedVisibility(visible = sendFieldState.value) {
                // This is composed only while sendFieldState is true, and AnimatedVisibility
                // animates it in and out as the draft gains or loses content.
                SendMessageButton(
                    viewState = replyViewState,
                    modifier = Modifier,
                ) {
                    // Sending is handed off entirely. This composable never clears the text or the
                    // image itself, so emptying the draft after a send is up to the caller.
                    onSendMessage()
                }
            }
            // weight(1f) is taken inside the Row scope so the field absorbs whatever width the
            // buttons and spacers leave. When the send button is hidden, the field widens into its
            // space.
            val textFieldWidth = Modifier.weight(1f)
            // This gap stays even when the send button is hidden, so the field then sits one small
            // spacing in from the row's padding.
            Spacer(
                modifier = Modifier.width(currentProDimensions.spacingSmall),
            )
            // Editing is allowed only while online and not loading a reply. maxLines 5 lets the
            // field grow to five lines before its content scrolls. The Done keyboard action only
            // hides the keyboard; it does not send. The decoration box hides the Material
            // indicator line by making every indicator color transparent, and draws its own
            // container instead: a surface-colored box with rounded corners and a thin border,
            // clipped to its bounds.
            BasicTextField(
                value = message,
                modifier = textFieldWidth,
                enabled = isOnline && replyViewState !is ViewState.Loading,
                onValueChange = enteredMessage,
                textStyle = currentTypography.body.copy(
                    color = Bit24Theme.currentColorSystem.textPrimary,
                ),
                keyboardActions = KeyboardActions(onDone = { defaultKeyboard?.hide() }),
                maxLines = 5,
                cursorBrush = SolidColor(Bit24Theme.currentColorSystem.textPrimary),
                decorationBox = @Composable { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = message,
                        innerTextField = innerTextField,
                        enabled = isOnline,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = Bit24Theme.currentColorSystem.textPrimary,
                            focusedContainerColor = Bit24Theme.currentColorSystem.surface,
                            unfocusedContainerColor = Bit24Theme.currentColorSystem.surface,
                            disabledContainerColor = Bit24Theme.currentColorSystem.surfaceVariant,
                            disabledTextColor = Bit24Theme.currentColorSystem.textPrimary,
                            disabledLabelColor = Bit24Theme.currentColorSystem.textPrimary,
                            cursorColor = Bit24Theme.currentColorSystem.textPrimary,
                            unfocusedTextColor = Bit24Theme.currentColorSystem.textPrimary,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            focusedLeadingIconColor = Bit24Theme.currentColorSystem.textPrimary,
                        ),
                        contentPadding = PaddingValues(
                            horizontal = currentProDimensions.horizontalPadding,
                            vertical = currentProDimensions.spacingTiny,
                        ),
                        placeholder = {
                            plainText(
                                text = "",
                                style = currentTypography.body,
                                color = Bit24Theme.currentColorSystem.textPrimary,
                            )
                        },
                        container = {
                            Box(
                                modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .clipToBounds()
                                    .background(
                                        color = Bit24Theme.currentColorSystem.surface,
                                        shape = RoundedCornerShape(currentProDimensions.cornerRadius),
                                    )
                                    .border(
                                        width = currentProDimensions.strokeWidth,
                                        color = Bit24Theme.currentColorSystem.surfaceElevated,
                                        shape = RoundedCornerShape(currentProDimensions.cornerRadius),
                                    ),
                            )
                        },
                    )
                },
            )
            // Add Image Button
            Spacer(
                modifier = Modifier.width(currentProDimensions.spacingSmall),
            )
            // No viewState is passed, so this button is not tied to the reply's loading state. The
            // picked image comes back in through imageUri and drives the preview at the top.
            IconButton(
                buttonType = IconButtonType.Icon(),
                iconRes = R.drawable.attachment,
                buttonSize = IconButtonSize.Custom(currentProDimensions.iconBoxSize, 0.dp, currentProDimensions.iconSize),
                curveType = CurveType.Normal,
                contentColor = Bit24Theme.currentColorSystem.iconPrimary,
                onClick = onSelectImage,
            )
        }
    }
}

/** The send button; it shows a loader while the reply is being sent. */
@Composable
private fun SendMessageButton(viewState: ViewState, modifier: Modifier, onClick: () -> Unit) {
    // Uses the same custom size and curve as the attachment button so both ends of the row match.
    // viewState is forwarded to IconButton, which is what turns the icon into the loader.
    IconButton(
        modifier = modifier,
        buttonType = IconButtonType.Icon(),
        iconRes = R.drawable.send_message,
        buttonSize = IconButtonSize.Custom(currentProDimensions.iconBoxSize, 0.dp, currentProDimensions.iconSize),
        curveType = CurveType.Normal,
        contentColor = Bit24Theme.currentColorSystem.iconPrimary,
        viewState = viewState,
        onClick = onClick,
    )
}
