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
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * One row: the value on the left and the caption from titleTextResId on the right. The value
 * is also what onCopy receives.
 */
@Composable
internal fun TabListItemRow(
    modifier: Modifier = Modifier,
    @StringRes titleTextResId: Int,
    value: String,
    style: TextStyle = currentTypography().itemText,
    hasCopyButton: Boolean = false,
    onCopy: (String) -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only a row with a copy button is clickable; another shows the same text with no click
        // handling, so onCopy never fires for it.
        if (hasCopyButton) {
            ClickableItem(
                shape = RoundedCornerShape(currentProDimensions().itemCornerRadius),
                contentColor = Color.Transparent,
                onClick = { onCopy(value) },
            ) {
                plainText(
                    text = value,
                    style = style,
                )
            }
        } else {
            plainText(
                text = value,
                style = style,
            )
        }
        // titleTextResId is passed to stringResource, so it must be a valid string resource id, not a
        // position.
        plainText(
            text = stringResource(titleTextResId),
            style = currentTypography().itemCaption,
            color = Bit24Theme.currentColorSystem().secondaryText,
        )
    }
}
