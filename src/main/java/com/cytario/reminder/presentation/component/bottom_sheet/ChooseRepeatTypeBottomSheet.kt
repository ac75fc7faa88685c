/*
 * Shows a bottom sheet with two repeat options, Once and EveryTime, and reports the one the user
 * picks. ChooseRepeatTypeSheet takes the nav controller from the composition and connects the
 * callbacks of RepeatTypeSheetContent to it. Closing pops the back stack, and picking passes the
 * type to setNavigationResult. RepeatTypeSheetContent stacks a toolbar and one RepeatTypeOption
 * per type. Each option marks itself selected by comparing its type with the current one, and it
 * hands its own type back on tap.
 */
package com.cytario.reminder.presentation.component.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cytario.core.navigation.LocalNavController
import com.cytario.reminder.presentation.navigation.setNavigationResult
import androidx.compose.ui.res.stringResource
import com.cytario.reminder.presentation.getRepeatTypeStringRes
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.sheetToolbar
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.reminder.domain.entity.ReminderRepeatType

import ir.myter.bit24.R

/**
 * Bottom sheet that lets the user pick how a reminder repeats. The choice is returned as this
 * route's navigation result. If there is no previous entry, the choice is dropped and the sheet
 * still closes.
 */
@Composable
fun ChooseRepeatTypeSheet(selectedItem: ReminderRepeatType) {
    // The controller is read at composition from the CompositionLocal, so the sheet uses whichever
    // controller an ancestor provided.
    val navController = LocalNavController.current
    RepeatTypeSheetContent(
        selectedType = selectedItem,
        onBackClick = { navController.popBackStack() },
        onSelect = {
            // Hand the chosen type back to the previous screen and close the sheet
            navController.setNavigationResult(it)
        }
    )
}

/**
 * It keeps no selection of its own, so the highlight moves only when the caller recomposes it with
 * a new selectedType.
 */
@Composable
fun RepeatTypeSheetContent(
    modifier: Modifier = Modifier,
    selectedType: ReminderRepeatType,
    onBackClick: () -> Unit,
    onSelect: (ReminderRepeatType) -> Unit,
) {
    Column(
        modifier = Modifier.background(Bit24Theme.colorSystem.bgRaised, RectangleShape)
    ) {
        // The close action only forwards to onBackClick, so no result is set when the sheet is
        // dismissed this way.
        sheetToolbar(
            titleRes = R.string.notificationCount,
            onCloseAction = {
                onBackClick.invoke()
            }
        )

        // Selection is decided by equality with selectedType, so if it matches neither listed
        // type, no row is highlighted.
        RepeatTypeOption(
            type = ReminderRepeatType.Once,
            isSelected = selectedType == ReminderRepeatType.Once,
            onSelect = onSelect
        )

        RepeatTypeOption(
            type = ReminderRepeatType.EveryTime,
            isSelected = selectedType == ReminderRepeatType.EveryTime,
            onSelect = onSelect
        )

        // This is the gap below the last row, sized by the theme's horizontal padding value.
        Spacer(modifier = Modifier.height(Bit24Theme.dimens.horizontalPadding))
    }
}

@Composable
fun RepeatTypeOption(
    modifier: Modifier = Modifier,
    type: ReminderRepeatType,
    isSelected: Boolean,
    onSelect: (ReminderRepeatType) -> Unit,
) {
    // The selected row gets the tonal brand background and the other row passes Color.Unspecified,
    // leaving its fill to how Bit24ProClickableItem treats that value.
    Bit24ProClickableItem(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = if (isSelected)
            Bit24Theme.colorSystem.bgBrandPrimaryTonal
        else
            Color.Unspecified,
        shape = RectangleShape,
        onClick = { onSelect.invoke(type) },
        content = {
            Column(
                modifier = Modifier
                    .padding(16.dp)
            ) {

                // The label comes from the type's string resource. Weight alone marks the
                // selection here, W700 against W400, and the text colour is the same in both
                // states.
                Bit24ProText(
                    text = stringResource(type.getRepeatTypeStringRes()),
                    fontWeight = if (isSelected) FontWeight.W700 else FontWeight.W400,
                    style = currentTypography.body,
                    textColor = Bit24Theme.colorSystem.bgBrandPrimaryA
                )

            }
        }
    )
}
