/*
 * Turns a grid index into an item key by applying key to the KeyType at that index.
 */
package com.cytario.security.presentation.pages.pin_code_dialog.components

import com.cytario.security.presentation.util.KeyType

class PinCodeKeyPreviewKey(
    private val key: (KeyType) -> Any,
    private val items: List<KeyType>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
