/*
 * Draws one selectable category row: the title on the left, a checkbox on the right, and the whole
 * row clickable.
 */
package com.cytario.club.presentation.tab.award.filter.categories

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.ClickableItem
import com.cytario.services.club.domain.club.entities.CategoryService

@Composable
fun CategoryServiceItem(
    modifier: Modifier = Modifier,
    item: CategoryService,
    selected: Boolean,
    onItemClicked: () -> Unit,
) = ClickableItem(
    modifier = modifier.fillMaxWidth(),
    shape = RectangleShape,
    onClick = onItemClicked,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            modifier = Modifier.weight(1f),
            text = item.title.orEmpty(),
        )
        Checkbox(
            checked = selected,
            onCheckedChange = { onItemClicked() },
        )
    }
}
