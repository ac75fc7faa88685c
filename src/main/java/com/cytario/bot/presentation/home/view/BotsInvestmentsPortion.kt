/*
 * Lays out four bot investment entries, each with its own title, percentage, amount and theme
 * color, as two columns of two rows inside a full-width ConstraintLayout. Each item's placement
 * comes from one of the four constraint classes. Each one is built inside remember, so the same
 * instance is reused across recompositions until one of its keyed references or its margin
 * changes. The left column stacks spot grid over infinity grid from the parent's start. The right
 * column stacks martingale over smart rebalance from a guideline at half the width. In each column
 * the two items link to each other both ways, with 8dp between them.
 */
package com.cytario.bot.presentation.home.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.cytario.core.ui.theme.Bit24Theme

@Composable
internal fun BotsInvestmentsPortion(
    spotGridTitle: String,
    spotGridPercentage: Float,
    spotGridAmount: String,
    infinityGridTitle: String,
    infinityGridPercentage: Float,
    infinityGridAmount: String,
    martingaleTitle: String,
    martingalePercentage: Float,
    martingaleAmount: String,
    smartRebalanceTitle: String,
    smartRebalancePercentage: Float,
    smartRebalanceAmount: String
) {
    // Shared vertical gap. The left column puts it on the lower item's top and the right column on
    // the upper item's bottom, so both columns get the same 8dp spacing.
    val dimen8Y = 8.dp

    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // staticRef holds the martingale item, and smartRebalanceRef holds the item below it.
        val (spotGridRef, infinityGridRef, staticRef, smartRebalanceRef) = createRefs()

        BotsInvestmentPortionItem(
            modifier = Modifier.constrainAs(
                spotGridRef,
                remember(infinityGridRef) { FirstItemConstraint(infinityGridRef) }
            ),
            title = spotGridTitle,
            percentage = spotGridPercentage,
            amount = spotGridAmount,
            color = Bit24Theme.colorSystem.spotGrid
        )

        BotsInvestmentPortionItem(
            modifier = Modifier.constrainAs(
                ref = infinityGridRef,
                constrainBlock = remember(spotGridRef, dimen8Y) {
                    SecondItemConstraint(
                        targetReference = spotGridRef,
                        margin = dimen8Y
                    )
                }
            ),
            title = infinityGridTitle,
            percentage = infinityGridPercentage,
            amount = infinityGridAmount,
            color = Bit24Theme.colorSystem.infinityGrid
        )

        // Start of the second column of items
        val verticalAnchor = createGuidelineFromStart(0.5f)

        // The start sits on the 0.5f guideline, so in a 360dp-wide layout the right column begins
        // at 180dp.
        BotsInvestmentPortionItem(
            modifier = Modifier.constrainAs(
                ref = staticRef,
                constrainBlock = remember(verticalAnchor, smartRebalanceRef, dimen8Y) {
                    ThirdItemConstraint(
                        anchor = verticalAnchor,
                        targetReference = smartRebalanceRef,
                        margin = dimen8Y
                    )
                }
            ),
            title = martingaleTitle,
            percentage = martingalePercentage,
            amount = martingaleAmount,
            color = Bit24Theme.colorSystem.martingale
        )

        BotsInvestmentPortionItem(
            modifier = Modifier.constrainAs(
                ref = smartRebalanceRef,
                constrainBlock = remember(verticalAnchor, staticRef) {
                    // No margin is passed here because ThirdItemConstraint already puts the 8dp on
                    // the martingale item's bottom link.
                    FourthItemConstraint(
                        anchor = verticalAnchor,
                        targetReference = staticRef,
                    )
                }
            ),
            title = smartRebalanceTitle,
            percentage = smartRebalancePercentage,
            amount = smartRebalanceAmount,
            color = Bit24Theme.colorSystem.smartRebalance
        )
    }
}
