/*
 * Builds a scrollable notice sheet: an icon and title, an intro paragraph, three text lines each
 * paired with a round dot, an acknowledgement checkbox, and a full-width confirm button. The only
 * state is the local accepted flag. The checkbox flips it, and the button's view state is derived
 * from it on each recomposition. The caller's onAcceptClick is handed straight to the button, so
 * the sheet neither closes itself nor resets the flag after a click.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.component.CheckBoxIndicator
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.CheckBoxSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun HmstrMemoNoticeSheet(
    onAcceptClick: () -> Unit,

    ) {
    // Held with remember rather than rememberSaveable, so it starts false each time the sheet
    // enters composition and is not kept across a configuration change.
    var accepted by remember { mutableStateOf(false) }
    // The vertical scroll lets the full set of texts be reached when they are taller than the
    // space given to the sheet; children are centered horizontally unless they set their own
    // alignment.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The vertical padding sits outside the size, so the image's slot is iconSize plus
        // spacingTiny above and below.
        drawImage(
            modifier = Modifier
                .padding(vertical = currentProDimensions.spacingTiny)
                .size(currentProDimensions.iconSize),
            imageRes = R.drawable.ic_hmstr

        )


        stringResourceText(
            textResId = R.string.hmstrMemoImportanceDialogTitle,
            textStyle = currentTypography.title4,

            )

        Spacer(modifier = Modifier.height(currentProDimensions.spacerHeight))
        stringResourceText(
            textResId = R.string.hmstrMemoImportanceSheetDescription1,
            textStyle = currentTypography.body3,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(currentProDimensions.smallIconSize))
        // The text gets weight(1f), so it takes all width left after the dot and its end padding,
        // and the dot stays pinned to the row's end. Top alignment plus the dot's top padding
        // places the dot beside the text's first line rather than at the row's vertical middle.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            stringResourceText(
                textResId = R.string.hmstrMemoImportanceSheetDescription2,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textStyle = currentTypography.body3,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = currentProDimensions.itemSpacing),
            )
            // Bullet dot beside the line
            Box(
                modifier = Modifier
                    .padding(top = currentProDimensions.topSpacing)
                    .clip(CircleShape)
                    .background(color = Bit24Theme.currentColorSystem.textSecondary, shape = RectangleShape)
                    .size(currentProDimensions.smallIconSize)
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            stringResourceText(
                textResId = R.string.hmstrMemoImportanceSheetDescription3,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textStyle = currentTypography.body3,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = currentProDimensions.itemSpacing),
            )
            // clip comes before background, so the rectangular fill is cut to a circle. The top
            // padding is applied before clip and size, so the circle keeps a diameter of
            // smallIconSize and is only shifted down by topSpacing.
            Box(
                modifier = Modifier
                    .padding(top = currentProDimensions.topSpacing)
                    .clip(CircleShape)
                    .background(color = Bit24Theme.currentColorSystem.textSecondary, shape = RectangleShape)
                    .size(currentProDimensions.smallIconSize)
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            stringResourceText(
                textResId = R.string.hmstrMemoImportanceSheetDescription4,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textStyle = currentTypography.body3,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = currentProDimensions.itemSpacing),
            )
            Box(
                modifier = Modifier
                    .padding(top = currentProDimensions.topSpacing)
                    .clip(CircleShape)
                    .background(color = Bit24Theme.currentColorSystem.textSecondary, shape = RectangleShape)
                    .size(currentProDimensions.smallIconSize)
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions.spacingTiny))
        // Modifier.align here uses the enclosing Column's scope, overriding its center alignment
        // so that only this label-and-checkbox row sits at the column's end edge.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.align(Alignment.End),
        ) {
            stringResourceText(
                textResId = R.string.hmstrAcceptNotice,
                textStyle = currentTypography.body3,
                color = Bit24Theme.currentColorSystem.textPrimary,
            )
            Spacer(modifier = Modifier.width(currentProDimensions.spaceSmall))

            // The view state is fixed at Content, so the checkbox stays usable while the button
            // below is disabled. Its trailing lambda is the only writer of accepted.
            CheckBoxIndicator(
                checked = accepted,
                checkBoxSize = CheckBoxSize.Medium,
                viewState = ViewState.Content
            ) {
                accepted = !accepted
            }
        }

        Spacer(modifier = Modifier.height(currentProDimensions.spacerHeight))
        // viewState is recomputed from accepted on every recomposition. With accepted false the
        // button gets ViewState.Disabled; after one checkbox tap it gets ViewState.Content; a
        // second tap returns it to Disabled.
        Bit24ProNewButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = R.string.acceptAndContinue,
            buttonSize = ButtonSize.Large,
            viewState = if (accepted) ViewState.Content else ViewState.Disabled,
            textStyle = currentTypography.button2,
            textColor = Bit24Theme.currentColorSystem.textSecondary,
            onClick = onAcceptClick,
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spacingTiny))
    }
}
