/*
 * Draws one tappable location row with square corners on the background color and passes the click
 * callback straight through. Selection changes only the text: R40 and semibold when selected, N400
 * at normal weight otherwise.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.auth_info_place_sheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.theme.Bit24Theme

/**
 * Stateless, so the caller decides which row is selected.
 */
@Composable
fun LocationItem(name: String, isSelected: Boolean, onItemClicked: () -> Unit) {
    Bit24ProClickableItem(
        onClick = onItemClicked,
        backgroundColor = Bit24Theme.currentColorSystem.bgBackground,
        shape = RectangleShape,
        content = {
            Text(
                text = name,
                color = if (isSelected) Bit24Theme.currentColorSystem.R40 else Bit24Theme.currentColorSystem.N400,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
            )
        }
    )
}
