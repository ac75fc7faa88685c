/*
 * Renders one labeled account identity field: a top row holding an action slot, a flexible spacer
 * and a caption label, with the value on one line below it. The action slot shows a loading
 * indicator while loading. When not loading, it shows an add or edit icon button only if editing
 * is allowed, and stays empty otherwise. A value that is blank or exactly "-" counts as missing:
 * it is shown as "--" in the disabled color and switches the button icon to add.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.renderLoading
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType

import ir.myter.bit24.R

/**
 * The caller must always pass a modifier. editOnClicked defaults to a no-op, so read-only fields
 * can leave it out.
 */
@Composable
internal fun IdentityField(
    modifier: Modifier,
    label: String,
    value: String,
    isLoading: Boolean,
    isEdited: Boolean,
    editOnClicked: () -> Unit = {}
){

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
        ) {

            // Loading wins over isEdited: with isLoading true, the spinner replaces the button
            // even when editing is allowed.
            if (isEdited && !isLoading) {
                IconButton(
                    buttonType = IconButtonType.Icon(),
                    // a missing value ("-" or blank) shows an add icon instead of edit
                    iconRes = if (value.isBlank() || value == "-")
                        R.drawable.ic_plus else R.drawable.ic_edit,
                    buttonSize = IconButtonSize.Custom(
                        currentProDimensions.iconButtonWidth,
                        currentProDimensions.iconButtonHeight,
                        currentProDimensions.iconSize
                    ),
                    curveType = CurveType.Custom(currentProDimensions.iconButtonCorner),
                    bgColor = Color.Transparent,
                    contentColor = Bit24Theme.colorSystem.iconPrimary,
                    onClick = editOnClicked
                )
            } else if (isLoading)
                // The spinner is a square as wide as the icon button, so the slot keeps the
                // button's width.
                renderLoading(Modifier.size(currentProDimensions.iconButtonWidth))

            // The weight-1 spacer takes all leftover row width, pushing the label to the row's far
            // end.
            Spacer(modifier = Modifier.weight(1f))

            plainText(
                text = label,
                textStyle = currentTypography.caption,
                textColor = Bit24Theme.colorSystem.textSecondary
            )
        }


        // This uses the same missing-value test as the icon choice. For example, "" or "-" renders
        // "--", while "Ali" renders as is.
        plainText(
            text = if (value == "-" || value.isBlank()) "--" else value,
            textStyle = currentTypography.body,
            textColor = if (value == "-" || value.isBlank())
                Bit24Theme.colorSystem.textDisabled
            else
                Bit24Theme.colorSystem.textPrimary,
            maxLines = 1
        )

    }
}
