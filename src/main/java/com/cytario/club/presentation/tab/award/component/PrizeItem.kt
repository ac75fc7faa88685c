/*
 * Draws one clickable prize tile whose look depends on whether the prize is active. Active prizes
 * get the selected background and border width; any other status, or a null prize, gets the plain
 * ones. The same flag is passed down as state to PrizeItemContent.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.cytario.services.club.domain.club.entities.enums.PrizeStatus
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.Prize

@Composable
internal fun PrizeItem(
    modifier: Modifier,
    prize: Prize?,
    onPrizeClicked: () -> Unit
) {

    // Keyed on statusType, so the flag is recomputed when the status changes; a null prize gives a
    // null key and false.
    val selected by remember(prize?.statusType) {
        derivedStateOf { prize.isPrizeInUnusedStatus() }
    }

    val background = if (selected)
        Bit24Theme.color.selectedItemBackground
    else Bit24Theme.color.itemBackground

    val shape = RoundedCornerShape(currentProDimensions().itemCornerRadius)
    // Only the width follows selection; the border colour stays itemBorder in both cases.
    val border = if (selected) currentProDimensions().selectedBorderWidth else
        currentProDimensions().borderWidth


    ClickableItem(
        modifier = modifier,
        background = background,
        shape = shape,
        border = BorderStroke(width = border, color = Bit24Theme.color.itemBorder),
        onClick = onPrizeClicked
    ) {
        // rememberUpdatedState wraps the flag in a State that holds the latest value. The object
        // returned by PrizeItemContent is then invoked as the tile's content.
        with(PrizeItemContent(prize = prize, isSelected = rememberUpdatedState(selected))) { invoke() }
    }

}

/** A prize still to be got (active), as opposed to one received or expired. */
private fun Prize?.isPrizeInUnusedStatus(): Boolean = this?.statusType is PrizeStatus.Active
