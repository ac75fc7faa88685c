/*
 * Renders one of thirty switch branches of Compose screens, sheets, dialogs and sections from a
 * single Function2 object. A constructor stores up to five values in the slots arg0 to arg4 and
 * sets a case number. invoke(composer, flags) then casts the slots back to the types its branch
 * expects and calls the matching composable. The typed constructors fix both the case and the slot
 * layout for one target; the generic constructors take the case number from the caller and differ
 * only in which slot each argument lands in. Some branches only forward their slots, while others
 * check the flags and build callback objects around a coroutine scope, sheet state and view model
 * before drawing.
 */
package com.cytario.bot.presentation.component;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.navigation.NavHostController;

import com.cytario.auth.presentation.login.screen.two_fa_confirmation.MultiCaseFunction;
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel;
import com.cytario.bot.presentation.create.martingle.MarketSelectionHandler;
import com.cytario.bot.presentation.create.martingle.MartingaleSheetLauncher;
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel;
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel;
import com.cytario.bot.presentation.create.smart_rebalance.SmartReBalanceActionSupplier;
import com.cytario.bot.presentation.create.smart_rebalance.SmartReBalanceCallback;
import com.cytario.bot.presentation.create.smart_rebalance.SmartReBalanceSheetCloser;
import com.cytario.bot.presentation.create.smart_rebalance.components.ChangeSelectedCoinSheetContentKt;
import com.cytario.bot.presentation.details.edit.EditBotBottomSheetKt;
import com.cytario.bot.presentation.details.edit.EditBotType;
import com.cytario.bot.presentation.list.BotsListScreenKt;
import com.cytario.bot.presentation.list.BotsListViewModel;
import com.cytario.bot.presentation.main.BotsMainUiModel;
import com.cytario.bot.presentation.main.BotsMainViewModel;
import com.cytario.bot.presentation.ranking.components.RankingSheetLambda;
import com.cytario.bot.presentation.ranking.components.RankingSheetLauncher;
import com.cytario.bot.presentation.ranking.components.RatingBotsFilterSheetContentKt;
import com.cytario.bot.presentation.ranking_details.RankingDetailsSheetContentKt;
import com.cytario.bot.presentation.ranking_details.RankingDetailsSheetViewModel;
import com.cytario.bot.presentation.tutorials.BotsTutorialsBottomSheetKt;
import com.cytario.bot.presentation.tutorials.BotsTutorialsViewModel;
import com.cytario.club.presentation.core.TimeData;
import com.cytario.club.presentation.tab.history.HistoryTabKt;
import com.cytario.club.presentation.tab.history.HistoryTabViewModel;
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab;
import com.cytario.club.presentation.tab.mission.MissionTabKt;
import com.cytario.club.presentation.tab.mission.MissionTabViewModel;
import com.cytario.club.presentation.tab.mission.component.TimedMissionItemKt;
import com.cytario.core.navigation.ProTradeMode;
import com.cytario.core.navigation.ResultRecipient;
import com.cytario.core.presentation.AuthDialogType;
import com.cytario.core.presentation.WalletAuthWarningDialogKt;
import com.cytario.core.presentation.newDatePicker.PickType;
import com.cytario.core.presentation.newDatePicker.PickedDateItemKt;
import com.cytario.core.ui.component.InfoType;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.dual_investment.presentation.sheets.faq.DualInvestmentFAQSheetKt;
import com.cytario.dual_investment.presentation.sheets.faq.DualInvestmentFAQViewModel;
import com.cytario.gift_card.presentation.create_gift_card.CreateGiftCardActionCallback;
import com.cytario.gift_card.presentation.create_gift_card.CreateGiftCardUiModel;
import com.cytario.gift_card.presentation.create_gift_card.CreateGiftCardViewModel;
import com.cytario.gift_card.presentation.create_gift_card.ReduceStateHandler;
import com.cytario.gift_card.presentation.create_gift_card.SheetActionLauncher;
import com.cytario.gift_card.presentation.create_gift_card.SheetStateLauncher;
import com.cytario.gift_card.presentation.create_gift_card.component.CreateGiftCardTwoFaCodeSheetKt;
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenContent;
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenUiModel;
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.CoinAssetDetailsActionLambda;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.CoinAssetDetailsSheetAction;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.CoinAssetDetailsUiModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.CoinAssetDetailsViewModelAction;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.WithdrawFilterSheetKt;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawStatus;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawTransactionType;
import com.cytario.multi_wallet.presentation.tabs.overview.SheetCoroutineAction;
import com.cytario.multi_wallet.presentation.tabs.overview.ViewModelSheetAction;
import com.cytario.multi_wallet.presentation.tabs.overview.ViewModelSheetCallback;
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabUiModel;
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabViewModel;
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetKt;
import com.cytario.multi_wallet.presentation.tabs.overview.component.ClubUserScoreAssetsKt;
import com.cytario.price.presentation.market_chooser.MarketChooserSheetKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.cytario.reminder.presentation.reminders.RemindersScreenKt;
import com.cytario.reminder.presentation.reminders.RemindersViewModel;
import com.cytario.security.presentation.pages.add_address.AddAddressScreenKt;
import com.cytario.services.bot.domain.entity.bots.BotType;
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot;
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType;
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType;
import com.cytario.services.club.domain.club.entities.BirthdayMission;
import com.cytario.services.club.domain.club.entities.ClubMission;
import com.cytario.services.club.domain.club.entities.UserScoreAssets;
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus;
import com.cytario.services.lite.otc.domain.entity.OTCOrderType;
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder;
import com.cytario.spot_trade.presentation.component.SpotOrderListTopSectionKt;
import com.cytario.support.chat.core.ChatSettingsViewModel;
import com.cytario.support.chat.core.SupportBottomSheetKt;
import com.cytario.trade.presentation.pro.navigation.ProTradeMainGraphKt;
import com.cytario.util.common.ext.CustomExtKt;
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashScreenKt;
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashScreenViewModel;
import com.dokar.sheets.BottomSheetState;
import com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.MarginOrderDetailsSheetKt;
import com.garlania.bit24.presentation.marginTab.childTabs.orderHistory.MarginOrderDetailsDismissHandler;
import com.garlania.bit24.presentation.marginTab.childTabs.orderHistory.MarginOrderHistoryAction;
import com.garlania.bit24.presentation.marginTab.childTabs.orderHistory.MarginOrdersHistoryTabUiModel;
import com.garlania.bit24.presentation.marginTab.childTabs.orderHistory.MarginOrdersHistoryViewModel;
import com.garlania.bit24.presentation.marginTab.component.MarginTradeTabsSectionKt;
import com.garlania.bit24.presentation.marginTab.model.MarginTab;
import com.garlania.bit24.presentation.otcTab.component.OTCFilterSheetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import app.customerclub.ui.ComposeSwitchLambda;

/**
 * Implements Function2, so an instance can be passed wherever a two-argument function is expected
 * and is invoked with a Composer and an Integer of flags. Every field is final and set once in a
 * constructor, so a given instance always runs the same branch with the same captured values.
 */
