/*
 * Composable fill-style button for a column scope, labelled with the backToSelectCryptoScreen
 * string, that calls onBackClick when pressed.
 */
package com.cytario.wallet.core.networkChooser

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

    @Composable
    fun ColumnScope.NetworkChooserEmptyButton(showButton: Boolean, onBackClick: () -> Unit) {
        // The early return emits nothing, so a hidden button takes no space in the column.
        if (!showButton) return

        ProNewButton(
            buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem().buttonFillColor),
            textRes = R.string.backToSelectCryptoScreen,
            textStyle = currentTypography().buttonText,
            onClick = onBackClick
        )
    }
