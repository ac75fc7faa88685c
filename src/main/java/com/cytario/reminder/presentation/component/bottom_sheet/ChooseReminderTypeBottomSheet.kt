/*
 * Shows a bottom sheet offering two reminder types, price based and percent based, with a close
 * action in the toolbar. The public composable takes no arguments and gets the navigation
 * controller from the composition. Closing pops the back stack, and a tap passes the tapped type
 * to setNavigationResult. Unlike the time frame sheet, no current choice is passed in, so no row
 * is ever highlighted.
 */
package com.cytario.reminder.presentation.component.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.navigation.LocalNavController
import com.cytario.reminder.presentation.navigation.setNavigationResult
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.sheetToolbar
import androidx.compose.foundation.layout.padding
import com.cytario.reminder.presentation.getReminderTypeStringRes
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import ir.myter.bit24.R

@Composable
fun ChooseReminderTypeBottomSheet(
) {
    // Read during composition, so this sheet must be composed under a LocalNavController provider.
    val navController = LocalNavController.current
    ReminderTypeContent(
        onBack = { navController.popBackStack() },
        // Hand the chosen type back to the previous screen
        onTypeSelected = { type ->
            navController.setNavigationResult(type)
        },
    )

}

/**
 * The modifier is applied to the Column, and the rows appear in a fixed order: PriceBase first,
 * then PercentBase.
 */
@Composable
private fun ReminderTypeContent(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onTypeSelected: (ReminderType) -> Unit,
) {
    val colors = Bit24Theme.currentColorSystem()
    Column(
        modifier = modifier
            .background(colors.bottomSheetBackground, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        sheetToolbar(
            titleRes = R.string.alertType,
            onCloseAction = onBack,
        )
        // Reminder type options
        ReminderTypeOption(
            type = ReminderType.PriceBase,
            onTypeSelected = onTypeSelected
        )

        ReminderTypeOption(
            type = ReminderType.PercentBase,
            onTypeSelected = onTypeSelected
        )


        // Space
        Spacer(modifier = Modifier.height(currentProDimensions().sheetBottomSpace))
    }
}

/**
 * The row passes its own type on click, so tapping the second row reports PercentBase. No
 * background color is given here, so the row has no selected styling.
 */
@Composable
private fun ReminderTypeOption(
    modifier: Modifier = Modifier,
    type: ReminderType,
    onTypeSelected: (ReminderType) -> Unit,
) {
    Bit24ProClickableItem(
        modifier = Modifier
            .fillMaxWidth(),
        onClick = { onTypeSelected(type) },
        shape = RectangleShape,
    ) {
        // The label comes from getReminderTypeStringRes on the type, with horizontalPadding
        // applied on all four sides.
        Bit24ProText(modifier = Modifier.fillMaxWidth().padding(currentProDimensions().horizontalPadding), text = type.getReminderTypeStringRes())
    }
}