public final class ComposableScreenLambda implements Function2 {
    /**
     * Untyped slots that invoke reads back with one cast per branch. The slot a value must occupy
     * depends on the branch, not on its position in the constructor. A value stored in the wrong
     * slot therefore shows up only when invoke runs, as a ClassCastException.
     */
    public final Object arg0, arg1, arg2, arg3, arg4;
    // selects which composable invoke() renders with the captured arguments
    public final int caseIndex;

    // WalletAuthWarningDialog
    public ComposableScreenLambda(final Modifier modifier, final AuthDialogType dialogType,
                                  final String titleText, final Function0 onConfirmLambda,
                                  final Function1 onDismissRequest, final int changed) {
        // Slots line up with case 13 in order: modifier, dialog type, title, confirm callback and
        // dismiss callback go to arg0 through arg4 unchanged.
        this.caseIndex = 13;
        this.arg0 = modifier;
        this.arg1 = dialogType;
        this.arg2 = titleText;
        this.arg3 = onConfirmLambda;
        this.arg4 = onDismissRequest;
    }

    /**
     * Dispatches on caseIndex. Indices 0 to 28 each have a branch, and any other value, such as 29
     * or -1, falls to the OTC filter sheet in the default branch. composerObject must be a
     * Composer and changedFlags a non-null Integer, because every branch casts and unboxes them
     * before drawing. The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(final Object composerObject, final Object changedFlags) {
        // Branches 0, 3, 4, 7 to 15, 20 to 26, 28 and the default only forward their slots to one
        // composable. Branches 1, 2, 5, 6, 16 to 19 and 27 first pass the flags to composer.q and
        // then build callbacks or modifiers before drawing.
        switch (this.caseIndex) {
            // The toolbar's slot order differs from its parameter order: onChooseBotType sits in
            // arg2 and onBackClicked in arg3. The call puts them back in the callee's order.
            case 0: {
                final Modifier modifier = (Modifier) this.arg0;
                final BotType botType = (BotType) this.arg1;
                final Function0 onBackClicked = (Function0) this.arg3;
                final Function1 valueChangedListener = (Function1) this.arg4;
                final Function0 onChooseBotType = (Function0) this.arg2;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                CreateBotsScreensToolbarKt.CreateBotsScreensToolbar(modifier, botType, onBackClicked,
                        valueChangedListener, onChooseBotType, composer,
                        RecomposeScopeImplKt.a(49));
                break;
            }
            // Market chooser inside a bottom sheet. Its two callbacks are built here rather than
            // passed in, so the scope, sheet state, view model and selected-market state can be
            // captured together.
            case 1: {
                final NavHostController navController = (NavHostController) this.arg0;
                final CoroutineScope scope = (CoroutineScope) this.arg1;
                final BottomSheetState sheetState = (BottomSheetState) this.arg3;
                final CreateMartingaleViewModel viewModel = (CreateMartingaleViewModel) this.arg2;
                final MutableState marketState = (MutableState) this.arg4;
                final Composer composer = (Composer) composerObject;
                final int flags = ((Integer) changedFlags).intValue();
                // The branch draws only when composer.q accepts the low two flag bits. For flags
                // 3, (3 & 0x3) != 2 is true and bit 0 is 1. For flags 2, the same test is false
                // and bit 0 is 0.
                if (composer.q(flags & 0x1, (flags & 0x3) != 2)) {
                    // remembered callbacks are recreated when their inputs change
                    final boolean selectChanged = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object onSelectMarket = composer.y();
                    if (selectChanged || onSelectMarket == Composer.Companion.b) {
                        onSelectMarket = new MarketSelectionHandler(scope, viewModel, sheetState, marketState);
                        composer.r(onSelectMarket);
                    }
                    // The dismiss handler captures only the scope and the sheet state, so only
                    // those two are checked. The constant 1 is passed to MartingaleSheetLauncher
                    // alongside them.
                    final boolean dismissChanged = composer.A(scope) | composer.M(sheetState);
                    Object onDismiss = composer.y();
                    if (dismissChanged || onDismiss == Composer.Companion.b) {
                        onDismiss = new MartingaleSheetLauncher(scope, sheetState, 1);
                        composer.r(onDismiss);
                    }
                    // The second argument is null. The chooser receives the two kept callbacks: a
                    // Function1 for a selected market and a Function0 for dismissal.
                    MarketChooserSheetKt.MarketChooserSheet(navController, null, (Function1) onSelectMarket, true,
                            false,
                            (Function0) onDismiss, composer, 27648);
                    break;
                }
                // Reached only when composer.q rejects the pass. The branch then calls
                // composer.F() and no content, and the same holds for every flag-checking branch
                // below.
                composer.F();
                break;
            }
            // Coin selection sheet content for smart rebalance. The uiModel fields are read fresh
            // on each pass, while the selected market comes from selectedMarketState rather than
            // from the model.
            case 2: {
                final CreateSmartReBalanceUiModel uiModel = (CreateSmartReBalanceUiModel) this.arg0;
                final MutableState selectedMarketState = (MutableState) this.arg1;
                final CreateSmartReBalanceViewModel viewModel = (CreateSmartReBalanceViewModel) this.arg3;
                final CoroutineScope scope = (CoroutineScope) this.arg2;
                final BottomSheetState sheetState = (BottomSheetState) this.arg4;
                final Composer composer = (Composer) composerObject;
                final int flags = ((Integer) changedFlags).intValue();
                if (composer.q(flags & 0x1, (flags & 0x3) != 2)) {
                    // A null uiModel draws nothing. The branch calls composer.N with 911562944 and
                    // then composer.H, and leaves before any callback is built, so none of the
                    // callbacks below exist until a model is present.
                    if (uiModel == null) {
                        composer.N(911562944);
                        composer.H();
                        break;
                    }

                    // The non-null path uses its own constant, 911562945. On both paths each
                    // composer.N call is matched by composer.H before the break, and any new path
                    // added here must keep that pairing.
                    composer.N(911562945);
                    final String searchText = uiModel.searchMarketText;
                    final List markets = uiModel.selectedMarkets;
                    final PagingState pagingState = uiModel.marketPagingState;
                    // getValue reads the current selection on each pass. The cast requires the
                    // state to hold a MarketListItem or null.
                    final MarketListItem selectedMarket = (MarketListItem) selectedMarketState.getValue();
                    // The first three callbacks depend only on viewModel, so a new view model
                    // rebuilds all three. The close handler stays tied to the scope and sheet
                    // state alone.
                    final boolean firstChanged = composer.A(viewModel);
                    Object firstCallback = composer.y();
                    if (firstChanged || firstCallback == Composer.Companion.b) {
                        firstCallback = new androidx.compose.animation.core.c(viewModel, 5);
                        composer.r(firstCallback);
                    }
                    final boolean secondChanged = composer.A(viewModel);
                    Object secondCallback = composer.y();
                    if (secondChanged || secondCallback == Composer.Companion.b) {
                        secondCallback = new SmartReBalanceCallback(viewModel, 4);
                        composer.r(secondCallback);
                    }
                    final boolean actionChanged = composer.A(viewModel);
                    Object action = composer.y();
                    if (actionChanged || action == Composer.Companion.b) {
                        action = new SmartReBalanceActionSupplier(viewModel, 2);
                        composer.r(action);
                    }
                    final boolean closeChanged = composer.A(scope) | composer.M(sheetState);
                    Object closeSheet = composer.y();
                    if (closeChanged || closeSheet == Composer.Companion.b) {
                        closeSheet = new SmartReBalanceSheetCloser(sheetState, scope);
                        composer.r(closeSheet);
                    }
                    // Arguments go in this order: search text, selected market, the Function2 and
                    // Function1 callbacks, paging state, market list, the action supplier and the
                    // close handler.
                    ChangeSelectedCoinSheetContentKt.SelectCoinSheetContent(searchText, selectedMarket,
                            (Function2) firstCallback, (Function1) secondCallback, pagingState, markets,
                            (Function0) action, (Function0) closeSheet, composer, 0);
                    composer.H();
                    break;
                }
                composer.F();
                break;
            }
            // Forwards the edit bot sheet. onCloseSheetCallback lives in arg4 and
            // onCloseEditFormCallback in arg3, yet the call passes arg4 before arg3.
            case 3: {
                final NavHostController navController = (NavHostController) this.arg0;
                final String activeText = (String) this.arg1;
                final EditBotType editBotType = (EditBotType) this.arg2;
                final Function1 onCloseSheetCallback = (Function1) this.arg4;
                final Function0 onCloseEditFormCallback = (Function0) this.arg3;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                EditBotBottomSheetKt.EditBotBottomSheet(navController, activeText, editBotType,
                        onCloseSheetCallback, onCloseEditFormCallback, composer,
                        RecomposeScopeImplKt.a(1));
                break;
            }
            // Forwards the bots list. The list view model comes from arg3 and the main view model
            // from arg2, and the main view model is passed last.
            case 4: {
                final NavHostController navHostController1 = (NavHostController) this.arg0;
                final NavHostController navHostController2 = (NavHostController) this.arg1;
                final Function1 onCreateBotCategoryClicked = (Function1) this.arg4;
                final BotsListViewModel botsListVm = (BotsListViewModel) this.arg3;
                final BotsMainViewModel mainViewModel = (BotsMainViewModel) this.arg2;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                BotsListScreenKt.BotsListScreen(navHostController1, navHostController2,
                        onCreateBotCategoryClicked, botsListVm, mainViewModel, composer,
                        RecomposeScopeImplKt.a(1));
                break;
            }
            // Animated container for a bots main section. Both its visibility and its choice of
            // transitions depend on WindowInsets_androidKt.a(composer). The content is a separate
            // composable lambda built from uiModel, activeUiModel, viewModel and mutableState.
            case 5: {
                final MutableState showState = (MutableState) this.arg0;
                final BotsMainUiModel uiModel = (BotsMainUiModel) this.arg1;
                final BotsMainUiModel activeUiModel = (BotsMainUiModel) this.arg3;
                final BotsMainViewModel viewModel = (BotsMainViewModel) this.arg2;
                final MutableState mutableState = (MutableState) this.arg4;
                final Composer composer = (Composer) composerObject;
                final int flags = ((Integer) changedFlags).intValue();
                if (composer.q(flags & 0x1, (flags & 0x3) != 2)) {
                    boolean visible;
                    // visible is true only when showState holds true and WindowInsets_androidKt.a
                    // returns false. With showState false the result is false and that function is
                    // not called. With showState true and a true result, visible is also false.
                    if ((Boolean) showState.getValue()) {
                        composer.N(352199165);
                        visible = !WindowInsets_androidKt.a(composer);
                        composer.H();
                    } else {
                        composer.N(-1966726536);
                        composer.H();

                        visible = false;
                    }
                    EnterTransition enterTransition;
                    // The enter transition uses the AnimationSpecKt.e(100, 0, null, 6) path when
                    // the insets check is false, and the MultiCaseFunction(25) offset path when it
                    // is true. The exit choice below tests the same call the other way round: it
                    // takes its spec path when the check is true and MultiCaseFunction(26) when it
                    // is false.
                    if (!WindowInsets_androidKt.a(composer)) {
                        composer.N(352202229);
                        composer.H();

                        enterTransition = EnterExitTransitionKt.d(AnimationSpecKt.e(100, 0, null, 6), 2);
                    } else {
                        composer.N(352203057);
                        Object enterOffset = composer.y();
                        // The offset function depends on no inputs, so it is created only when
                        // composer.y() returns Composer.Companion.b, and the stored object is
                        // reused on later passes.
                        if (enterOffset == Composer.Companion.b) {
                            enterOffset = new MultiCaseFunction(25);
                            composer.r(enterOffset);
                        }

                        enterTransition = EnterExitTransitionKt
                                .l(1, (Function1) enterOffset);
                        composer.H();
                    }
                    ExitTransition exitTransition;
                    if (WindowInsets_androidKt.a(composer)) {
                        composer.N(352207670);
                        composer.H();

                        exitTransition = EnterExitTransitionKt.e(AnimationSpecKt.e(100, 0, null, 6), 2);
                    } else {
                        composer.N(352208529);
                        Object exitOffset = composer.y();
                        if (exitOffset == Composer.Companion.b) {
                            exitOffset = new MultiCaseFunction(26);
                            composer.r(exitOffset);
                        }

                        exitTransition = EnterExitTransitionKt
                                .o(1, (Function1) exitOffset);
                        composer.H();
                    }
                    // The content lambda is made by ComposableLambdaKt.c with -1424512469 and a
                    // ComposeSwitchLambda with selector 5. showState is not passed into it, so it
                    // affects only the visible value computed above.
                    AnimatedVisibilityKt.c(visible, null, enterTransition, exitTransition, null,
                            ComposableLambdaKt.c(-1424512469, composer,
                                    new ComposeSwitchLambda(5, uiModel, activeUiModel, viewModel, mutableState)),
                            composer, 196608, 18);
                    break;
                }
                composer.F();
                break;
            }
            // Ranking details shown inside a sheet. The bot id is turned into text with
            // String.valueOf, so a botId of 42 arrives as "42". A null profitableBot throws at
            // that read, before anything is drawn.
            case 6: {
                final ProfitableBot profitableBot = (ProfitableBot) this.arg0;
                final BotType botType = (BotType) this.arg1;
                final BottomSheetState sheetState = (BottomSheetState) this.arg2;
                final CoroutineScope scope = (CoroutineScope) this.arg3;
                final Function2 onEditBotClick = (Function2) this.arg4;
                final Composer composer = (Composer) composerObject;
                final int flags = ((Integer) changedFlags).intValue();
                if (composer.q(flags & 0x1, (flags & 0x3) != 2)) {
                    final String botId = String.valueOf(profitableBot.botId);
                    // The dismiss handler captures only the scope and the sheet state, with
                    // selector 2 for RankingSheetLauncher.
                    final boolean dismissChanged = composer.A(scope) | composer.M(sheetState);
                    Object onDismiss = composer.y();
                    if (dismissChanged || onDismiss == Composer.Companion.b) {
                        onDismiss = new RankingSheetLauncher(scope, sheetState, 2);
                        composer.r(onDismiss);
                    }
                    // The edit handler wraps onEditBotClick together with the scope and sheet
                    // state. A new onEditBotClick instance therefore also rebuilds it, which is
                    // why the third check covers it.
                    final boolean editChanged = composer.A(scope) | composer.M(sheetState) | composer.M(onEditBotClick);
                    Object onEdit = composer.y();
                    if (editChanged || onEdit == Composer.Companion.b) {
                        onEdit = new RankingSheetLambda(scope, sheetState, onEditBotClick, 0);
                        composer.r(onEdit);
                    }
                    // The view model argument is null here, unlike case 8, which passes a
                    // RankingDetailsSheetViewModel through.
                    RankingDetailsSheetContentKt
                            .RankingDetailsSheetContent(botType, botId, (Function0) onDismiss,
                                    (Function2) onEdit, null, composer, 0);
                    break;
                }
                composer.F();
                break;
            }
            // The filter sheet takes onFilterIsSaved, onCancelClicked and onSaveClicked in that
            // order. That is arg4, arg3 and arg2, the reverse of the slot order.
            case 7: {
                final RatingBotActiveTimeFilterType botActiveTimeFilter = (RatingBotActiveTimeFilterType) this.arg0;
                final RatingBotsProfitFilterType botProfitFilter = (RatingBotsProfitFilterType) this.arg1;
                final Function0 onSaveClicked = (Function0) this.arg2;
                final Function0 onCancelClicked = (Function0) this.arg3;
                final Function2 onFilterIsSaved = (Function2) this.arg4;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                RatingBotsFilterSheetContentKt.filtersBottomSheet(botActiveTimeFilter, botProfitFilter,
                        onFilterIsSaved, onCancelClicked, onSaveClicked, composer,
                        RecomposeScopeImplKt.a(1));
                break;
            }
            // Same ranking content as case 6, but every callback comes from the caller already
            // built. No handlers are kept and no flag check is made in this branch.
            case 8: {
                final String botId = (String) this.arg0;
                final BotType rankingBotType = (BotType) this.arg1;
                final Function2 onEditBotClick = (Function2) this.arg2;
                final Function0 onDismissSheet = (Function0) this.arg3;
                final RankingDetailsSheetViewModel viewModel = (RankingDetailsSheetViewModel) this.arg4;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                RankingDetailsSheetContentKt
                        .RankingDetailsSheetContent(rankingBotType, botId, onDismissSheet, onEditBotClick,
                                viewModel, composer,
                                RecomposeScopeImplKt.a(1));
                break;
            }
            // The tutorials sheet expects the navigation controller before the bot type, and the
            // snackbar host before the dismiss callback. The call therefore passes arg2 before
            // arg1 and arg4 before arg3.
            case 9: {
                final BotsTutorialsViewModel botsTutorialsViewModel = (BotsTutorialsViewModel) this.arg0;
                final BotType botType = (BotType) this.arg1;
                final NavHostController navHostController = (NavHostController) this.arg2;
                final Function0 onSheetDismissed = (Function0) this.arg3;
                final SnackbarHostState snackBarHostState = (SnackbarHostState) this.arg4;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                BotsTutorialsBottomSheetKt.BotsTutorialsBottomSheet(botsTutorialsViewModel, navHostController,
                        botType, snackBarHostState, onSheetDismissed, composer,
                        RecomposeScopeImplKt.a(1));
                break;
            }
            // The callee order is navController, tab, onNavigate from arg4, onDismissClicked from
            // arg3, then the view model from arg2.
            case 10: {
                final NavHostController navController = (NavHostController) this.arg0;
                final ScoreHistoryTab scoreHistoryTab = (ScoreHistoryTab) this.arg1;
                final HistoryTabViewModel viewModel = (HistoryTabViewModel) this.arg2;
                final Function0 onDismissClicked = (Function0) this.arg3;
                final Function1 onNavigate = (Function1) this.arg4;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                HistoryTabKt.HistoryTab(navController, scoreHistoryTab, onNavigate, onDismissClicked, viewModel,
                        composer, RecomposeScopeImplKt.a(1));
                break;
            }
            // MissionTab takes onNavigate second and the birthday mission third, so arg4 is passed
            // before arg1.
            case 11: {
                final NavHostController navController = (NavHostController) this.arg0;
                final BirthdayMission birthdayMission = (BirthdayMission) this.arg1;
                final MissionTabViewModel viewModel = (MissionTabViewModel) this.arg2;
                final Function0 onDismiss = (Function0) this.arg3;
                final Function1 onNavigate = (Function1) this.arg4;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                MissionTabKt.MissionTab(navController, onNavigate, birthdayMission, onDismiss, viewModel,
                        composer, RecomposeScopeImplKt.a(1));
                break;
            }
            // Timed mission item. The error message is stored in arg4 and the fill callback in
            // arg3, but the callee takes the message before the callback.
            case 12: {
                final ClubMission clubMission = (ClubMission) this.arg1;
                final TimeData timeData = (TimeData) this.arg2;
                final String errorMsg = (String) this.arg4;
                final Function0 onFillMissionEvent = (Function0) this.arg3;
                final Modifier modifier = (Modifier) this.arg0;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                TimedMissionItemKt.TimedMissionItem(modifier, clubMission, timeData, errorMsg, onFillMissionEvent,
                        composer,
                        RecomposeScopeImplKt.a(1));
                break;
            }
            // Mirrors the first constructor. The slots pass straight through in order, followed by
            // the fixed value RecomposeScopeImplKt.a(65).
            case 13: {
                final Modifier modifier = (Modifier) this.arg0;
                final AuthDialogType dialogType = (AuthDialogType) this.arg1;
                final String titleText = (String) this.arg2;
                final Function0 onConfirmLambda = (Function0) this.arg3;
                final Function1 onDismissRequest = (Function1) this.arg4;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                WalletAuthWarningDialogKt.WalletAuthWarningDialog(modifier, dialogType, titleText,
                        onConfirmLambda, onDismissRequest, composer,
                        RecomposeScopeImplKt.a(65));
                break;
            }
            // The start pick type comes from arg1 and the end pick type from arg2. The date text
            // in arg4 is passed before the click callback in arg3.
            case 14: {
                final PickType endPickType = (PickType) this.arg2;
                final PickType startPickType = (PickType) this.arg1;
                final String selectedDate = (String) this.arg4;
                final Function0 onDatePickerButtonClick = (Function0) this.arg3;
                final Modifier modifier = (Modifier) this.arg0;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                PickedDateItemKt.PickedDateItem(modifier, startPickType, endPickType, selectedDate,
                        onDatePickerButtonClick, composer,
                        RecomposeScopeImplKt.a(24625));
                break;
            }
            // The FAQ route receives arg3, arg2 and arg4 as its three actions. The names first,
            // second and third follow the callee's parameter order, not the slot order.
            case 15: {
                final NavHostController navHostController = (NavHostController) this.arg0;
                final DualInvestmentFAQViewModel viewModel = (DualInvestmentFAQViewModel) this.arg1;
                final Function0 secondAction = (Function0) this.arg2;
                final Function0 firstAction = (Function0) this.arg3;
                final Function0 thirdAction = (Function0) this.arg4;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                DualInvestmentFAQSheetKt.DualInvestmentFAQRoute(navHostController, viewModel, firstAction,
                        secondAction, thirdAction, composer,
                        RecomposeScopeImplKt.a(1));
                break;
            }
            // Two-factor code sheet for gift card creation. uiModel must be non-null because its
            // fields are read directly. The current code, info type and button state are taken
            // from it on each pass.
            case 16: {
                final CreateGiftCardUiModel uiModel = (CreateGiftCardUiModel) this.arg0;
                final CreateGiftCardViewModel viewModel = (CreateGiftCardViewModel) this.arg1;
                final BottomSheetState sheetState = (BottomSheetState) this.arg2;
                final BottomSheetState otherSheetState = (BottomSheetState) this.arg4;
                final CoroutineScope scope = (CoroutineScope) this.arg3;
                final Composer composer = (Composer) composerObject;
                final int flags = ((Integer) changedFlags).intValue();
                if (composer.q(flags & 0x1, (flags & 0x3) != 2)) {
                    final String twoFa = uiModel.twoFa;
                    final InfoType twoFaInfoType = uiModel.twoFaInfoType;
                    final ViewState submitButtonViewState = uiModel.submitButtonViewState;
                    // The code-change and submit handlers depend only on viewModel. They are built
                    // with selectors 5 and 7.
                    final boolean codeChanged = composer.A(viewModel);
                    Object onCodeChanged = composer.y();
                    if (codeChanged || onCodeChanged == Composer.Companion.b) {
                        onCodeChanged = new ReduceStateHandler(viewModel, 5);
                        composer.r(onCodeChanged);
                    }
                    final boolean submitChanged = composer.A(viewModel);
                    Object onSubmit = composer.y();
                    if (submitChanged || onSubmit == Composer.Companion.b) {
                        onSubmit = new CreateGiftCardActionCallback(viewModel, 7);
                        composer.r(onSubmit);
                    }
                    // This handler captures both sheet states, so a change to either one rebuilds
                    // it. The single-sheet handler below tracks only sheetState, with selector 6.
                    final boolean bothSheetsChanged =
                            composer.A(scope) | composer.M(sheetState) | composer.M(otherSheetState);
                    Object sheetsAction = composer.y();
                    if (bothSheetsChanged || sheetsAction == Composer.Companion.b) {
                        sheetsAction = new SheetActionLauncher(scope, sheetState, otherSheetState, 7);
                        composer.r(sheetsAction);
                    }
                    final boolean sheetChanged = composer.A(scope) | composer.M(sheetState);
                    Object sheetAction = composer.y();
                    if (sheetChanged || sheetAction == Composer.Companion.b) {
                        sheetAction = new SheetStateLauncher(scope, sheetState, 6);
                        composer.r(sheetAction);
                    }
                    // The callbacks go in this order: the Function1 for code input, then the
                    // submit, two-sheet and one-sheet Function0 handlers.
                    CreateGiftCardTwoFaCodeSheetKt
                            .CreateGiftCardTwoFaCodeSheet(twoFa, twoFaInfoType, submitButtonViewState,
                                    (Function1) onCodeChanged, (Function0) onSubmit, (Function0) sheetsAction,
                                    (Function0) sheetAction, composer,
                                    0);
                    break;
                }
                composer.F();
                break;
            }
            // Pager body for the multi wallet main screen. A modifier chain is built from theme
            // values, and each page is then drawn by a MultiWalletMainScreenContent that holds
            // uiModel, navHostController, recipient and viewModel.
            case 17: {
                final PagerState pagerState = (PagerState) this.arg0;
                final MultiWalletMainScreenUiModel uiModel = (MultiWalletMainScreenUiModel) this.arg1;
                // navHostController is read from arg3 and the result recipient from arg2. The
                // content constructor takes the controller first.
                final NavHostController navHostController = (NavHostController) this.arg3;
                final ResultRecipient recipient = (ResultRecipient) this.arg2;
                final MultiWalletMainScreenViewModel viewModel =
                        (MultiWalletMainScreenViewModel) this.arg4;
                final Composer composer = (Composer) composerObject;
                final int flags = ((Integer) changedFlags).intValue();
                if (composer.q(flags & 0x1, (flags & 0x3) != 2)) {
                    // The theme's cornerRadius is read twice from currentProDimensions and given
                    // as the first two values. 0.0f fills the next two and 12 is the final
                    // argument.
                    final Modifier clipModifier = ClipKt.a(Modifier.Companion, RoundedCornerShapeKt
                            .c(Bit24ThemeKt.currentProDimensions(composer).cornerRadius,
                                    Bit24ThemeKt.currentProDimensions(composer).cornerRadius, 0.0f, 0.0f, 12));
                    // bckModifier takes clipModifier as its base and adds the surfaceBackground
                    // colour of the current colour system together with RectangleShapeKt.a.
                    final Modifier bckModifier = BackgroundKt.b(clipModifier,
                            Bit24Theme.currentColorSystem(composer).surfaceBackground, RectangleShapeKt.a);
                    // Only pagerState, the modifier and the content lambda made with -977468882
                    // carry values. The remaining parameters are null, 0.0f or false, and 16380 is
                    // the last argument.
                    PagerKt.a(pagerState, bckModifier, null, null, 0.0f, null, null, false, false, null, null,
                            null,
                            ComposableLambdaKt.c(-977468882, composer,
                                    new MultiWalletMainScreenContent(uiModel, navHostController, recipient,
                                            viewModel)),
                            composer, 0, 16380);
                    break;
                }
                composer.F();
                break;
            }
            // Withdraw filter sheet. Its preselected values come from the current withdraw history
            // state, and All is used wherever a value is missing.
            case 18: {
                final CoinAssetDetailsUiModel uiModel = (CoinAssetDetailsUiModel) this.arg0;
                final CoroutineScope scope = (CoroutineScope) this.arg1;
                final BottomSheetState sheetState = (BottomSheetState) this.arg3;
                final WithdrawHistoryViewModel viewModel = (WithdrawHistoryViewModel) this.arg2;
                final State withdrawHistoryUiModelState = (State) this.arg4;
                final Composer composer = (Composer) composerObject;
                final int flags = ((Integer) changedFlags).intValue();
                if (composer.q(flags & 0x1, (flags & 0x3) != 2)) {
                    // isIrt is read from the coin details model, so a null uiModel throws here.
                    final boolean isIrt = uiModel.isIrt;
                    // The state is read once per filter. Each read casts to StickyState and calls
                    // getData, which may return null. With null data, both filters become All.
                    // With data that has a transaction type but a null status, that type is kept
                    // and the status becomes All.
                    final WithdrawHistoryUiModel model =
                            (WithdrawHistoryUiModel) ((StickyState) withdrawHistoryUiModelState.getValue()).getData();
                    WithdrawTransactionType selectedTransactionType =
                            (model != null) ? model.transactionType : null;
                    if (selectedTransactionType == null) {
                        selectedTransactionType = WithdrawTransactionType.All;
                    }
                    final WithdrawHistoryUiModel model2 =
                            (WithdrawHistoryUiModel) ((StickyState) withdrawHistoryUiModelState.getValue()).getData();
                    WithdrawStatus statusType =
                            (model2 != null) ? model2.status : null;
                    if (statusType == null) {
                        statusType = WithdrawStatus.All;
                    }

                    // The filter handler and the view-model handler both capture scope, sheetState
                    // and viewModel. The dismiss handler keeps only scope and sheetState and uses
                    // selector 4.
                    final boolean filterChanged = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object filterWithdrawalHistory = composer.y();
                    if (filterChanged || filterWithdrawalHistory == Composer.Companion.b) {
                        filterWithdrawalHistory = new CoinAssetDetailsActionLambda(scope, sheetState, viewModel);
                        composer.r(filterWithdrawalHistory);
                    }

                    final boolean actionChanged = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object viewModelAction = composer.y();
                    if (actionChanged || viewModelAction == Composer.Companion.b) {
                        viewModelAction = new CoinAssetDetailsViewModelAction(scope, sheetState, viewModel, 1);
                        composer.r(viewModelAction);
                    }

                    final boolean sheetCoroutine = composer.A(scope) | composer.M(sheetState);
                    Object dismissSheetCoroutine = composer.y();
                    if (sheetCoroutine || dismissSheetCoroutine == Composer.Companion.b) {
                        dismissSheetCoroutine = new CoinAssetDetailsSheetAction(scope, sheetState, 4);
                        composer.r(dismissSheetCoroutine);
                    }
                    // The filter handler is passed as a Function2 that receives two values. The
                    // view-model and dismiss handlers are passed as Function0.
                    WithdrawFilterSheetKt
                            .WithdrawFilterSheet(selectedTransactionType, statusType, isIrt,
                                    (Function2) filterWithdrawalHistory, (Function0) viewModelAction,
                                    (Function0) dismissSheetCoroutine, composer, 0);
                    break;
                }
                composer.F();
                break;
            }
            // Crypto asset details sheet. Six handlers share scope, sheetState and viewModel and
            // differ only by selector: four ViewModelSheetAction with 0 to 3 and two
            // ViewModelSheetCallback with 0 and 1. A separate dismiss handler depends on scope and
            // sheetState alone.
            case 19: {
                final WalletOverviewTabUiModel uiModel = (WalletOverviewTabUiModel) this.arg0;
                final NavHostController navHostController = (NavHostController) this.arg1;
                final BottomSheetState sheetState = (BottomSheetState) this.arg2;
                final CoroutineScope scope = (CoroutineScope) this.arg3;
                final WalletOverviewTabViewModel viewModel = (WalletOverviewTabViewModel) this.arg4;
                final Composer composer = (Composer) composerObject;
                final int flags = ((Integer) changedFlags).intValue();
                if (composer.q(flags & 0x1, (flags & 0x3) != 2)) {
                    // None of the handlers capture uiModel. A new model with a different selected
                    // asset therefore changes the first argument but does not by itself rebuild
                    // any handler.
                    final Asset selectedAsset = uiModel.selectedAssetToShowDetails;
                    final boolean firstChanged = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object firstAction = composer.y();
                    if (firstChanged || firstAction == Composer.Companion.b) {
                        firstAction = new ViewModelSheetAction(scope, sheetState, viewModel, 0);
                        composer.r(firstAction);
                    }
                    final boolean secondChanged = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object secondAction = composer.y();
                    if (secondChanged || secondAction == Composer.Companion.b) {
                        secondAction = new ViewModelSheetAction(scope, sheetState, viewModel, 1);
                        composer.r(secondAction);
                    }
                    final boolean thirdChanged = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object thirdAction = composer.y();
                    if (thirdChanged || thirdAction == Composer.Companion.b) {
                        thirdAction = new ViewModelSheetAction(scope, sheetState, viewModel, 2);
                        composer.r(thirdAction);
                    }
                    final boolean fourthChanged = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object fourthAction = composer.y();
                    if (fourthChanged || fourthAction == Composer.Companion.b) {
                        fourthAction = new ViewModelSheetAction(scope, sheetState, viewModel, 3);
                        composer.r(fourthAction);
                    }
                    final boolean firstCallbackChanged =
                            composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object firstCallback = composer.y();
                    if (firstCallbackChanged || firstCallback == Composer.Companion.b) {
                        firstCallback = new ViewModelSheetCallback(scope, sheetState, viewModel, 0);
                        composer.r(firstCallback);
                    }
                    final boolean secondCallbackChanged =
                            composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object secondCallback = composer.y();
                    if (secondCallbackChanged || secondCallback == Composer.Companion.b) {
                        secondCallback = new ViewModelSheetCallback(scope, sheetState, viewModel, 1);
                        composer.r(secondCallback);
                    }
                    final boolean dismissChanged = composer.A(scope) | composer.M(sheetState);
                    Object onDismiss = composer.y();
                    if (dismissChanged || onDismiss == Composer.Companion.b) {
                        onDismiss = new SheetCoroutineAction(scope, sheetState, 0);
                        composer.r(onDismiss);
                    }
                    // The handlers are passed in selector order: actions 0 to 3 as Function0,
                    // callbacks 0 and 1 as Function1, then the dismiss handler.
                    CryptoAssetDetailsSheetKt.CryptoAssetDetailsSheet(selectedAsset,
                            navHostController, (Function0) firstAction, (Function0) secondAction,
                            (Function0) thirdAction, (Function0) fourthAction, (Function1) firstCallback,
                            (Function1) secondCallback,
                            (Function0) onDismiss, composer, 0);
                    break;
                }
                composer.F();
                break;
            }
            // The section receives userScoreAssets from arg4 third, then onErrorEvent from arg3
            // before onPullRefresh from arg2.
            case 20: {
                final ViewState viewState = (ViewState) this.arg1;
                final UserScoreAssets userScoreAssets = (UserScoreAssets) this.arg4;
                final Function0 onPullRefresh = (Function0) this.arg2;
                final Function0 onErrorEvent = (Function0) this.arg3;
                final Modifier modifier = (Modifier) this.arg0;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                ClubUserScoreAssetsKt.ClubUserScoreAssetsSection(modifier, viewState, userScoreAssets,
                        onErrorEvent, onPullRefresh, composer,
                        RecomposeScopeImplKt.a(1));
                break;
            }
            // The recipients are passed as arg0, arg1, arg3, arg2. The one named fourth is stored
            // in arg2 but goes last among the four.
            case 21: {
                final ResultRecipient firstRecipient = (ResultRecipient) this.arg0;
                final ResultRecipient secondRecipient = (ResultRecipient) this.arg1;
                final ResultRecipient fourthRecipient = (ResultRecipient) this.arg2;
                final ResultRecipient thirdRecipient = (ResultRecipient) this.arg3;
                final RemindersViewModel remindersViewModel = (RemindersViewModel) this.arg4;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                RemindersScreenKt.RemindersScreen(firstRecipient, secondRecipient, thirdRecipient,
                        fourthRecipient, remindersViewModel, composer,
                        RecomposeScopeImplKt.a(1));
                break;
            }
            // AddAddressScreenContent gets the state flow, then the flow from arg3, then the flow
            // from arg2, then the action callback from arg4.
            case 22: {
                final NavHostController navHostController = (NavHostController) this.arg0;
                final StateFlow stateFlow = (StateFlow) this.arg1;
                final Flow firstFlow = (Flow) this.arg3;
                final Function1 onAction = (Function1) this.arg4;
                final Flow secondFlow = (Flow) this.arg2;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                AddAddressScreenKt.AddAddressScreenContent(navHostController, stateFlow, firstFlow, secondFlow,
                        onAction, composer,
                        RecomposeScopeImplKt.a(1));
                break;
            }
            // The top section takes the slots in the order arg0, arg4, arg3, arg2, arg1, which
            // matches its constructor storing the callbacks in reverse.
            case 23: {
                final Function1 onTabClicked = (Function1) this.arg4;
                final Modifier modifier = (Modifier) this.arg0;
                final Function0 onBtoHistoryClicked = (Function0) this.arg3;
                final Function0 onAccountOverviewClicked = (Function0) this.arg2;
                final Function0 onBackPressed = (Function0) this.arg1;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                SpotOrderListTopSectionKt.SpotOrderListTopSection(modifier, onTabClicked, onBtoHistoryClicked,
                        onAccountOverviewClicked, onBackPressed,
                        composer, RecomposeScopeImplKt.a(3505));
                break;
            }
            // Forwards arg0, arg3, arg4, arg2 and arg1: modifier, dismiss, callback, availability
            // check and settings view model.
            case 24: {
                final Modifier componentModifier = (Modifier) this.arg0;
                final Function0 onDismiss = (Function0) this.arg3;
                final Function1 callBack = (Function1) this.arg4;
                final Function0 checkChatAvailability = (Function0) this.arg2;
                final ChatSettingsViewModel settingsVm = (ChatSettingsViewModel) this.arg1;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                SupportBottomSheetKt.supportBottomSheet(componentModifier, onDismiss, callBack,
                        checkChatAvailability, settingsVm, composer,
                        RecomposeScopeImplKt.a(1));
                break;
            }
            // The graph takes navController from arg1 and recipient from arg2 before the modifier
            // held in arg0.
            case 25: {
                final NavHostController navController = (NavHostController) this.arg1;
                final ResultRecipient recipient = (ResultRecipient) this.arg2;
                final Modifier modifier = (Modifier) this.arg0;
                final Function0 onErrorOccurred = (Function0) this.arg3;
                final ProTradeMode proTradeMode = (ProTradeMode) this.arg4;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                ProTradeMainGraphKt.ProTradeMainGraph(navController, recipient, modifier, onErrorOccurred,
                        proTradeMode, composer,
                        RecomposeScopeImplKt.a(1));
                break;
            }
            // Same recipient ordering as case 21 (arg0, arg1, arg3, arg2), with the withdraw cash
            // view model last.
            case 26: {
                final ResultRecipient firstRecipient = (ResultRecipient) this.arg0;
                final ResultRecipient secondRecipient = (ResultRecipient) this.arg1;
                final ResultRecipient fourthRecipient = (ResultRecipient) this.arg2;
                final ResultRecipient thirdRecipient = (ResultRecipient) this.arg3;
                final WithdrawCashScreenViewModel viewModel = (WithdrawCashScreenViewModel) this.arg4;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                WithdrawCashScreenKt.WithdrawCashScreen(firstRecipient, secondRecipient, thirdRecipient,
                        fourthRecipient, viewModel, composer,
                        RecomposeScopeImplKt.a(1));
                break;
            }
            // Margin order details inside a bottom sheet. The order id shown is derived from the
            // model's selected order on each pass.
            case 27: {
                final MarginOrdersHistoryTabUiModel uiModel = (MarginOrdersHistoryTabUiModel) this.arg0;
                final CoroutineScope scope = (CoroutineScope) this.arg1;
                final BottomSheetState sheetState = (BottomSheetState) this.arg2;
                final Function0 onLoadOrderDetailsScreen = (Function0) this.arg3;
                final MarginOrdersHistoryViewModel viewModel = (MarginOrdersHistoryViewModel) this.arg4;
                final Composer composer = (Composer) composerObject;
                final int flags = ((Integer) changedFlags).intValue();
                if (composer.q(flags & 0x1, (flags & 0x3) != 2)) {
                    final MarginOrder selectedOrder = uiModel.selectedOrderToShowDetails;
                    // With no selected order, null is passed to orPlaceholder along with "-". With
                    // a selected order, its id is passed instead.
                    final String orderIdText = CustomExtKt
                            .orPlaceholder(selectedOrder != null ? selectedOrder.id : null, "-");
                    // The details handler captures onLoadOrderDetailsScreen as well as the scope,
                    // sheet state and view model, so all four are checked. The dismiss handler
                    // below checks only the first two.
                    final boolean detailsChanged = composer.A(scope) | composer.M(sheetState) |
                            composer.A(viewModel) | composer.M(onLoadOrderDetailsScreen);
                    Object onDetails = composer.y();
                    if (detailsChanged || onDetails == Composer.Companion.b) {
                        onDetails = new MarginOrderHistoryAction(scope, sheetState, viewModel,
                                onLoadOrderDetailsScreen);
                        composer.r(onDetails);
                    }

                    final boolean dismissChanged = composer.A(scope) | composer.M(sheetState);
                    Object onDismiss = composer.y();
                    if (dismissChanged || onDismiss == Composer.Companion.b) {
                        onDismiss = new MarginOrderDetailsDismissHandler(scope, sheetState, 2);
                        composer.r(onDismiss);
                    }
                    // The third argument is null. The order id text, the details handler and the
                    // dismiss handler fill the others.
                    MarginOrderDetailsSheetKt.MarginOrderDetailsSheet(orderIdText,
                            (Function0) onDetails, null, (Function0) onDismiss,
                            composer, 0);
                    break;
                }
                composer.F();
                break;
            }
            // The order counts are boxed Integer values from arg3 and arg2, and the casts let null
            // through. The callee takes the tab before both counts and the selection callback
            // last.
            case 28: {
                final Integer openOrdersCount = (Integer) this.arg3;
                final Integer positionsCount = (Integer) this.arg2;
                final Modifier modifier = (Modifier) this.arg0;
                final Function1 onTabSelected = (Function1) this.arg4;
                final MarginTab marginTab = (MarginTab) this.arg1;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                MarginTradeTabsSectionKt.MarginTradeTabsSection(modifier, marginTab, openOrdersCount,
                        positionsCount, onTabSelected, composer,
                        RecomposeScopeImplKt.a(1));
                break;
            }
            // Reached for any caseIndex outside 0 to 28. The sheet receives onFiltersApplied from
            // arg4 before the apply and clear callbacks.
            default: {
                final OTCOrderType orderType = (OTCOrderType) this.arg0;
                final OTCOrderStatus orderStatus = (OTCOrderStatus) this.arg1;
                final Function0 onClearFilters = (Function0) this.arg2;
                final Function0 onApplyClicked = (Function0) this.arg3;
                final Function2 onFiltersApplied = (Function2) this.arg4;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                OTCFilterSheetKt.OTCFilterSheet(orderType, orderStatus, onFiltersApplied, onApplyClicked,
                        onClearFilters, composer,
                        RecomposeScopeImplKt.a(24577));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    // CreateBotsScreensToolbar
    public ComposableScreenLambda(final Modifier modifier, final BotType botType,
                                  final Function0 onBackClicked,
                                  final Function1 valueChangedListener,
                                  final Function0 onChooseBotType, final int changed) {
        // Matches case 0: onChooseBotType goes to arg2 and onBackClicked to arg3, the slots that
        // branch reads them from.
        this.caseIndex = 0;
        this.arg0 = modifier;
        this.arg1 = botType;
        this.arg3 = onBackClicked;
        this.arg4 = valueChangedListener;
        this.arg2 = onChooseBotType;
    }

    // SupportBottomSheet
    public ComposableScreenLambda(final Modifier componentModifier, final Function0 onDismiss,
                                  final Function1 callBack,
                                  final Function0 checkChatAvailability,
                                  final ChatSettingsViewModel settingsVm, final int changed) {
        // Fills case 24: the settings view model goes to arg1, the availability check to arg2 and
        // the dismiss callback to arg3.
        this.caseIndex = 24;
        this.arg0 = componentModifier;
        this.arg3 = onDismiss;
        this.arg4 = callBack;
        this.arg2 = checkChatAvailability;
        this.arg1 = settingsVm;
    }

    // SpotOrderListTopSection
    public ComposableScreenLambda(final Modifier modifier, final Function1 onTabClicked,
                                  final Function0 onBtoHistoryClicked,
                                  final Function0 onAccountOverviewClicked,
                                  final Function0 onBackPressed, final int changed) {
        // Case 23 layout: the callbacks land in reverse, from onTabClicked in arg4 down to
        // onBackPressed in arg1.
        this.caseIndex = 23;
        this.arg0 = modifier;
        this.arg4 = onTabClicked;
        this.arg3 = onBtoHistoryClicked;
        this.arg2 = onAccountOverviewClicked;
        this.arg1 = onBackPressed;
    }

    // ProTradeMainGraph
    public ComposableScreenLambda(final NavHostController navController,
                                  final ResultRecipient recipient,
                                  final Modifier modifier, final Function0 onErrorOccurred,
                                  final ProTradeMode proTradeMode, final int changed) {
        // The modifier goes to arg0 even though it is the third parameter, because case 25 reads
        // it from there. The controller goes to arg1.
        this.caseIndex = 25;
        this.arg1 = navController;
        this.arg2 = recipient;
        this.arg0 = modifier;
        this.arg3 = onErrorOccurred;
        this.arg4 = proTradeMode;
    }

    // MissionTab
    public ComposableScreenLambda(final NavHostController navController, final Function1 onNavigate,
                                  final BirthdayMission birthdayMission,
                                  final Function0 onDismiss,
                                  final MissionTabViewModel viewModel, final int changed) {
        // Case 11 layout: onNavigate goes to arg4 and the view model to arg2, matching the slots
        // MissionTab's branch reads.
        this.caseIndex = 11;
        this.arg0 = navController;
        this.arg4 = onNavigate;
        this.arg1 = birthdayMission;
        this.arg3 = onDismiss;
        this.arg2 = viewModel;
    }

    // BotsTutorialsBottomSheet
    public ComposableScreenLambda(final BotsTutorialsViewModel botsTutorialsViewModel,
                                  final NavHostController navHostController, final BotType botType,
                                  final SnackbarHostState snackBarHostState,
                                  final Function0 onSheetDismissed, final int changed) {
        // Case 9 layout: the navigation controller goes to arg2 and the snackbar host to arg4,
        // while the bot type stays in arg1.
        this.caseIndex = 9;
        this.arg0 = botsTutorialsViewModel;
        this.arg2 = navHostController;
        this.arg1 = botType;
        this.arg4 = snackBarHostState;
        this.arg3 = onSheetDismissed;
    }

    // RankingDetailsSheetContent inside a sheet
    public ComposableScreenLambda(final BotType botType, final ProfitableBot profitableBot,
                                  final CoroutineScope scope, final BottomSheetState sheetState,
                                  final Function2 onEditBotClick) {
        // Case 6 takes no changed value. The bot type and profitable bot swap into arg1 and arg0,
        // and the scope and sheet state into arg3 and arg2.
        this.caseIndex = 6;
        this.arg1 = botType;
        this.arg0 = profitableBot;
        this.arg3 = scope;
        this.arg2 = sheetState;
        this.arg4 = onEditBotClick;
    }

    // RankingDetailsSheetContent
    public ComposableScreenLambda(final BotType rankingBotType, final String botId,
                                  final Function0 onDismissSheet,
                                  final Function2 onEditBotClick,
                                  final RankingDetailsSheetViewModel rankingDetailsSheetViewModel,
                                  final int changed) {
        // Case 8 layout: the bot id goes to arg0, the bot type to arg1, the edit callback to arg2
        // and the view model to arg4.
        this.caseIndex = 8;
        this.arg1 = rankingBotType;
        this.arg0 = botId;
        this.arg3 = onDismissSheet;
        this.arg2 = onEditBotClick;
        this.arg4 = rankingDetailsSheetViewModel;
    }

    // MarginOrderDetailsSheet
    public ComposableScreenLambda(final MarginOrdersHistoryTabUiModel uiModel,
                                  final CoroutineScope scope,
                                  final BottomSheetState ordersHistoryBottomSheetState,
                                  final MarginOrdersHistoryViewModel viewModel,
                                  final Function0 onLoadOrderDetailsScreen) {
        // Case 27 layout: onLoadOrderDetailsScreen goes to arg3 and the view model to arg4, the
        // slots that branch casts them from.
        this.caseIndex = 27;
        this.arg0 = uiModel;
        this.arg1 = scope;
        this.arg2 = ordersHistoryBottomSheetState;
        this.arg4 = viewModel;
        this.arg3 = onLoadOrderDetailsScreen;
    }

    /**
     * Generic form in which the caller picks the case. The third and fourth arguments are swapped
     * into arg3 and arg2. Case 1, which reads sheetState from arg3 and viewModel from arg2, would
     * be built here as (navController, scope, sheetState, viewModel, marketState, 1).
     */
    public ComposableScreenLambda(final Object first, final Object second, final Object third,
                                  final Object fourth, final Object fifth, final int index) {
        this.caseIndex = index;
        this.arg0 = first;
        this.arg1 = second;
        this.arg3 = third;
        this.arg2 = fourth;
        this.arg4 = fifth;
    }

