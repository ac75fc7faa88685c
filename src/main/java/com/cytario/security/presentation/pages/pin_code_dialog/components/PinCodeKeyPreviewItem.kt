/*
 * Composes a PinCodeKey for the KeyType at a given grid index with fixed values: not activating,
 * biometric supported, and a click handler that does nothing.
 */
package com.cytario.security.presentation.pages.pin_code_dialog.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.cytario.security.presentation.util.KeyType

class PinCodeKeyPreviewItem(
    private val items: List<KeyType>,
) {
    @Composable
    operator fun invoke(
        lazyGridItemScope: LazyGridItemScope,
        index: Int,
    ) {
        PinCodeKey(
            keyType = items[index],
            isActivating = false,
            hasBiometricSupport = true,
            onKeyClicked = PinCodeKeyPreviewOnKeyClick,
        )
    }
}
