/*
 * Builds the new-ticket form as stateless Compose UI. Every value shown comes from the
 * AddNewTicketUiModel passed in, and every user action goes back out through a callback, so the
 * caller owns the state and the form changes only when a new state arrives. AddNewTicketForm lays
 * out one column from top to bottom: heading, description with a tappable FAQ span, title field,
 * department and order pickers, message field, attachment area, priority choice and send button.
 * The attachment area uses two private helpers. TicketUploadImage is the tap target with a clear
 * icon, and TicketAttachmentPreview shows the file name and upload progress once an image is
 * selected.
 */
package com.cytario.ticket.presentation.add_new_ticket.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewRadioButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.clickableText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.ticket.domain.entities.TicketPriority
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketUiModel
import ir.myter.bit24.R

/**
 * None of the callbacks change anything here; each only reports the action, and the matching field
 * in state must be updated by the caller for the screen to reflect it.
 */
@Composable
fun AddNewTicketForm(
    state: AddNewTicketUiModel,
    onNavigateToFAQ: () -> Unit,
    onTicketTitleChanged: (String) -> Unit,
    onOpenDepartmentsSheet: () -> Unit,
    onOpenOrdersSheet: () -> Unit,
    onTicketContentChanged: (String) -> Unit,
    onOpenGalleryLauncher: () -> Unit,
    onClearImageClicked: () -> Unit,
    onPrioritySelected: (TicketPriority) -> Unit,
    onStoreTicket: () -> Unit
) {
    // Keyed on state.selectedImage, so the flag is recomputed whenever a different image value
    // arrives. It is true for any non-null image and drives the AnimatedVisibility of the preview
    // below.
    val isImageAttached: Boolean by remember(state.selectedImage) {
        derivedStateOf { state.selectedImage != null }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.spaceLarge)
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions.spaceSmall))
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.sendMessageToBit24Support),
            style = currentTypography.title3
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spaceSmall))

        // Three styled pieces joined by single spaces: the first description part in body2 with
        // the primary text color, the FAQ word in subtitle3 with the link color, then the second
        // part in body2 again.
        val ativanString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = Bit24Theme.currentColorSystem.textPrimary,
                    fontSize = currentTypography.body2.fontSize,
                    fontWeight = currentTypography.body2.fontWeight,
                    fontFamily = currentTypography.body2.fontFamily
                )
            ) {
                append(stringResource(id = R.string.ticketDescriptionFirstPart))
            }
            append(" ")
            // The annotation covers everything appended until the pop() below, so its range is
            // exactly the FAQ word; without that pop, the trailing space and second part would
            // also fall inside the "faq" range and become tappable.
            pushStringAnnotation(
                tag = "faq",
                annotation = stringResource(id = R.string.faq)
            )
            withStyle(
                style = SpanStyle(
                    color = Bit24Theme.currentColorSystem.link,
                    fontSize = currentTypography.subtitle3.fontSize,
                    fontWeight = currentTypography.subtitle3.fontWeight,
                    fontFamily = currentTypography.subtitle3.fontFamily
                )
            ) {
                append(stringResource(id = R.string.faq))
            }
            pop()
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = Bit24Theme.currentColorSystem.textPrimary,
                    fontSize = currentTypography.body2.fontSize,
                    fontWeight = currentTypography.body2.fontWeight,
                    fontFamily = currentTypography.body2.fontFamily
                )
            ) {
                append(stringResource(id = R.string.ticketDescriptionSecondPart))
            }
        }

        // The click gives a character offset. Querying with start and end both set to that offset
        // returns only annotations covering that character, so a tap on either description part
        // yields an empty list and does nothing.
        clickableText(
            text = ativanString,
            style = currentTypography.body2,
            onClick = { offset ->
                // Only the "faq" annotated part navigates
                ativanString.getStringAnnotations(tag = "faq", start = offset, end = offset)
                    .firstOrNull()
                    ?.let { onNavigateToFAQ() }
            }
        )

        Spacer(modifier = Modifier.height(currentProDimensions.spaceLarge))

        // Shows state.ticketTitle and reports each edit upward without storing it, so typing has
        // no visible effect unless the caller writes the new text back into the state;
        // titleInfoType controls the field's info or error look.
        Bit24ProNewTextField(
            text = state.ticketTitle,
            labelRes = R.string.messageTopic,
            infoType = state.titleInfoType,
            onValueChanged = onTicketTitleChanged
        )

        Spacer(modifier = Modifier.height(currentProDimensions.spaceMedium))

        Bit24ProText(text = stringResource(R.string.relatedToPart), style = currentTypography.subtitle3)
        // Shows the selected department's name, or the "choose" text while none is selected;
        // tapping only asks the caller to open the departments sheet.
        Bit24ProDropDown(
            modifier = Modifier.fillMaxWidth(),
            label = state.selectedDepartment?.name ?: stringResource(R.string.choose),
            infoType = state.departmentInfoType,
            onClick = onOpenDepartmentsSheet
        )

        Spacer(modifier = Modifier.height(currentProDimensions.spaceMedium))

        Bit24ProText(text = stringResource(R.string.relatedToOrderOptional), style = currentTypography.subtitle3)
        // Unlike the department picker it passes no infoType, and it falls back to the same
        // "choose" text when selectedOrder is null.
        Bit24ProDropDown(
            modifier = Modifier.fillMaxWidth(),
            label = state.selectedOrder?.description ?: stringResource(R.string.choose),
            onClick = onOpenOrdersSheet
        )

        Spacer(modifier = Modifier.height(currentProDimensions.spaceMedium))

        // A multi-line area whose height comes from textAreaHeight; it shows at most 6 lines, and
        // messageInfoType marks its state the same way the title field does.
        Bit24ProNewTextField(
            text = state.ticketContent,
            fieldHeight = currentProDimensions.textAreaHeight,
            labelRes = R.string.messageText,
            infoType = state.messageInfoType,
            maxLines = 6,
            singleLine = false,
            onValueChanged = onTicketContentChanged
        )

        Spacer(modifier = Modifier.height(currentProDimensions.spaceMedium))

        // Everything in this column is aligned to the end edge, including the label, the upload
        // item and the preview.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            Bit24ProText(
                text = stringResource(R.string.attachmentFile_optional_),
                style = currentTypography.subtitle2,
                color = Bit24Theme.currentColorSystem.textPrimary
            )
            Spacer(modifier = Modifier.height(currentProDimensions.spaceXSmall))
            // The whole item opens the gallery, while the clear icon inside TicketUploadImage has
            // its own click handler for removing the image.
            Bit24ProClickableItem(
                shape = RoundedCornerShape(currentProDimensions.smallSize),
                onClick = onOpenGalleryLauncher,
                content = {
                    TicketUploadImage(
                        state = state,
                        onClearImageClicked = onClearImageClicked
                    )
                }
            )

            // Called by its full name so the plain overload is used instead of the ColumnScope one
            androidx.compose.animation.AnimatedVisibility(
                visible = isImageAttached
            ) {
                // During the hide animation the content is still composed with the current state,
                // where selectedImage is already null, so the preview's early return leaves that
                // area empty while it collapses.
                TicketAttachmentPreview(state = state)
            }
        }

        Spacer(modifier = Modifier.height(currentProDimensions.spaceMedium))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            Bit24ProText(
                text = stringResource(R.string.priority),
                style = currentTypography.subtitle2,
                color = Bit24Theme.currentColorSystem.textPrimary
            )
            Spacer(modifier = Modifier.height(currentProDimensions.spaceXSmall))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One radio button per TicketPriority entry, in declaration order. Because the
                // when is used as a value it must cover every entry, so a new priority will not
                // compile until it gets a label here.
                TicketPriority.entries.forEach { ticketPriority: TicketPriority ->
                    val label = when (ticketPriority) {
                        TicketPriority.High -> stringResource(id = R.string.veryImportant)
                        TicketPriority.Normal -> stringResource(id = R.string.important)
                        TicketPriority.Low -> stringResource(id = R.string.regular)
                    }
                    // A button is checked only when it equals state.selectedPriority; tapping
                    // reports that entry and leaves the actual selection to the caller.
                    Bit24ProNewRadioButton(label = label, checked = state.selectedPriority == ticketPriority, enabled = true) {
                        onPrioritySelected(ticketPriority)
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(currentProDimensions.spaceXLarge))

        // The button's appearance comes from state.buttonState, and a tap only reports through
        // onStoreTicket.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            textRes = R.string.sendMessage,
            onClick = onStoreTicket,
            viewState = state.buttonState,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.spaceLarge))
    }
}

