/*
 * Turns a bot pick into a details request plus a tab switch, and builds the market chooser sheet
 * for the smart rebalance screen. The bot callback first sends GetProfitableBotDetails to the view
 * model and only then sets the shared tab state to CREATE_BOTS. The chooser hands view-model-bound
 * callbacks to MarketChooserSheet.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.price.presentation.market_chooser.MarketChooserSheet
import com.cytario.services.bot.domain.entity.bots.BotType

class BotSelectionLambda(
    viewModel: CreateSmartReBalanceViewModel,
    captured: Any
) : Function2<String, BotType, Unit> {
    private var viewModel: CreateSmartReBalanceViewModel? = viewModel
    private var captured: Any? = captured

    /**
     * Only the bot id reaches the view model; the bot type argument is not read.
     */
    override fun invoke(botId: String, botType: BotType) {
        val selectedTab = captured as MutableState<CreateAndRankingTabType>
        // Send action with the selected bot details
        viewModel?.sendAction(
            CreateSmartReBalanceUiAction.GetProfitableBotDetails(botId)
        )
        // Switch to create bots tab
        selectedTab.value = CreateAndRankingTabType.CREATE_BOTS
    }
}

@Composable
fun MarketChooserContent(navController: NavHostController, viewModel: CreateSmartReBalanceViewModel) {

    // Both callbacks are remembered per view model, so recompositions reuse the same instances
    // until a different view model arrives.
    val onSelectMarket = remember(viewModel) {
        SmartReBalanceCallback(viewModel, 3)
    }
    val onDismiss = remember(viewModel) {
        SmartReBalanceActionSupplier(viewModel, 1)
    }
    MarketChooserSheet(
        navController,
        null,
        onSelectMarket,
        true,
        false,
        onDismiss
    )
}
