/*
 * Shows one clickable icon for an order book display type. A click reports the item's own type
 * through onClick, and isSelected swaps both the icon resource and its tint.
 */
package com.cytario.market_detail.presentation.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.cytario.core.domain.model.pro.ProOrderBookDisplayType
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun OrderBookDisplayTypeItem(
    modifier: Modifier,
    type: ProOrderBookDisplayType,
    isSelected: Boolean,
    onClick: (ProOrderBookDisplayType) -> Unit,
){
    // The click lambda captures type, so one shared onClick handler serves every item and still
    // learns which one was tapped.
    ClickableItem(
        modifier = modifier,
        onClick = { onClick(type) },
    ) {
        Icon(
            painter = painterResource(if (isSelected) type.selectedIconRes else type.unselectedIconRes),
            contentDescription = null,
            tint = if(isSelected) Bit24Theme.currentColorSystem.iconSelected else Bit24Theme.currentColorSystem.textSecondary
        )
    }
}