/**
 * Row inside the upload item: the prompt takes all remaining width through weight(1f), and the
 * clear icon appears at the end only while an image is selected.
 */
@Composable
private fun TicketUploadImage(
    state: AddNewTicketUiModel,
    onClearImageClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(currentProDimensions.spaceLarge),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spaceLarge)
    ) {
        Bit24ProText(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.uploadPhotoOrScreenShot),
            style = currentTypography.body2
        )
        if (state.selectedImage != null) {
            // This icon is the only way to remove a chosen image from here; it calls
            // onClearImageClicked and leaves clearing the image to the caller.
            Image(
                painter = painterResource(id = R.drawable.remove_icon),
                contentDescription = null,
                modifier = Modifier.clickable {
                    onClearImageClicked()
                }
            )
        }
    }
}

@Composable
private fun TicketAttachmentPreview(
    state: AddNewTicketUiModel
) {
    // Returns before drawing anything when no image is selected, so nothing shows even if fileName
    // or uploadProgress still hold values.
    state.selectedImage ?: return
    // A missing file name shows as empty text, and a long one is limited to a single line.
    Bit24ProText(
        text = state.fileName.orEmpty(),
        style = currentTypography.body2,
        maxLines = 1
    )
    // While the ticket is sent with its image, the upload's progress shows under the name.
    state.uploadProgress?.let { progress ->
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
    }
}
