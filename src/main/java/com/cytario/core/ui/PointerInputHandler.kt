package com.cytario.core.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Pointer-input handler that hides the soft keyboard and clears focus on any tap inside the area
 * it is attached to.
 */
class PointerInputHandler(
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        // Tap detection runs in the scope of this pointer-input invocation, so it is cancelled when
        // the invocation restarts or the element leaves composition.
        coroutineScope {
            pointerInputScope.detectTapGestures(
                onTap = {
                    keyboardController?.hide()
                    focusManager.clearFocus(force = true)
                },
            )
        }
    }
}
