/*
 * Lets the user pick a reminder change direction, UP or DOWN, from a bottom sheet reached through
 * navigation. The entry composable takes the nav controller from the composition local and wires
 * it into BottomSheetContent. That content draws a toolbar plus one row per direction,
 * highlighting the row equal to the passed selection. A tapped row reports its direction back
 * through setNavigationResult, while the toolbar close action pops the back stack.
 */
package com.cytario.reminder.presentation.component.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import com.cytario.core.navigation.LocalNavController
import com.cytario.reminder.presentation.navigation.setNavigationResult
import androidx.compose.ui.res.stringResource
import com.cytario.reminder.presentation.getChangeDirectionStringRes
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.sheetToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import ir.myter.bit24.R

@Composable
fun ChooseChangeDirectionBottomSheet(selected: ReminderChangeDirection){
    val navController = LocalNavController.current
        // With no previous entry, the value is dropped but the sheet still closes.
        BottomSheetContent(
            onBack = { navController.popBackStack() },
            currentDirection = selected,
            onSelectChange =  {changeDirection ->
                // Hands the chosen direction back to the previous screen
                navController.setNavigationResult(changeDirection)
            }
        )

}

/**
 * Stateless: the selection arrives as a parameter and taps leave only through onSelectChange. The
 * highlight here therefore changes only when the caller passes a new currentDirection.
 */
@Composable
fun BottomSheetContent(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    currentDirection : ReminderChangeDirection,
    onSelectChange : (ReminderChangeDirection) -> Unit
){
    Column(
        modifier = modifier
            .background(Bit24Theme.currentColorSystem().sheetBackground, RectangleShape),
    ){
        sheetToolbar(
            titleRes = R.string.changeType,
            onCloseAction = onBack
        )
        // Both directions are listed explicitly rather than looped over, so any further enum value
        // would not get a row. Example: with currentDirection DOWN, this UP row gets selected
        // false and the DOWN row below gets true.
        ReminderChangeDirection.UP.let {
            DirectionItem(
                direction = it,
                selected = it == currentDirection,
                onClick = onSelectChange
            )
        }
        ReminderChangeDirection.DOWN.let {
            DirectionItem(
                direction = it,
                selected = it== currentDirection,
                onClick = onSelectChange
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions().paddingLarge))
    }
}

@Composable
fun DirectionItem(
    modifier: Modifier = Modifier,
    selected :Boolean,
    direction : ReminderChangeDirection,
    onClick : (ReminderChangeDirection) -> Unit
){
    // A selected row takes the theme primary color and an unselected one is transparent, letting
    // the sheet background show through. Selection also switches the label to bold.
    val selectedBackGround = if (selected) Bit24Theme.currentColorSystem().primary else Color.Transparent
    // remember is keyed on direction and onClick, so the same click lambda is kept across
    // recompositions and rebuilt only when either key changes.
    ClickableItem(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = selectedBackGround,
        shape = RectangleShape,
        onClick = remember(direction,onClick) { {onClick(direction)} },
        content = {
            Text(
                text = stringResource(direction.getChangeDirectionStringRes()),
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
        }
    )
}
