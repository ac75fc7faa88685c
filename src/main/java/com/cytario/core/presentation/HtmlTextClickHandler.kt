/*
 * Groups the layout state, text, callback and context that link taps need, so they can serve
 * together as one pointerInput key. invoke runs tap detection in the pointer scope and passes each
 * tap offset to checkClickOnStringEvent.
 */
package com.cytario.core.presentation

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

internal class HtmlTextClickHandler(
    private val clickedState: MutableState<TextLayoutResult?>,
    private val annotatedString: AnnotatedString,
    private val linkClickHandler: ((String) -> Unit)?,
    private val context: Context
) {
    suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset ->
                checkClickOnStringEvent(offset, clickedState, annotatedString, linkClickHandler, context)
            }
        )
    }
}
