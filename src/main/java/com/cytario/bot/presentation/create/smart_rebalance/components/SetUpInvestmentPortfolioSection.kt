/*
 * Builds the portfolio set-up section: a header row with an info tooltip and a title, then a
 * two-sided text switcher. The section is stateless, so the caller must pass the new side back in
 * after onClick for the selection to change. Title and tooltip label have resource-based defaults;
 * title is a ready string, while label is a resource id handed to the tooltip.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.DefaultTextSwitcher
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun SetUpInvestmentPortfolioSection(
    modifier: Modifier,
    title:String=stringResource(R.string.set_up_investment_portfolio),
    label:Int=R.string.set_up_investment_portfolio_tip,
    onClick: (TextSwitcherSide) -> Unit,
    side:TextSwitcherSide
) {
    // Aligning the children to End places both the header row and the switcher at the end edge of
    // the column.
    Column(modifier =modifier, horizontalAlignment = Alignment.End) {
        Row(verticalAlignment = Alignment.CenterVertically){
            // The tooltip comes before the title in the row, so its icon sits at the start side of
            // the heading.
            Bit24ProInfoTooltip(
                contentText = {
                    Bit24ProText(text = label)
                }
            )
            Bit24ProText(
                text = title,
                style = currentTypography().title,
                color = Bit24Theme.currentColorSystem().textPrimary
            )
        }
        // sectionSpacing separates the header from the switcher below it.
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
        // The switcher does not hold its own state: side decides which option shows as selected
        // (of my possessions, or bought from the market), and onClick receives the side tapped.
        DefaultTextSwitcher(
            side=side,
            onSideClicked =onClick,
            inactiveColor = Bit24Theme.currentColorSystem().switcherInactiveTextColor,
            backgroundColor = Bit24Theme.currentColorSystem().surface
        )
    }
}
