/*
 * Shows a help menu of up to three rows, for tutorial, guidance and FAQ, stacked in that fixed
 * order. Each row appears only when its flag is true and calls its own callback when tapped. The
 * flags are independent, so any mix of rows can show, and with all three false the Column is
 * empty. Every row has the same shape: an icon, a themed gap, then a label that takes the rest of
 * the width.
 */
package com.cytario.bot.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.Text
import com.cytario.core.ui.theme.spacing
import ir.myter.bit24.R

@Composable
fun HelpMenuContent(
    showTutorial: Boolean,
    onTutorial: () -> Unit,
    showGuidance: Boolean,
    onGuidance: () -> Unit,
    showFaq: Boolean,
    onFaq: () -> Unit,
) {
    Column {

        // The rows share the same modifiers and spacing, so a change to one row's layout usually
        // needs to be made in all three.
        if (showTutorial) {
            // clickable comes before padding, so taps on the padded margin around the icon and
            // label also trigger the callback.
            Row(
                modifier = Modifier
                    .clickable { onTutorial() }
                    .padding(horizontal = spacing().rowHorizontalPadding, vertical = spacing().rowVerticalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_tutorial),
                     contentDescription = "tutorial")
                Spacer(modifier = Modifier.size(spacing().iconTextGap))

                // weight(1f) lets the label fill the space left after the icon and gap, which
                // widens the row's tap area to the full width.
                Text(
                    text = stringResource(R.string.tutorial),
                    modifier = Modifier.weight(1f)
                )
            }
        }

        // Same as the tutorial row, but it calls onGuidance.
        if (showGuidance) {
            Row(
                modifier = Modifier
                    .clickable { onGuidance()}
                    .padding(horizontal =  spacing().rowHorizontalPadding, vertical = spacing().rowVerticalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_guidance),
                     contentDescription = "guidance")
                Spacer(modifier = Modifier.size(spacing().iconTextGap))

                Text(
                    text = stringResource(R.string.guidance),
                    modifier = Modifier.weight(1f)
                )
            }
        }

        // Same as the tutorial row, but it uses the FAQ label and calls onFaq.
        if (showFaq) {
            Row(
                modifier = Modifier
                    .clickable { onFaq() }
                    .padding(horizontal =  spacing().rowHorizontalPadding, vertical = spacing().rowVerticalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_fag),
                     contentDescription = "fag")
                Spacer(modifier = Modifier.size(spacing().iconTextGap))

                Text(
                    text = stringResource(R.string.faq),
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
