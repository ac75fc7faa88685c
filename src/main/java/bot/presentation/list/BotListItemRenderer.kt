/*
 * Composables that turn a bot into a single list row. SmartRebalanceItem reads a
 * SmartRebalanceBot's coins, rebalance settings and profit and passes them to renderBotListItem.
 * invoke takes any Bot, picks a label and an info text by bot type, then calls BotsListItem. Both
 * turn the sign of a value into two flags, wrap the callbacks into no-argument lambdas bound to
 * the bot, and add a small bottom spacer after the row.
 */
package bot.presentation.list

import android.content.res.Resources
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.home.view.BotsListItem
import com.cytario.bot.presentation.list.smart_rebalance.component.renderBotListItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.Bot
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.truncateDecimals
import ir.myter.bit24.R
import java.math.BigDecimal

/**
 * Renderers for bot list items.
 */
object BotListItemRenderer {
    /**
     * Reads Resources from the composition's context, so the action callback gets them together
     * with the bot.
     */
    @Composable
    fun SmartRebalanceItem(
        onBotAction: (SmartRebalanceBot, Resources) -> Unit,
        onBotSelect: (SmartRebalanceBot) -> Unit,
        bot: SmartRebalanceBot,
        index: Int,
    ) {
        val resources = LocalContext.current.resources
        val state = bot.activeState
        val profitValue = bot.profitAmount
        // The symbols are joined with "-" only so they can be split back into a list just below.
        var coins = bot.assets.joinToString("-") { it.symbol }
        // Show at most three coins, followed by the count of the remaining ones
        val coinList = coins.split("-")
        // For example, symbols BTC, ETH, ADA, DOT and SOL make five entries and display as "BTC -
        // ETH - ADA +2". With three or fewer, the "-"-joined string is kept as it is, without
        // spaces.
        if (coinList.size > 3) {
            coins = coinList.take(3).joinToString(" - ") + " +" + (coinList.size - 3)
        }
        val pair = bot.symbol
        val profit = bot.formattedValue
        val amount = bot.formattedAmount
        // A profit of exactly zero leaves both isProfit and isLoss false.
        val isProfit = profitValue isGreaterThan BigDecimal.ZERO
        val isLoss = profitValue isLessThan BigDecimal.ZERO
        val investment = bot.quoteCoinSymbol
        val rebalanceInterval = bot.rebalancePeriodFa
        val rebalanceThreshold = bot.rebalancePercent
        val checkType = bot.rebalanceCheckType
        val duration = bot.activeTime
        // Binding the bot and resources here gives the row callbacks that take no arguments.
        val onAction = { onBotAction(bot, resources) }
        val onSelect = { onBotSelect(bot) }

        // The arguments are positional, so their order must match renderBotListItem's parameter
        // list.
        renderBotListItem(
            state,
            coins,
            pair,
            profit,
            checkType,
            rebalanceInterval,
            rebalanceThreshold,
            duration,
            isProfit,
            isLoss,
            amount,
            investment,
            Bit24Theme.currentColorSystem.contentColor,
            Bit24Theme.currentColorSystem.backgroundColor,
            onAction,
            onSelect,
        )
        // Adds the gap below each row, using the tiny spacing from the current dimensions.
        Spacer(Modifier.padding(bottom = currentProDimensions.spacingTiny))
    }

    /**
     * Lets the object be called like a function for any Bot. Unlike SmartRebalanceItem, it tests
     * the sign of bot.price rather than a profit amount.
     */
    @Composable
    operator fun invoke(
        onBotAction: (Bot, Resources) -> Unit,
        onBotSelect: (Bot) -> Unit,
        bot: Bot,
        index: Int,
    ) {
        val resources = LocalContext.current.resources
        val state = bot.activeState
        val title = bot.title
        val pair = bot.symbol
        val profit = bot.formattedValue
        val amount = bot.formattedAmount
        val profitValue = bot.price
        val isProfit = profitValue isGreaterThan BigDecimal.ZERO
        val isLoss = bot.price isLessThan BigDecimal.ZERO
        val cycle = bot.count

        // Label depends on the bot type
        val labelRes = when (bot) {
            is SpotGridBot -> R.string.bots_item_amount_period_label
            is MartingaleBot -> R.string.bots_martingale_buy_steps_count
            else -> R.string.lowest_price_with_colon
        }
        // stringResource resolves the label during composition, from the chosen resource id.
        val labelText = stringResource(labelRes)

        // Info text depends on the bot type
        val infoText = when (bot) {
            is SpotGridBot -> {
                // toPlainString avoids exponent notation before grouping, and truncateDecimals(0)
                // cuts the prices to whole numbers. The row reads "min - max quote".
                val minPrice = bot.lowestPrice.toPlainString().formatWithGrouping().truncateDecimals(0)
                val maxPrice = bot.highestPrice.toPlainString().formatWithGrouping().truncateDecimals(0)
                "$minPrice - $maxPrice ${bot.quoteCoinSymbol}"
            }

            is InfinityGridBot -> {
                // Shows the invested amount as a whole, grouped number followed by the quote coin
                // symbol.
                val investmentFormatted = bot.amount.toPlainString().formatWithGrouping().truncateDecimals(0)
                buildString {
                    append(investmentFormatted)
                    append(" ")
                    append(bot.quoteCoinSymbol)
                }
            }

            is MartingaleBot -> {
                val levels = bot.levelsCount
                // A null levelsCount gives a null info text, and so do bot types not matched
                // above.
                levels?.formatWithGrouping()?.truncateDecimals(0)
            }

            else -> null
        }

        val subTitle = bot.subtitle
        val onAction = { onBotAction(bot, resources) }
        val onSelect = { onBotSelect(bot) }

        // Values are passed by parameter name. pair goes to createdAt, profit to subtitle, and the
        // profit and loss flags to enabled and selected.
        BotsListItem(
            Modifier,
            state = state,
            name = title,
            createdAt = pair,
            subtitle = profit,
            enabled = isProfit,
            selected = isLoss,
            primaryText = amount,
            amountType = cycle,
            badgeText = infoText,
            footerText = labelText,
            secondaryText = subTitle,
            labelColor = Bit24Theme.currentColorSystem.contentColor,
            valueColor = Bit24Theme.currentColorSystem.backgroundColor,
            onClick = onAction,
            onDismiss = onSelect
        )
        Spacer(Modifier.padding(bottom = currentProDimensions.spacingTiny))
    }
}
