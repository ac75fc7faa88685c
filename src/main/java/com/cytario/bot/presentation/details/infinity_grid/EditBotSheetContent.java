/*
 * Renders the infinity grid bot's edit bottom sheet as Compose content. On each rendering pass it
 * copies the bot's id, prices, entry flags, limit type and loss limit into an
 * EditBotType.InfinityGrid. It then obtains an edit-action handler and a dismiss callback tied to
 * the view model, and passes them to EditBotBottomSheet along with the nav controller and the
 * quote coin symbol.
 */
package com.cytario.bot.presentation.details.infinity_grid;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.cytario.bot.presentation.details.edit.EditBotBottomSheetKt;
import com.cytario.bot.presentation.details.edit.EditBotType;
import com.cytario.services.bot.domain.entity.bots.BotEntryPriceReached;
import com.cytario.services.bot.domain.entity.bots.BotLimitType;
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled;
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot;
import com.cytario.util.common.ext.CustomExtKt;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditBotSheetContent implements Function2 {
   public final NavHostController $navController;
   public final InfinityGridBot $bot;
   public final InfinityGridBotsDetailsViewModel $viewModel;

   public EditBotSheetContent(NavHostController $navController, InfinityGridBot $bot, InfinityGridBotsDetailsViewModel $viewModel) {
      this.$navController = $navController;
      this.$bot = $bot;
      this.$viewModel = $viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      var composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // The second argument is false only when the low two bits of changed equal 2: changed 2
      // gives false and changed 3 gives true. The else branch calls composer.F instead of
      // rendering.
      if (composer.q(changed & 1, (changed & 3) != 2)) {
         InfinityGridBot bot = this.$bot;
         String quoteCoinSymbol = bot.quoteCoinSymbol;
         String id = bot.id;
         String minPriceString = bot.minPriceString;
         BotEntryPriceReached entryPriceReached = bot.entryPriceReached;
         BigDecimal entryPrice = bot.entryPrice;
         // A null entryPrice stays null; otherwise toPlainString avoids exponent notation, so 1E+3
         // becomes "1000".
         String entryPriceString = entryPrice != null ? entryPrice.toPlainString() : null;
         EntryPriceFilled entryPriceFilled = bot.entryPriceFilled;
         BotLimitType limitType = bot.limitType;
         String lossLimit = CustomExtKt.toStringOrDefault(bot.lossLimit, "-");
         EditBotType.InfinityGrid editBotType = new EditBotType.InfinityGrid(id, minPriceString, entryPriceReached, entryPriceFilled, entryPriceString, limitType, lossLimit);
         InfinityGridBotsDetailsViewModel viewModel = this.$viewModel;
         boolean viewModelChanged = composer.A(viewModel);
         Object onEditAction = composer.y();
         Object empty = Composer.Companion.getEmpty();
         // A new DialogResultHandler with id 2 is built and passed to composer.r only when
         // composer.A reports true or the value from composer.y equals Composer's empty marker.
         // Otherwise the value from composer.y is used as is.
         if (viewModelChanged || onEditAction == empty) {
            onEditAction = new DialogResultHandler(viewModel, 2);
            composer.r(onEditAction);
         }

         boolean viewModelChangedAgain = composer.A(viewModel);
         Object onDismiss = composer.y();
         if (viewModelChangedAgain || onDismiss == empty) {
            // Id 8 makes the dispatcher send DismissEditAdvanceSettingsSheet(false) to the view
            // model when it is invoked.
            onDismiss = new DetailsActionDispatcher(viewModel, 8);
            composer.r(onDismiss);
         }

         EditBotBottomSheetKt.EditBotBottomSheet(this.$navController, quoteCoinSymbol, editBotType, (Function1) onEditAction, (Function0) onDismiss, composer, 0);
      } else {
         composer.F();
      }

      return Unit.INSTANCE;
   }
}
