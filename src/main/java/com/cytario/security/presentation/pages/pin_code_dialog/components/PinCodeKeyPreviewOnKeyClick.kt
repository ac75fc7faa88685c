/*
 * A click handler that ignores the pressed KeyType and does nothing.
 */
package com.cytario.security.presentation.pages.pin_code_dialog.components

import com.cytario.security.presentation.util.KeyType

internal object PinCodeKeyPreviewOnKeyClick : (KeyType) -> Unit {
    override fun invoke(keyType: KeyType): Unit = kotlin.Unit
}
