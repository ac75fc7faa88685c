/*
 * Shows one deposit cash type as a tappable row with square corners, whose content is drawn by
 * MagicBoxRowItem.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.club.presentation.tab.mission.magicBox.MagicBoxRowItem
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun DepositCashTypeItem(
    modifier: Modifier = Modifier,
    loggedIn: Boolean,
    dayIndex: Int,
    payload: (dayIndex: Int, empty: Boolean) -> Unit,
    onTypeClicked: (() -> Unit)
) {
    // Tapping anywhere calls onTypeClicked, and the row is never shorter than the theme spacing.
    ClickableItem(
        toggle = onTypeClicked, modifier = modifier.heightIn(min = currentProDimensions().spacing),
        shape = RectangleShape
    ) {
        // loggedIn is handed on as the row's empty flag, while payload and dayIndex pass through
        // unchanged.
        MagicBoxRowItem(
            payload = payload, dayIndex = dayIndex, empty = loggedIn
        )
    }
}
