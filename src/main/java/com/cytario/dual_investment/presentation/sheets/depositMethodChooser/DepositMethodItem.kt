package com.cytario.dual_investment.presentation.sheets.depositMethodChooser

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.gift_card.presentation.create_gift_card.component.ClickableItemContent

@Composable
internal fun DepositMethodItem(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    title: String,
    description: String,
    onClick: () -> Unit
) {
    // Padding is applied after fillMaxWidth(1f), so the clickable container fills the width and
    // the theme's horizontal padding insets the content inside it.
    ClickableItem(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(horizontal = currentProDimensions.horizontalPadding),
        onClick = onClick,
        containerColor = Bit24Theme.currentColorSystem.itemBackground,
        content = {
            ClickableItemContent(
                title = title,
                imageRes = imageRes,
                description = description,
                onDescriptionClicked = {}
            )
        }
    )
}
