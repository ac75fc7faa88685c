/*
 * Renders the body of a warning dialog that quotes the title of the prize's anotherActivePrize and
 * asks whether to activate anyway. A rounded dialog surface holds a top bar with no title, then a
 * padded column with a warning icon, a heading, the highlighted sentence and two buttons.
 * Activation goes out through onActivate, while the top bar close and the skip button both call
 * onDismiss, so the caller decides whether the dialog stays open.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.cytario.core.ui.component.Bit24ProAnnotatedText
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProResText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.Prize
import ir.myter.bit24.R

/**
 * Holds no state of its own: what it shows comes from viewState and prize, and its actions go to
 * the two callbacks. A null prize still renders the dialog, with an empty quoted title.
 */
@Composable
internal fun ActivePrizeWarningContent(
    modifier: Modifier,
    onDismiss: () -> Unit,
    viewState: ViewState,
    onActivate: () -> Unit,
    prize: Prize?,
) {
    // Clip comes before background so the rectangular fill is cut to the rounded dialog corners;
    // with the order swapped, square corners would be painted outside the rounded outline.
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(currentProDimensions().dialogCornerRadius))
            .background(color = Bit24Theme.color.dialogBackground, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Modifier.Companion is the empty modifier, and a null title leaves the bar with only its
        // dismiss action, which shares onDismiss with the skip button.
        PrizeDialogTopBar(
            modifier = Modifier.Companion,
            title = null,
            onDismissDialog = onDismiss
        )

        // Vertical padding reuses the corner radius dimension rather than a spacing value, so
        // changing the radius also changes this gap.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    horizontal = currentProDimensions().dialogPadding,
                    vertical = currentProDimensions().dialogCornerRadius,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // Icon and heading each override the column's Start alignment to sit centred, while
            // the sentence below fills the width from the start edge.
            Bit24ProImage(
                id = R.drawable.toast_warning,
                modifier = Modifier
                    .size(currentProDimensions().warningIconSize)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(height = currentProDimensions().largeSpacing))
            Bit24ProResText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = R.string.attention,
                textStyle = currentTypography().title,
            )
            Spacer(modifier = Modifier.height(height = currentProDimensions().mediumSpacing))

            Bit24ProAnnotatedText(
                modifier = Modifier
                    .fillMaxWidth(1f),
                textStyle = currentTypography().body,
                color = Bit24Theme.color.bodyText,
                text = buildAnnotatedString {
                    // For an active title X, the sentence is the currently text, a space, "X", a
                    // space, then the warning text. Only X takes the highlight colour, because the
                    // quote marks are appended outside withStyle.
                    append(stringResource(R.string.currently))
                    append(" ")
                    append("\"")
                    withStyle(
                        style = SpanStyle(color = Bit24Theme.color.highlightText)
                    ) {
                        // When prize or anotherActivePrize is null, the text between the quotes
                        // is left empty.
                        append(prize?.anotherActivePrize?.title.orEmpty())
                    }

                    append("\"")
                    append(" ")
                    append(
                        stringResource(R.string.prizeActiveAndOverrideWarning)
                    )

                }
            )

            Spacer(modifier = Modifier.height(height = currentProDimensions().largeSpacing))

            // Only this button receives viewState, so whatever state the caller passes changes
            // activation and never the skip button.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(1f),
                curveType = CurveType.Full,
                viewState = viewState,
                textStyle = currentTypography().button,
                onClick = onActivate,
                buttonType = ButtonType.Fill(Bit24Theme.color.primaryButton),
                buttonSize = ButtonSize.Medium,
                text = R.string.activateAndGetPrize
            )

            Spacer(modifier = Modifier.height(height = currentProDimensions().mediumSpacing))
            // Outline style filled with the dialog background, so the button blends into the
            // surface and only its border and highlight-coloured text stand out.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(1f),
                curveType = CurveType.Full,
                buttonType = ButtonType.Outline(
                    Bit24Theme.color.dialogBackground,
                    outlineBorderColor = Bit24Theme.color.outlineBorder
                ),
                buttonSize = ButtonSize.Medium,
                onClick = onDismiss,
                text = R.string.skip,
                textColor = Bit24Theme.color.highlightText,
                textStyle = currentTypography().button
            )


        }

    }
}
