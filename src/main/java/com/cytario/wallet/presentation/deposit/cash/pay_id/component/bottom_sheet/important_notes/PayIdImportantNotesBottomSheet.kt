/*
 * Builds the important-notes bottom sheet. It shows a security heading, a security paragraph, an
 * attention heading, a list of bulleted notes and a full-width confirmation button, all stacked in
 * a scrollable column. The navigation wrapper reads the current nav controller and pops the back
 * stack when the button is pressed. The plain content variant leaves the button's behaviour to its
 * caller.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id.component.bottom_sheet.important_notes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList

/**
 * LocalNavController must be provided higher in the composition for this wrapper to obtain a
 * controller.
 */
@Composable
fun ImportantNotesContentWithNavigation(notes: PersistentList<String>?) {
    // Mended: the controller was read from LocalNavResumedState (a Boolean; the cast always failed).
    val navController = LocalNavController.current
    ImportantNotesContent(notes) {
        // Pressing the button pops the current top destination and returns to the previous one on
        // the back stack.
        navController.popBackStack()
    }
}

@Composable
fun ImportantNotesContent(
    notes: PersistentList<String>?,
    onAgreeClick: () -> Unit,
) {
    // Modifier order matters here. The background is applied before the padding, so it spans the
    // full width. The padding comes before verticalScroll, so the scrolling content stays inset
    // from the edges.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    color = Bit24Theme.currentColorSystem.sheetBackground,
                    shape = RectangleShape,
                )
                .padding(horizontal = currentProDimensions.screenPadding)
                .verticalScroll(
                    state = rememberScrollState()
                ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        plainText(
            text = stringResource(R.string.importantSecurityInfo),
            style = currentTypography.title,
            color = Bit24Theme.currentColorSystem.titleText,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        plainText(
            text = stringResource(R.string.securityInfo1),
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.bodyText,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        // No colour is passed here, unlike the other texts, so plainText's own default colour
        // applies.
        plainText(
            text = stringResource(R.string.attentionOnBeforeDeposit),
            style = currentTypography.title,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))

        // A null notes list skips this loop entirely. Every note, including the last, is followed
        // by item spacing, which separates the final note from the button.
        notes?.forEach { note ->
            NoteItem(text = note)
            Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        }

        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onAgreeClick,
            size = ButtonSize.Large,
            text = R.string.understood
        )

        // size sets both width and height to the screen padding, which leaves that much empty
        // space below the button.
        Spacer(
            modifier =
                Modifier.size(
                    currentProDimensions.screenPadding
                )
        )
    }
}

/**
 * The modifier parameter is applied to the note text, not to the row.
 */
@Composable
fun NoteItem(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The text comes first and takes all remaining width through weight(1f). The bullet follows at
    // the end side and is aligned to the top, so it stays level with the first line of long notes.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // End padding keeps the text from touching the bullet. The bullet is drawn as a rectangle
        // background clipped to a circle of bulletSize.
        plainText(
            text = text,
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.bodyText,
            modifier = modifier
                .weight(1f)
                .padding(end = currentProDimensions.contentSpacing),
        )

        // bullet dot beside the note text
        Box(
            modifier = Modifier
                .padding(top = currentProDimensions.bulletTopOffset)
                .clip(CircleShape)
                .background(
                    color = Bit24Theme.currentColorSystem.bodyText,
                    shape = RectangleShape
                )
                .size(
                    size = currentProDimensions.bulletSize
                )
        )
    }
}
