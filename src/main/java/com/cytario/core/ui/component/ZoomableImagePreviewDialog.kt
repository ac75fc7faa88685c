/*
 * Opens the zoomable image in a dialog with a close button over it.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.cytario.core.ui.theme.CurveType
import ir.myter.bit24.R

@Composable
fun ZoomableImagePreviewDialog(
    model: Any?,
    onDismissRequest: () -> Unit
){
    Dialog(
        onDismissRequest = onDismissRequest
    ){
        // The zoomable image fills the width, with a close button over its top-start corner.
        Box {
            ZoomableImage(model = model, modifier = Modifier.fillMaxWidth())
            // Tapping close and the dialog's own dismiss request, such as a back press or a tap
            // outside, both call the same callback, so the caller decides whether to hide the
            // dialog.
            Bit24ProNewIconButton(
                modifier = Modifier.align(Alignment.TopStart),
                icon = R.drawable.close_icon_new,
                curveType = CurveType.Full,
                onClick = onDismissRequest
            )
        }
    }
}
