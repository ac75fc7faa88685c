/*
 * Draws the body of a permission request sheet: a toolbar with a title and close control, a
 * description paragraph, and a full-width button. It keeps no state of its own. The caller decides
 * what closing and requesting do, so the sheet's behaviour is set entirely by the two lambdas it
 * receives.
 */
package com.cytario.authorization.presentation.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.sheetToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * onCloseAction goes unchanged to sheetToolbar. onRequestPermission becomes the button's onClick.
 * Nothing else is called.
 */
@Composable
fun RequestPermissionsBottomSheet(
    onCloseAction: () -> Unit,
    onRequestPermission: () -> Unit,
) {
    // The column fills the width and paints sheetBackground with RectangleShape, so this column
    // itself has square corners. Children are stacked from the top and aligned to the start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.sheetBackground, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is given as a resource id, while the description and button text below are
        // resolved here with stringResource. The toolbar gets vertical padding only, and the
        // paragraph and button get horizontal padding.
        sheetToolbar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentProDimensions.toolbarVerticalPadding),
            titleRes = R.string.cameraPermission_,
            textStyle = currentTypography.sheetTitle,
            onCloseAction = onCloseAction
        )
        // Permission description
        plainText(
            modifier = Modifier
                .padding(horizontal = currentProDimensions.horizontalPadding)
                .fillMaxWidth(),
            text = stringResource(R.string.permissionRequestDesc),
            textStyle = currentTypography.body,
            textColor = Bit24Theme.currentColorSystem.textPrimary
        )
        // sectionSpacing separates the description from the button, and the same amount after the
        // button at the end leaves a bottom margin.
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        // Give Permission
        Bit24ProNewButton(
            modifier = Modifier
                .padding(horizontal = currentProDimensions.horizontalPadding)
                .fillMaxWidth(),
            text = stringResource(R.string.givePermission),
            textStyle = currentTypography.button,
            size = ButtonSize.Large,
            contentColor = Bit24Theme.currentColorSystem.buttonText,
            onClick = onRequestPermission
        )
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
    }
}
