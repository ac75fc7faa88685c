package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.component.ComposableTip
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.ThemedText
import com.cytario.core.ui.component.TextSwitcher
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Section header for the portfolio setup step, with a tooltip, a title and a two-sided switcher
 * below. The title is resolved from resources at the call site unless a caller passes its own,
 * while label stays a resource id and is only resolved inside the tooltip content.
 */
@Composable
fun SetUpInvestmentPortfolioSection(
    modifier: Modifier,
    title:String=stringResource(R.string.set_up_investment_portfolio),
    label:Int=R.string.set_up_investment_portfolio_tip,
    onClick: (Int) -> Unit,
    side:TextSwitcherSide
) {
    // Children are aligned to the end edge, so the title row and the switcher line up on the same
    // side.
    Column(modifier =modifier, horizontalAlignment = Alignment.End) {
        Row(verticalAlignment = Alignment.CenterVertically){
            Bit24ProInfoTooltip(
                content = {
                    ComposableTip(label)
                }
            )
            ThemedText(
                text = title,
                style = currentTypography().title,
                color = Bit24Theme.currentColorSystem().text
            )
        }
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
        // The switcher does not hold its own state: side decides which option shows as selected,
        // and onClick receives an Int that the caller maps back to a side.
        TextSwitcher(
            side=side,
            onClick =onClick,
            color = Bit24Theme.currentColorSystem().primary,
            backgroundColor = Bit24Theme.currentColorSystem().surface
        )
    }
}
