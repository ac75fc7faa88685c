package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.PlainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * One row: the data text on the left and the caption from tabIndex on the right. The data string
 * is also what onClick receives.
 */
@Composable
internal fun TabListItemRow(
    modifier: Modifier = Modifier,
    @StringRes tabIndex: Int,
    data: String,
    style: TextStyle = currentTypography().itemText,
    selected: Boolean = false,
    onClick: (String) -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only a selected row is clickable; an unselected row shows the same text with no click
        // handling, so onClick never fires for it.
        if (selected) {
            ClickableItem(
                shape = RoundedCornerShape(currentProDimensions().itemCornerRadius),
                contentColor = Color.Transparent,
                onClick = { onClick(data) },
            ) {
                PlainText(
                    text = data,
                    style = style,
                )
            }
        } else {
            PlainText(
                text = data,
                style = style,
            )
        }
        // tabIndex is passed to stringResource, so it must be a valid string resource id, not a
        // position.
        PlainText(
            text = stringResource(tabIndex),
            style = currentTypography().itemCaption,
            color = Bit24Theme.currentColorSystem().secondaryText,
        )
    }
}
