package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme

/**
 * A menu dropped under its anchor while [onlyShow], holding [dropDownContent]; in the kit's raised
 * surface colour, or the menu's own token colour when [useToken].
 */
@Composable
fun PopupMenuCustom(useToken: Boolean, dropDownContent: @Composable ColumnScope.() -> Unit, onDismissRequest: () -> Unit, onlyShow: Boolean) {
    DropdownMenu(
        expanded = onlyShow,
        onDismissRequest = onDismissRequest,
        containerColor = if (useToken) MenuDefaults.containerColor else Bit24Theme.colorSystem.surface,
        content = dropDownContent,
    )
}

/** One choice of a [PopupMenuCustom]: its [text], in the primary colour when [selected]. */
@Composable
fun SelectableItem(selected: Boolean, select: () -> Unit, text: String) {
    DropdownMenuItem(
        text = { Bit24ProText(text = text, color = if (selected) Bit24Theme.colorSystem.contentPrimary else Bit24Theme.colorSystem.contentSecondary) },
        onClick = select,
    )
}
