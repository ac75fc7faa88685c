/*
 * Shows a full-width modal dialog saying a contract was not found, with a close icon and a button
 * that leads to the contracts list. ContractNotFoundDialog wraps the platform Dialog and passes
 * both callbacks down to the private DialogContent, which lays out the card. Nothing here keeps
 * visibility state, so the caller decides when the dialog is shown and hidden.
 */
package com.cytario.dual_investment.presentation.sheets.contractNotFound

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun ContractNotFoundDialog(
    goToContractsList:()->Unit,
    onDismissDialog:()->Unit,
){
    // Back press and a tap outside both go to onDismissDialog. usePlatformDefaultWidth = false
    // drops the platform's default dialog width, so the card's own fillMaxWidth and horizontal
    // padding set how wide it is.
    Dialog(
        onDismissRequest = { onDismissDialog() },
       properties = DialogProperties(
           dismissOnBackPress = true,
           dismissOnClickOutside = true,
           usePlatformDefaultWidth = false,
       ),
        content = {
            DialogContent( onDismissDialog =  {onDismissDialog()}, goToContractsList =  {goToContractsList()})
        }
    )

}

/** The dialog's card: close, the error mark, the title and text, and the button to the contracts list. */
@Composable
private fun DialogContent(onDismissDialog: () -> Unit, goToContractsList: () -> Unit) {
    // Padding comes before clip, so the rounded corners apply to the inset card. Background comes
    // after clip, so the colour is cut to the same rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalPadding)
            .clip(RoundedCornerShape(currentProDimensions.itemSpacing))
            .background(color = Bit24Theme.currentColorSystem.itemBackground),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        // The close icon calls the same onDismissDialog as back press. Because clickable follows
        // padding and size, only the icon-sized area takes taps, not the padding around it.
        renderImage(
            modifier = Modifier
                .padding(currentProDimensions.itemSpacing)
                .size(currentProDimensions.iconSize)
                .clickable(onClick = onDismissDialog),
            resId = R.drawable.close_icon_new,
        )
        Bit24ProText(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
            text = stringResource(R.string.contract_not_found),
            style = currentTypography.body,
            textAlign = TextAlign.Center,
        )
        Bit24ProText(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
            text = stringResource(R.string.contract_not_found_description),
            style = currentTypography.caption,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Center,
        )
        // This button only calls goToContractsList and never calls onDismissDialog, so the caller
        // must close the dialog itself if it should not stay open after navigating.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
            textRes = R.string.contracts_list,
            onClick = goToContractsList,
        )
    }
}
