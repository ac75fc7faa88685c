/*
 * Shows the last login time above the last login date inside a clickable item that calls onClick
 * when tapped. Both strings are displayed exactly as they are passed in.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem

@Composable
internal fun UserActivitiesBox(
    modifier: Modifier = Modifier,
    lastLoginTime: String,
    lastLoginDate: String,
    onClick: () -> Unit
) {
    ClickableItem(
        modifier = modifier,
        onClick = onClick
    ) {
        Column {
            BasicText(text = lastLoginTime)
            BasicText(text = lastLoginDate)
        }
    }
}
