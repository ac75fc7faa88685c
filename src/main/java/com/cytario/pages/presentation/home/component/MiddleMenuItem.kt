/*
 * Draws one middle-menu entry as a clickable item whose content is built by homeMenuCompose with
 * the same click callback.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

import com.cytario.core.ui.component.ClickableItem
import com.cytario.pages.presentation.home.model.MenuType
import com.cytario.pages.presentation.home.model.MiddleMenuModel

@Composable
fun MiddleMenuItem(
    modifier: Modifier,
    middleMenuModel: MiddleMenuModel,
    onItemClicked: () -> Unit,
) {
   ClickableItem(
       modifier = modifier.then(
           if (middleMenuModel.menuType is MenuType.Fake) {
               Modifier.alpha(0f)
           } else Modifier
       ),
       enableClick = middleMenuModel.menuType !is MenuType.Fake,
       onClick = onItemClicked,
       content = homeMenuCompose(
           menuModel = middleMenuModel,
           onItemClicked = onItemClicked
       )
   )
}
