/*
 * Builds the body of the edit-bot bottom sheet for a spot grid bot. Each pass reads the bot's
 * fields into an EditBotType.SpotGrid and hands it to EditBotBottomSheet, together with the
 * navigation controller and two callbacks. The callbacks live in the composer's remembered slots
 * and are rebuilt only when the view model instance changes, so recompositions with the same view
 * model reuse them.
 */
package com.cytario.bot.presentation.details.spot_grid

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

import com.cytario.bot.presentation.details.edit.EditBotBottomSheet
import com.cytario.bot.presentation.details.edit.EditBotType
import com.cytario.services.bot.domain.entity.bots.BotEditSuccessType
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot
import com.cytario.util.common.ext.orPlaceholder

import kotlin.jvm.functions.Function2

class EditBotSheetContent(
    val navController: NavHostController,
    val bot: SpotGridBot,
    val viewModel: SpotGridBotsDetailsViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // shouldExecute decides from these two values whether the body runs or is skipped. For
        // example, changed = 2 gives (2 and 3) = 2, so the first argument is false and skipping is
        // allowed, while changed = 0 makes it true.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val title = bot.symbol
            val accountId = bot.accountId
            val botEntryPriceReached = bot.entryPriceReached
            val entryPrice = bot.entryPrice
            // The safe call leaves this null when the bot has no entry price.
            val botEntryPriceReachedPrice = entryPrice?.toPlainString()
            val entryPriceFilled = bot.entryPriceFilled
            val botLimitType = bot.limitType
            val priceLimitPrice = bot.priceLimit.orPlaceholder("-")
            val lossLimitPrice = bot.lossLimit.orPlaceholder("-")
            // Joins the investment and the symbol with a space; for example, investment 100 and
            // symbol "BTC" give "100 BTC".
            val priceButtonTitle = "${bot.investment} ${bot.symbol}"
            val lowerPrice = bot.lowerPrice.toPlainString()
            val upperPrice = bot.upperPrice.toPlainString()
            val type = EditBotType.SpotGrid(
                accountId,
                upperPrice,
                lowerPrice,
                priceButtonTitle,
                botEntryPriceReached,
                entryPriceFilled,
                botEntryPriceReachedPrice,
                botLimitType,
                priceLimitPrice,
                lossLimitPrice,
            )
            val editSuccessChanged = composer.changedInstance(viewModel)
            // Each rememberedValue call reads the next remembered slot, so the success handler
            // must always be read before the cancel handler on every pass.
            var onEditSuccess = composer.rememberedValue()
            if (editSuccessChanged || onEditSuccess === Composer.Empty) {
                // With index 1, a successful edit sends DismissEditAdvanceSettingsSheet with
                // showMsg set to true.
                onEditSuccess = SpotGridBotDetailsActionHandler(viewModel, 1)
                composer.updateRememberedValue(onEditSuccess)
            }
            val cancelChanged = composer.changedInstance(viewModel)
            var onCancel = composer.rememberedValue()
            if (cancelChanged || onCancel === Composer.Empty) {
                onCancel = SpotGridBotsDetailsActionHandler(viewModel, 4)
                composer.updateRememberedValue(onCancel)
            }
            @Suppress("UNCHECKED_CAST")
            EditBotBottomSheet(
                navController,
                title,
                type,
                onEditSuccess as Function1<BotEditSuccessType, Unit>,
                onCancel as Function0<Unit>,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
