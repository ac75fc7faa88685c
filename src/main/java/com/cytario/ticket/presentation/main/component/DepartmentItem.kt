/*
 * Renders one department as a full-width clickable row holding its name in body style and the
 * secondary color, padded vertically by the item spacing.
 */
package com.cytario.ticket.presentation.main.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.util.common.ext.orPlaceholder

/**
 * The caller's modifier goes on the clickable container, while the text gets its own full-width
 * modifier with the vertical padding. That padding therefore lies inside the clickable content and
 * adds to the row's height.
 */
@Composable
fun DepartmentItem(
    modifier: Modifier = Modifier,
    department: Department,
    onItemClicked: () -> Unit
) {
    // The whole row width is clickable, and clicks are forwarded without any argument. A missing
    // department name is shown as "-".
    ClickableItem(
        modifier = modifier.fillMaxWidth(),
        onClick = onItemClicked,
        content = {
            Bit24ProText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = currentProDimensions.itemSpacing),
                text = department.name.orPlaceholder("-"),
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.secondary,
            )
        }
    )
}
