/*
 * Shows a modal dialog saying that an internal transfer went over its daily limit. It has a sad
 * icon, a title, a message with the limit filled in, and a full-width button. The button and the
 * dialog's own dismiss request both call onDismiss. The dialog keeps no state of its own, so the
 * caller decides when it is shown and when it is removed.
 */
package com.cytario.wallet.core.networkChooser.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
internal fun InternalTransferLimitExceededDialog(modifier: Modifier = Modifier, dailyLimit: String, onDismiss: () -> Unit) {
    // Dialog calls onDismissRequest on a back press or a tap outside the dialog, so those act the
    // same as pressing the button.
    Dialog(onDismissRequest = onDismiss) {
        Box(modifier = modifier.fillMaxWidth()) {
            // Modifier order matters here. The first padding leaves a margin outside the card.
            // clip and background share the same rounded shape, so the fill has rounded corners.
            // The last padding spaces the content inside the fill.
            Column(
                modifier = Modifier
                    .padding(all = currentProDimensions().sectionSpacing)
                    .clip(shape = RoundedCornerShape(currentProDimensions().dialogCornerRadius))
                    .background(color = Bit24Theme.currentColorSystem().S100, shape = RoundedCornerShape(currentProDimensions().dialogCornerRadius))
                    .padding(all = currentProDimensions().horizontalPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image has a null contentDescription, so screen readers skip it and the title
                // text carries the meaning.
                Image(modifier = Modifier.size(80.dp), painter = painterResource(id = R.drawable.ic_sad_icon), contentDescription = null)
                Spacer(modifier = Modifier.height(currentProDimensions().horizontalPadding))
                Text(
                    text = stringResource(id = R.string.internalTransferLimitExceededTitle),
                    style = currentTypography().LabelMediumBold,
                    color = Bit24Theme.currentColorSystem().bgNeutralA,
                )
                // Only an empty dailyLimit is replaced, and it becomes "---" so the message never
                // shows a gap; for example "5,000" passes through unchanged, while a string of
                // spaces is not replaced.
                Text(
                    text = stringResource(
                        R.string.internalTransferLimitExceededMessage,
                        if (dailyLimit.isEmpty()) "---" else dailyLimit,
                    ),
                    style = currentTypography().LabelSmallRegular,
                    color = Bit24Theme.currentColorSystem().bgNeutralA,
                )
                Spacer(modifier = Modifier.height(currentProDimensions().horizontalPadding))
                Bit24ProNewButton(
                    modifier = Modifier.fillMaxWidth(1f),
                    text = R.string.understood,
                    onClick = onDismiss,
                )
            }
        }
    }
}
