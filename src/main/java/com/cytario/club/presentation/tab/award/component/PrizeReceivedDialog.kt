/*
 * Shows the result of getting a prize in a dialog window and provides InfoRow, a centred
 * value-and-label line. The dialog only wraps PrizeReceivedDialogContent, passing through the
 * possibly null response and the copy callback.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cytario.core.ui.component.Bit24ProResText
import com.cytario.core.ui.component.Bit24ProStringText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.GetPrizeResponse

@Composable
internal fun PrizeReceivedDialog(
    modifier: Modifier = Modifier,
    response: GetPrizeResponse?,
    onCopyClicked: (String) -> Unit,
    onDismissDialog: () -> Unit,
) {
    // Default DialogProperties let a back press or an outside tap dismiss the window. Those, and
    // the content's own close, all go through onDismissDialog.
    Dialog(onDismissRequest = onDismissDialog, properties = DialogProperties()) {
        PrizeReceivedDialogContent(
            modifier = modifier,
            onDismissDialog = onDismissDialog,
            response = response, onCopyClicked = onCopyClicked
        )
    }
}


/**
 * title is a string resource id for the label; text is a value that is already resolved.
 */
@Composable
internal fun InfoRow(
    modifier: Modifier = Modifier, @StringRes title: Int, text: String
) {
    // spacedBy with CenterHorizontally keeps rowSpacing between the two texts and centres the pair
    // as a group rather than pushing them to the edges.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().rowSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The value comes first in layout direction and the label after it; only the label is
        // given bodyText colour, and the value gets no colour here.
        Bit24ProStringText(
            text = text, textStyle = currentTypography().body
        )

        Bit24ProResText(
            text = title,
            textStyle = currentTypography().body,
            color = Bit24Theme.color.bodyText
        )
    }
}
