/*
 * Maps a grid index to a content type by looking up the KeyType at that index and applying
 * contentType to it.
 */
package com.cytario.security.presentation.pages.pin_code_dialog.components

import com.cytario.security.presentation.util.KeyType

class PinCodeKeyPreviewContentType(
    private val contentType: (KeyType) -> Any?,
    private val items: List<KeyType>,
) : (Int) -> Any? {
    override fun invoke(index: Int): kotlin.Any? = contentType(items[index])
}
