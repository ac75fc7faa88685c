/*
 * Returns null for any item, whatever value it is given.
 */
package com.cytario.security.presentation.pages.pin_code_dialog.components

object PinCodeKeyPreviewNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): kotlin.Any? = null
}
