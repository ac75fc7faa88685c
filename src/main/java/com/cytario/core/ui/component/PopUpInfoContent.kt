/*
 * Shows a field's info message in a popup box that is centered horizontally in the enclosing
 * Column, using the theme's info popup color and info text style.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography

@Composable
fun ColumnScope.PopUpInfo(
    info: ProFieldInfoType
) {
    // ErrorWithDynamicMessage already carries its text. Every other info type is resolved from its
    // resource id, with its format args spread in.
    PopUpInfoBox(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        text = when (info) {
            is ProFieldInfoType.ErrorWithDynamicMessage -> info.message
            else -> stringResource(info.messageResId, *info.formatArgs)
        },
        backgroundColor = Bit24Theme.currentColorSystem.infoPopupColor,
        textStyle = currentTypography().infoText
    )
}
