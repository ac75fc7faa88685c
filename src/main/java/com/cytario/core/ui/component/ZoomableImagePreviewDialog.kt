package com.cytario.core.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun ZoomableImagePreviewDialog(
    model: Any?,
    onDismissRequest: () -> Unit
){
    // Back press and outside taps both route to the same callback as the close action.
    Dialog(
        onDismissRequest = onDismissRequest
    ){
        ZoomableImagePreviewContent(
            imageSource = model,
            onClose = onDismissRequest
        )
    }
}
