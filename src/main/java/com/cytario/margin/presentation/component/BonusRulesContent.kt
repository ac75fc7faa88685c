package com.cytario.margin.presentation.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.internal.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * The modifier parameter is not applied; only the fixed padding and full width are used.
 */
@Composable
fun BonusRulesContent(modifier: Modifier = Modifier, onClicked: () -> Unit) {
    ClickableItem(
        modifier = Modifier.padding(horizontal = currentProDimensions().mediumSpacing).fillMaxWidth(),
        containerColor = Bit24Theme.currentColorSystem().itemBackground,
        onClick = onClicked,
        content = a_2(3),
    )
}