    /**
     * The third argument goes to arg4, the fourth to arg3 and the fifth to arg2. For case 28 this
     * gives (modifier, marginTab, onTabSelected, openOrdersCount, positionsCount, changed, 28).
     */
    public ComposableScreenLambda(final Object first, final Object second, final Object third,
                                  final Object fourth, final Object fifth, final int changed,
                                  final int index) {
        this.caseIndex = index;
        this.arg0 = first;
        this.arg1 = second;
        this.arg4 = third;
        this.arg3 = fourth;
        this.arg2 = fifth;
    }

    /**
     * Stores the same slot layout as the six-argument generic constructor: third to arg3, fourth
     * to arg2, fifth to arg4.
     */
    public ComposableScreenLambda(final Object first, final Object second, final Object third,
                                  final Object fourth, final Object fifth, final int changed,
                                  final int index, final boolean variant) {
        this.caseIndex = index;
        this.arg0 = first;
        this.arg1 = second;
        this.arg3 = third;
        this.arg2 = fourth;
        this.arg4 = fifth;
    }

    /**
     * The Function0 goes to arg3, the slot where cases 12, 14 and 20 read a Function0. Case 14
     * would be built as (modifier, startPickType, endPickType, selectedDate,
     * onDatePickerButtonClick, changed, 14).
     */
    public ComposableScreenLambda(final Object first, final Object second, final Object third,
                                  final Object fourth, final Function0 function, final int changed,
                                  final int index) {
        this.caseIndex = index;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
        this.arg4 = fourth;
        this.arg3 = function;
    }
}
