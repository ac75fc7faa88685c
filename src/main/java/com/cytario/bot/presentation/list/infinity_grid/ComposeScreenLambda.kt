/*
 * Draws the bodies of many unrelated Compose screens and list rows from one Function4 class. A
 * constructor stores three captured values and a caseId. invoke switches on caseId, casts the
 * captured values and its own parameters to the types that branch expects, and calls the screen or
 * item composables. Cases 12 and 13 delegate to the two private helpers, and any caseId outside
 * 0..18 reaches the ProTradeMain branch. Callback lambdas are read with composer.y and rebuilt,
 * then passed to composer.r, only when their input check is true or the value read is
 * Composer.Companion.b.
 */
package com.cytario.bot.presentation.list.infinity_grid

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.CrossfadeKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusChangedModifierKt
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryKt
import androidx.navigation.NavHostController
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.SpacerOutlines
import com.cytario.auth.presentation.login.screen.edit_base_info.EditBaseInfoKeyboardLambda
import com.cytario.auth.presentation.login.screen.edit_base_info.EditBaseInfoLambda
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.TwoFaConfirmationLambda
import com.cytario.bot.presentation.create.smart_rebalance.components.SmartRebalanceComponentAction
import com.cytario.bot.presentation.create.smart_rebalance.components.SmartRebalanceComponentLambda
import com.cytario.bot.presentation.list.BotsListScreenKt
import com.cytario.bot.presentation.list.infinity_grid.active.InfinityGridActiveBotsListScreenKt
import com.cytario.bot.presentation.list.infinity_grid.inactive.InfinityGridInActiveBotsListScreenKt
import com.cytario.bot.presentation.list.martingale.MartingaleBotsListLambda
import com.cytario.bot.presentation.list.martingale.MartingaleBotsListUiModel
import com.cytario.bot.presentation.list.martingale.MartingaleBotsListViewModel
import com.cytario.bot.presentation.list.martingale.active.MartingaleActiveBotsListScreenKt
import com.cytario.bot.presentation.list.martingale.inactive.MartingaleInActiveBotsListScreenKt
import com.cytario.bot.presentation.list.smart_rebalance.SmartRebalanceBotsListLambda
import com.cytario.bot.presentation.list.smart_rebalance.SmartRebalanceBotsListUiModel
import com.cytario.bot.presentation.list.smart_rebalance.SmartRebalanceBotsViewModel
import com.cytario.bot.presentation.list.smart_rebalance.active.SmartRebalanceActiveBotsListScreenKt
import com.cytario.bot.presentation.list.smart_rebalance.inactive.SmartRebalanceInActiveBotsListScreenKt
import com.cytario.bot.presentation.list.spot_grid.SpotGridBotsListLambda
import com.cytario.bot.presentation.list.spot_grid.SpotGridBotsListUiModel
import com.cytario.bot.presentation.list.spot_grid.SpotGridBotsListViewModel
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListScreenKt
import com.cytario.bot.presentation.list.spot_grid.inactive.SpotGridInActiveBotsListScreenKt
import com.cytario.bot.presentation.main.BotsMainAction
import com.cytario.bot.presentation.main.BotsMainSheetContent
import com.cytario.bot.presentation.main.BotsMainUiModel
import com.cytario.bot.presentation.main.BotsMainViewModel
import com.cytario.bot.presentation.ranking.BotsRankingMainScreenKt
import com.cytario.bot.presentation.tutorials.BotsTutorialsBottomSheetKt
import com.cytario.bot.presentation.tutorials.BotsTutorialsBottomSheetUiModel
import com.cytario.bot.presentation.tutorials.BotsTutorialsViewModel
import com.cytario.club.presentation.ClubMainScreenUiModel
import com.cytario.club.presentation.component.ClubComponentLambda
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.award.AwardTabKt
import com.cytario.club.presentation.tab.award.AwardTabLambda
import com.cytario.club.presentation.tab.customerclub.CustomerClubTabKt
import com.cytario.club.presentation.tab.game.GameTabKt
import com.cytario.club.presentation.tab.history.HistoryTabKt
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.club.presentation.tab.lottery.LotteryTabKt
import com.cytario.club.presentation.tab.mission.MissionTabKt
import com.cytario.core.domain.model.Coin
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.core.presentation.CorePresentationLambda
import com.cytario.core.presentation.coins.FilterInfoCoinItemKt
import com.cytario.core.presentation.coins.LiteCoinSheetType
import com.cytario.core.presentation.coins.WhitelistCoinListItemKt
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserLambda
import com.cytario.core.ui.component.Bit24ProBottomSheetKt
import com.cytario.core.ui.component.Bit24ProClickableItemKt
import com.cytario.core.ui.component.Bit24ProDropDownKt
import com.cytario.core.ui.component.Bit24ProImageKt
import com.cytario.core.ui.component.Bit24ProLoadingKt
import com.cytario.core.ui.component.Bit24ProNewButtonKt
import com.cytario.core.ui.component.Bit24ProNewTextFieldKt
import com.cytario.core.ui.component.Bit24ProTabItemKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.Bit24SwitchButtonKt
import com.cytario.core.ui.component.Bit24WebViewKt
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ComponentContentLambda
import com.cytario.core.ui.component.DottedShape
import com.cytario.core.ui.component.FocusActionLambda
import com.cytario.core.ui.component.OnlineVideoPlayerDialogKt
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.dual_investment.core.bottomSheet.BottomSheetActionLambda
import com.cytario.dual_investment.presentation.termsAndAprs.TermsAndAprsContentLambda
import com.cytario.gift_card.presentation.create_gift_card.component.GiftCardComponentLambda
import com.cytario.invite_friends.presentation.inviteDetails.InviteDetailsScreenUiModel
import com.cytario.invite_friends.presentation.inviteDetails.InviteDetailsScreenViewModel
import com.cytario.invite_friends.presentation.inviteDetails.InviteDetailsTab
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab.MyFriendsViewModel
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.FilterSheetsLambda
import com.cytario.multi_wallet.presentation.tabs.margin.MarginTabCallback
import com.cytario.multi_wallet.presentation.tabs.margin.MarginTabPositionCallback
import com.cytario.orders.core.margin.MarginPositionItemKt
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheetLambda
import com.cytario.price.presentation.market_chooser.MarketChooserUiModel
import com.cytario.price.presentation.market_chooser.MarketChooserViewModel
import com.cytario.price.presentation.market_chooser.component.BotMarketChooserPairItemKt
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.reminder.presentation.ReminderExtKt
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenKt
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenUiModel
import com.cytario.reminder.presentation.add_edit_reminder.`ComposableSingletons$AddEditReminderScreenKt`
import com.cytario.security.presentation.pages.add_address.AddAddressLambda
import com.cytario.security.presentation.pages.address_list.AddressListLambda
import com.cytario.security.presentation.pages.change_password.ChangePasswordModel
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.cytario.services.bot.domain.entity.bots.bots_state.Video
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.support.chat.presentation.SupportChatUiModel
import com.cytario.support.chat.presentation.SupportChatViewModel
import com.cytario.trade.presentation.pro.navigation.ProTradeMainGraphKt
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.CustomExtKt
import com.cytario.wallet.presentation.component.AssetItemKt
import com.cytario.wallet.presentation.component.WalletComponentLambda
import com.cytario.wallet.presentation.deposit.cash.online_gateway.OnlineGatewayLambda
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsUiModel
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsViewModel
import com.dokar.sheets.BottomSheetState
import com.garlania.bit24.presentation.spotTab.SpotMainTabUiModel
import com.garlania.bit24.presentation.spotTab.SpotMainTabViewModel
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabViewModel
import composehelper.ComposeNodeHelper
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import layouthelper.SpacerHelper
import sharedlambda.ViewModelActionLambda

/**
 * Composable lambda bodies of several screens sharing one class; [caseId] selects the body.
 */
class ComposeScreenLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke. Values 0 to 18 each have their own branch, with 12 and 13
     * going to the private helpers. Every other value, negative ones included, renders the
     * ProTradeMain host in the else branch. The value is fixed at construction, so one instance
     * always draws the same kind of content.
     */
    @JvmField
    val caseId: Int

    /**
     * secondArg, firstArg and thirdArg hold whatever the chosen branch needs, with no type check
     * at construction. Their meaning changes by case: in case 0 they are a NavHostController, a
     * view model and a scroll-to-top Function0, while in case 6 secondArg is the
     * ClubMainScreenUiModel. A mismatch shows up only when invoke runs its casts. A wrong type
     * fails with ClassCastException, and a null cast to a non-null type fails as well.
     */
    @JvmField
    val secondArg: Any?

    @JvmField
    val firstArg: Any?

    @JvmField
    val thirdArg: Any?

    constructor(model: ClubMainScreenUiModel?, navController: NavHostController?, onAction: Function1<*, *>?) {
        // This is the only constructor that fixes caseId. Its parameter order does not follow the
        // fields: navController goes to firstArg and model to secondArg, which is exactly how case
        // 6 casts them back. A null model or navController is accepted here and only fails later,
        // at case 6's non-null casts.
        caseId = 6
        secondArg = model
        firstArg = navController
        thirdArg = onAction
    }

    /**
     * General form. Arguments are stored in order into firstArg, secondArg and thirdArg, and
     * caseId picks the branch. Callers must pass the types the target case casts; for example,
     * caseId 7 needs a LiteCoinSheetType, a nullable String and a Function1.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseId: Int) {
        this.caseId = caseId
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Same fields, but the leading argument lands in thirdArg and the next two in firstArg and
     * secondArg. A Function0 parameter is more specific than Any?, so Kotlin resolves a call whose
     * first argument is statically a Function0 to this constructor rather than the one above. Such
     * a function then ends up in thirdArg, which is where cases such as 5 and 8 cast their
     * Function0 from.
     */
    constructor(third: Function0<*>?, first: Any?, second: Any?, caseId: Int) {
        this.caseId = caseId
        thirdArg = third
        firstArg = first
        secondArg = second
    }

    /**
     * Draws the form for one ReminderType inside a single column node. PriceBase gets one amount
     * field. PercentBase gets a label, a change-type drop-down, a percentage field, a row with a
     * switch and a label, and a base-date drop-down. Unknown draws nothing, and any other type
     * throws. The model, onAction and FocusManager come from the captured fields. Only p2 and p3
     * are read, so no changed-flag skipping happens here.
     */
    private fun reminderTypeContent(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val model = firstArg as AddEditReminderScreenUiModel
        val onAction = secondArg as Function1<*, *>
        val focusManager = thirdArg as FocusManager
        val type = p2 as ReminderType
        val composer = p3 as Composer
        val amountRegex = AddEditReminderScreenKt.amountRegex
        val companion = Modifier.Companion
        // The column's policy, the map from composer.o and the composed modifier are all computed
        // before composer.D, so the Updater.b calls after it can apply them.
        val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 0)
        val hashCode = composer.l().hashCode()
        val map = composer.o()
        val modifier = ComposedModifierKt.c(composer, companion)
        val nodeFactory = ComposeUiNode.Companion.b
        // If composer.j() returns null, ComposablesKt.b() is called and a NullPointerException is
        // thrown, so nothing below runs. Every node built in this class is preceded by the same
        // check.
        if (composer.j() == null) {
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer.D()
        // composer.E receives the node factory only on the branch where composer.f() is true;
        // otherwise composer.p() is called instead. The Updater.b calls that follow run in both
        // cases.
        if (composer.f()) {
            composer.E(nodeFactory)
        } else {
            composer.p()
        }
        // The four setters picked here are reused for the nested row. Both nodes therefore get
        // policy, map, key hash and modifier applied in the same order.
        val policySetter = ComposeUiNode.Companion.g
        Updater.b(composer, policy, policySetter)
        val localMapSetter = ComposeUiNode.Companion.f
        Updater.b(composer, map, localMapSetter)
        val keyHashSetter = ComposeUiNode.Companion.j
        // The composite key hash is written only when composer.f() is true or composer.y() differs
        // from hashCode. For example, a stored 17 against a current 17 on a later pass, with f()
        // false, skips the call.
        if (composer.f() || composer.y() != hashCode) {
            ComposeNodeHelper.updateCompositeKeyHash(hashCode, composer, hashCode, keyHashSetter)
        }
        val modifierSetter = ComposeUiNode.Companion.d
        Updater.b(composer, modifier, modifierSetter)
        // Every value read back with composer.y is compared by identity with this object. A match
        // is treated like a true input check and causes a new lambda to be built.
        val empty = Composer.Companion.b
        if (type == ReminderType.PriceBase) {
            composer.N(1566958321)
            val amount = CustomExtKt.toDisplayString(model.amount)
            val viewState = model.viewState
            // Only an exact "IRT" quote currency picks the toman label. Every other value picks
            // the tether label.
            val label = if (model.quoteCurrency == "IRT") R.string.desiredPriceToman else R.string.desiredPriceTether
            // A new ThousandSeparatorTransformation is made on every pass, unlike the callbacks,
            // which are read back through composer.y.
            val transformation = ThousandSeparatorTransformation()
            val amountInfo = model.amountInfo
            val changed = composer.M(onAction)
            var onValueChange = composer.y()
            // onValueChange is reused unless composer.M(onAction) is true or the value read is the
            // empty marker. For example, on a later pass with the same onAction and a stored
            // BottomSheetActionLambda, that stored object goes to the text field unchanged.
            if (changed || onValueChange === empty) {
                onValueChange = BottomSheetActionLambda(18, onAction)
                composer.r(onValueChange)
            }
            // Amount field. The model's amount is shown through CustomExtKt.toDisplayString,
            // amountInfo and viewState come straight from the model, and edits go through the
            // BottomSheetActionLambda tagged 18. All arguments are positional, so inserting or
            // removing one shifts every argument after it, including the trailing Int values.
            Bit24ProNewTextFieldKt.Bit24ProTextField(
                companion, amount, null, 0L, label, null, null, null, null, null, null, amountInfo, false,
                null, transformation, 15, 9, null, 0, 0, viewState, false, null, null, null, null, false, 0, 0L, null, null,
                false, 0, null, 0L, null, null, 0L, false, null, null, null, 0L, 0L, 0L, null, false, 0, null, null,
                false, null, false, false, false, 0, 0, onValueChange as Function1<*, *>, null, composer, 6, 1769472, 0, 0, 0, 0,
                2146318316, 402653183
            )
            composer.H()
        } else if (type == ReminderType.PercentBase) {
            // PercentBase draws, in order: a caption label filling the width, the change-type
            // drop-down, a spacer, the percentage field, then a row node holding the switch and
            // date label, and finally the base-date drop-down after that row ends.
            composer.N(1568179597)
            val labelStyle = Bit24ThemeKt.typography(composer).caption
            val labelColor = Bit24Theme.colors(composer).textSecondary
            Bit24ProTextKt.Bit24ProTypeText(
                SizeKt.f(companion, 1.0f), R.string.changeType, labelStyle, labelColor, false, null, 0, 0,
                composer, 6, 240
            )
            val changeTypeModifier = SpacerHelper.spacerThenFillWidth(
                companion, Bit24ThemeKt.spaces(composer).dropDownTopSpace, composer, companion, 1.0f
            )
            // The drop-down title is the string resource chosen by ReminderExtKt.changeTypeTitle
            // for model.changeType, resolved again on each pass.
            val changeTypeTitle = StringResources_androidKt.b(composer, ReminderExtKt.changeTypeTitle(model.changeType))
            val viewState = model.viewState
            // Kotlin's Boolean or does not short-circuit, so composer.M(onAction) and
            // composer.A(focusManager) are both called on every pass, and the lambda is rebuilt if
            // either is true. The drop-down, switch and base-date callbacks all use this pair,
            // with EditBaseInfoLambda tags 12, 13 and 14.
            val changed = composer.M(onAction) or composer.A(focusManager)
            var onChangeTypeClick = composer.y()
            if (changed || onChangeTypeClick === empty) {
                onChangeTypeClick = EditBaseInfoLambda(onAction, focusManager, 12)
                composer.r(onChangeTypeClick)
            }
            Bit24ProDropDownKt.Bit24ProDropDown(
                changeTypeModifier, changeTypeTitle, null, null, 0.0f, false, false, viewState, 0, 0L, null, null, 0, null, null,
                onChangeTypeClick as Function0<*>, composer, 6, 0, 65276
            )
            SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.spaces(composer).sp32))
            // The percentage field shows model.amount, the same property the PriceBase field
            // shows. Its edits are wrapped in the BottomSheetActionLambda tagged 19 instead of 18.
            val amount = CustomExtKt.toDisplayString(model.amount)
            val transformation = ThousandSeparatorTransformation()
            val amountInfo = model.amountInfo
            val amountViewState = model.viewState
            val label = R.string.changePercentage_
            val amountChanged = composer.M(onAction)
            var onValueChange = composer.y()
            if (amountChanged || onValueChange === empty) {
                onValueChange = BottomSheetActionLambda(19, onAction)
                composer.r(onValueChange)
            }
            val onAmountChange = onValueChange as Function1<*, *>
            // Unlike the PriceBase field, this call passes the trailingContent singleton from
            // AddEditReminderScreenKt, in a slot that the PriceBase field leaves null.
            Bit24ProNewTextFieldKt.Bit24ProTextField(
                companion, amount, null, 0L, label, null, null, null, null, null, null, amountInfo, false,
                null, transformation, 15, 9, null, 0, 0, amountViewState, false, null, null, null, null, false, 0, 0L, null,
                null, false, 0, null, 0L, `ComposableSingletons$AddEditReminderScreenKt`.trailingContent, null, 0L, false, null,
                null, null, 0L, 0L, 0L, null, false, 0, null, null, false, null, false, false, false, 0, 0,
                onAmountChange, null, composer, 6, 1769472, 0, 196608, 0, 0, 2146318316, 402653167
            )
            val rowModifier = SpacerHelper.spacerThenFillWidth(
                companion, Bit24ThemeKt.spaces(composer).sp32, composer, companion, 1.0f
            )
            // A row node nested inside the column. It goes through the same j check, composer.D
            // and Updater.b sequence, and it is matched by the composer.s() that follows the date
            // label.
            val rowPolicy = RowKt.a(Arrangement.f, Alignment.Companion.l, composer, 54)
            val rowHashCode = composer.l().hashCode()
            val rowMap = composer.o()
            val rowNodeModifier = ComposedModifierKt.c(composer, rowModifier)
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            Updater.b(composer, rowPolicy, policySetter)
            Updater.b(composer, rowMap, localMapSetter)
            if (composer.f() || composer.y() != rowHashCode) {
                ComposeNodeHelper.updateCompositeKeyHash(rowHashCode, composer, rowHashCode, keyHashSetter)
            }
            Updater.b(composer, rowNodeModifier, modifierSetter)
            val percentBaseSwitch = model.percentBaseSwitch
            val switchViewState = model.viewState
            val switchChanged = composer.M(onAction) or composer.A(focusManager)
            var onSwitchClick = composer.y()
            if (switchChanged || onSwitchClick === empty) {
                onSwitchClick = EditBaseInfoLambda(onAction, focusManager, 13)
                composer.r(onSwitchClick)
            }
            // The switch shows model.percentBaseSwitch with model.viewState and calls the lambda
            // tagged 13. The date label is the next child in the same row node.
            Bit24SwitchButtonKt.Bit24SwitchButton(null, percentBaseSwitch, switchViewState, onSwitchClick as Function0<*>, composer, 0, 1)
            val dateLabelStyle = Bit24ThemeKt.typography(composer).t3_m
            val dateLabelColor = Bit24Theme.colors(composer).textPrimary
            Bit24ProTextKt.Bit24ProTypeText(
                SizeKt.f(companion, 1.0f), R.string.percentChangeBaseDate, dateLabelStyle, dateLabelColor, false,
                null, 0, 0, composer, 6, 240
            )
            composer.s()
            val baseDateModifier = SpacerHelper.spacerThenFillWidth(
                companion, Bit24ThemeKt.spaces(composer).dateDropDownTopSpace, composer, companion, 1.0f
            )
            // The base-date drop-down is the only control here driven by model.baseDateViewState
            // rather than model.viewState. Its title comes from ReminderExtKt.baseDateTitle
            // applied to model.baseDate.
            val baseDateTitle = StringResources_androidKt.b(composer, ReminderExtKt.baseDateTitle(model.baseDate))
            val baseDateViewState = model.baseDateViewState
            val baseDateChanged = composer.M(onAction) or composer.A(focusManager)
            var onBaseDateClick = composer.y()
            if (baseDateChanged || onBaseDateClick === empty) {
                onBaseDateClick = EditBaseInfoLambda(onAction, focusManager, 14)
                composer.r(onBaseDateClick)
            }
            Bit24ProDropDownKt.Bit24ProDropDown(
                baseDateModifier, baseDateTitle, null, null, 0.0f, false, false, baseDateViewState, 0, 0L, null, null, 0, null, null,
                onBaseDateClick as Function0<*>, composer, 6, 0, 65276
            )
            composer.H()
        } else {
            // Any ReminderType other than PriceBase, PercentBase and Unknown throws whatever
            // androidx.compose.animation.b_2.s returns. Unknown only makes an empty composer.N and
            // composer.H pair. Adding a new ReminderType therefore needs its own branch here.
            if (type != ReminderType.Unknown) {
                throw androidx.compose.animation.b_2.s(composer, -1612019301)
            }
            composer.N(1572173079)
            composer.H()
        }
        // Matches the composer.D() made for the column at the top, on all three paths that do not
        // throw.
        composer.s()
        return Unit
    }

    /**
     * Draws the change-password form as one column when p1 is a ChangePasswordModel. The form
     * holds a lock image, the current, new and confirm password fields with spacers and a dotted
     * line, a block shown while the new password is focused or non-blank, and a change-password
     * button. FocusManager, onAction and the keyboard controller come from the captured fields. p2
     * is ignored, and p4 carries the flags that decide whether the body runs.
     */
    private fun changePasswordContent(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val focusManager = firstArg as FocusManager
        val onAction = secondArg as Function1<*, *>
        val keyboardController = thirdArg as SoftwareKeyboardController
        val model = p1 as ChangePasswordModel?
        val composer = p3 as Composer
        // When the bits under mask 6 are both clear, one of them is set from a check on the model:
        // 4 if the check is true, 2 if not. Mask 8 chooses the check: clear picks composer.M, set
        // picks composer.A. For example, with flags 8, 8 and 6 is 0, so the check runs; 8 and 8 is
        // 8, so composer.A decides, and the flags become 12 or 10.
        var changedFlags = p4 as Int
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or
                if (if ((changedFlags and 8) == 0) composer.M(model) else composer.A(model)) 4 else 2
        }
        // composer.q receives the lowest flag bit and whether flags and 0x83 differ from 130.
        // Flags 2 give 2 and 131 = 2, so the second argument is true; flags 130 give 130, so it is
        // false. When q returns false the form is skipped and composer.F() runs instead.
        if (composer.q(changedFlags and 1, (changedFlags and 0x83) != 130)) {
            // A null model gets composer.N and the shared composer.H() below, with nothing drawn
            // between them.
            if (model == null) {
                composer.N(603645095)
            } else {
                // newPassword and newPasswordFocused are read once here, and together they decide
                // both the animated block and the spacer after it.
                val newPassword = model.newPassword
                val newPasswordFocused = model.newPasswordFocused
                composer.N(603645096)
                val companion = Modifier.Companion
                val columnModifier = ScrollKt.c(SizeKt.f(companion, 1.0f), ScrollKt.b(composer), false, true)
                val centerHorizontally = Alignment.Companion.o
                val policy = ColumnKt.a(Arrangement.c, centerHorizontally, composer, 48)
                val hashCode = composer.l().hashCode()
                val map = composer.o()
                val nodeModifier = ComposedModifierKt.c(composer, columnModifier)
                val nodeFactory = ComposeUiNode.Companion.b
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(nodeFactory)
                } else {
                    composer.p()
                }
                Updater.b(composer, policy, ComposeUiNode.Companion.g)
                Updater.b(composer, map, ComposeUiNode.Companion.f)
                val keyHashSetter = ComposeUiNode.Companion.j
                if (composer.f() || composer.y() != hashCode) {
                    ComposeNodeHelper.updateCompositeKeyHash(hashCode, composer, hashCode, keyHashSetter)
                }
                Updater.b(composer, nodeModifier, ComposeUiNode.Companion.d)
                val imageModifier = SizeKt.o(
                    companion,
                    SpacerOutlines.spacerThenSpaces(companion, Bit24ThemeKt.spaces(composer).sp20, composer, composer).lockImageSize
                )
                Bit24ProImageKt.Bit24ProImage(
                    ColumnScopeInstance.a.a(imageModifier, centerHorizontally), R.drawable.ic_lock, null, null,
                    null, composer, 0, 28
                )
                SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.spaces(composer).sp20))
                val currentPassword = model.currentPassword
                val currentPasswordInfo = model.currentPasswordInfo
                // The same Rtl direction is passed to all three password fields.
                val direction = LayoutDirection.Rtl
                val currentNextChanged = composer.A(focusManager)
                var onCurrentNext = composer.y()
                val empty = Composer.Companion.b
                // The current and new fields use FocusActionLambda tagged 1 and 2. Each is rebuilt
                // only when composer.A(focusManager) is true or the value read is the empty
                // marker. The confirm field uses EditBaseInfoKeyboardLambda with the keyboard
                // controller instead.
                if (currentNextChanged || onCurrentNext === empty) {
                    onCurrentNext = FocusActionLambda(focusManager, 1)
                    composer.r(onCurrentNext)
                }
                // The next-field lambda fills the third KeyboardActions slot with 59 as the last
                // argument. The confirm field fills the first slot with 62.
                val currentActions = KeyboardActions(null, null, onCurrentNext as Function1<*, *>, null, 59)
                val currentModifier = PaddingKt.h(companion, Bit24ThemeKt.spaces(composer).screenPadding, 0.0f, 2)
                val currentLabel = R.string.currentPassword
                val currentChanged = composer.M(onAction)
                var onCurrentChange = composer.y()
                if (currentChanged || onCurrentChange === empty) {
                    // Each field gets its own AddressListLambda over onAction: 4 for current text,
                    // 5 and 6 for new-password focus and text, and 2 and 3 for confirm focus and
                    // text. The current-password field has no focus-change lambda.
                    onCurrentChange = AddressListLambda(4, onAction)
                    composer.r(onCurrentChange)
                }
                Bit24ProNewTextFieldKt.Bit24ProTextField(
                    currentModifier, currentPassword, null, 0L, currentLabel, null, null, null, null, null, null, currentPasswordInfo,
                    false, null, null, 0, 7, currentActions, 6, 0, null, false, null, null, null, null, false, 0, 0L, null,
                    null, false, 0, null, 0L, null, null, 0L, false, null, null, null, 0L, 0L, 0L, null, false, 0,
                    null, null, false, null, false, true, false, 1, 0, onCurrentChange as Function1<*, *>, direction, composer, 0,
                    102236160, 0, 0, 0, 805330944, 2147022828, 92274687
                )
                // Dotted separator under the current password field
                BoxKt.a(
                    BackgroundKt.b(
                        SizeKt.h(
                            PaddingKt.h(
                                SpacerHelper.spacerThenFillWidth(companion, Bit24ThemeKt.spaces(composer).sp20, composer, companion, 1.0f),
                                Bit24ThemeKt.spaces(composer).screenPadding, 0.0f, 2
                            ), 1
                        ),
                        Bit24Theme.colors(composer).dottedLine,
                        DottedShape(10)
                    ), composer, 0
                )
                SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.spaces(composer).sp20))
                val newPasswordText = model.newPassword
                val newPasswordInfo = model.newPasswordInfo
                val newNextChanged = composer.A(focusManager)
                var onNewNext = composer.y()
                if (newNextChanged || onNewNext === empty) {
                    onNewNext = FocusActionLambda(focusManager, 2)
                    composer.r(onNewNext)
                }
                val newActions = KeyboardActions(null, null, onNewNext as Function1<*, *>, null, 59)
                val newPaddingModifier = PaddingKt.h(companion, Bit24ThemeKt.spaces(composer).screenPadding, 0.0f, 2)
                val newFocusChanged = composer.M(onAction)
                var onNewFocusChange = composer.y()
                if (newFocusChanged || onNewFocusChange === empty) {
                    onNewFocusChange = AddressListLambda(5, onAction)
                    composer.r(onNewFocusChange)
                }
                // FocusChangedModifierKt.a wraps the padded modifier with the focus lambda tagged
                // 5. The confirm field does the same with tag 2.
                val newModifier = FocusChangedModifierKt.a(newPaddingModifier, onNewFocusChange as Function1<*, *>)
                val newLabel = R.string.newPassword
                val newChanged = composer.M(onAction)
                var onNewChange = composer.y()
                if (newChanged || onNewChange === empty) {
                    onNewChange = AddressListLambda(6, onAction)
                    composer.r(onNewChange)
                }
                Bit24ProNewTextFieldKt.Bit24ProTextField(
                    newModifier, newPasswordText, null, 0L, newLabel, null, null, null, null, null, null, newPasswordInfo,
                    false, null, null, 0, 7, newActions, 6, 0, null, false, null, null, null, null, false, 0, 0L,
                    null, null, false, 0, null, 0L, null, null, 0L, false, null, null, null, 0L, 0L, 0L, null,
                    false, 0, null, null, false, null, false, true, false, 1, 0, onNewChange as Function1<*, *>, direction,
                    composer, 0, 102236160, 0, 0, 0, 805330944, 2147022828, 92274687
                )
                SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.spaces(composer).sp32))
                // The block built from TermsAndAprsContentLambda(model, 29) is visible while the
                // new field is focused or holds non-blank text. Whitespace counts as blank under
                // isBlank, so an unfocused field holding "  " keeps the block hidden.
                AnimatedVisibilityKt.d(
                    newPasswordFocused || !newPassword.isBlank(), null, null, null, null,
                    ComposableLambdaKt.c(1080347187, composer, TermsAndAprsContentLambda(model, 29)), composer, 1572870, 30
                )
                // This condition is the exact negation of the visibility test above, so the sp32
                // spacer appears exactly when the block does. Unfocused with text "a" gives the
                // spacer; unfocused with "  " gives only an empty composer.N and composer.H pair.
                if (!newPasswordFocused && newPassword.isBlank()) {
                    composer.N(471948503)
                    composer.H()
                } else {
                    composer.N(1955154848)
                    // This branch has no composer.H() of its own; SpacerOutlines.spacerAndEndGroup
                    // receives the sp32 space and the composer in its place.
                    SpacerOutlines.spacerAndEndGroup(companion, Bit24ThemeKt.spaces(composer).sp32, composer)
                }
                val confirmPassword = model.confirmPassword
                val confirmPasswordInfo = model.confirmPasswordInfo
                // The confirm field's keyboard lambda depends on both the FocusManager and the
                // keyboard controller. A true check on either one rebuilds it.
                val confirmDoneChanged = composer.A(focusManager) or composer.M(keyboardController)
                var onConfirmDone = composer.y()
                if (confirmDoneChanged || onConfirmDone === empty) {
                    onConfirmDone = EditBaseInfoKeyboardLambda(focusManager, keyboardController, 1)
                    composer.r(onConfirmDone)
                }
                val confirmActions = KeyboardActions(onConfirmDone as Function1<*, *>, null, null, null, 62)
                val confirmPaddingModifier = PaddingKt.h(companion, Bit24ThemeKt.spaces(composer).screenPadding, 0.0f, 2)
                val confirmFocusChanged = composer.M(onAction)
                var onConfirmFocusChange = composer.y()
                if (confirmFocusChanged || onConfirmFocusChange === empty) {
                    onConfirmFocusChange = AddressListLambda(2, onAction)
                    composer.r(onConfirmFocusChange)
                }
                val confirmModifier = FocusChangedModifierKt.a(confirmPaddingModifier, onConfirmFocusChange as Function1<*, *>)
                val confirmLabel = R.string.reEnterPassword
                val confirmChanged = composer.M(onAction)
                var onConfirmChange = composer.y()
                if (confirmChanged || onConfirmChange === empty) {
                    onConfirmChange = AddressListLambda(3, onAction)
                    composer.r(onConfirmChange)
                }
                // The confirm field passes 7 where the other two fields pass 6, in the slot right
                // after its KeyboardActions.
                Bit24ProNewTextFieldKt.Bit24ProTextField(
                    confirmModifier, confirmPassword, null, 0L, confirmLabel, null, null, null, null, null, null, confirmPasswordInfo,
                    false, null, null, 0, 7, confirmActions, 7, 0, null, false, null, null, null, null, false, 0, 0L,
                    null, null, false, 0, null, 0L, null, null, 0L, false, null, null, null, 0L, 0L, 0L, null,
                    false, 0, null, null, false, null, false, true, false, 1, 0, onConfirmChange as Function1<*, *>, direction,
                    composer, 0, 102236160, 0, 0, 0, 805330944, 2147022828, 92274687
                )
                SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.spaces(composer).sp40))
                val buttonColor = Bit24Theme.colors(composer).buttonPrimary
                val buttonSize = ButtonSize.Large
                val buttonViewState = model.viewState
                val buttonModifier = SizeKt.f(companion, 1.0f)
                val buttonPadding = Bit24ThemeKt.spaces(composer).screenPadding
                val buttonTitle = R.string.changePassword
                val buttonChanged = composer.M(onAction)
                var onButtonClick = composer.y()
                if (buttonChanged || onButtonClick === empty) {
                    // The button runs AddAddressLambda tagged 25 over onAction and takes
                    // model.viewState, large size and the primary button color.
                    onButtonClick = AddAddressLambda(25, onAction)
                    composer.r(onButtonClick)
                }
                Bit24ProNewButtonKt.Bit24ProButton(
                    buttonModifier, null, buttonSize, null, null, null, null, null, null, 0L, buttonTitle, null, buttonPadding,
                    null, 0L, 0L, false, false, buttonViewState, null, buttonColor, null, onButtonClick as Function0<*>, composer, 6, 0, 0, 5756922
                )
                SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.spaces(composer).sp40))
                // Matches the column's composer.D(). Only the non-null branch reaches it.
                composer.s()
            }
            // Runs after either composer.N call of the model branch, null or not.
            composer.H()
        } else {
            // Taken when composer.q returns false. Nothing else is called on that pass.
            composer.F()
        }
        return Unit
    }

    /**
     * Every branch casts p3 to Composer; p1, p2 and p4 are used per case, as each branch shows.
     * Branches 0 to 9 and 12 to 14 return Unit themselves. Branches 10, 11, 15 to 18 and else fall
     * through to the final return, which also yields Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseId) {
            // Bot list for the infinity grid, with p1 as the nullable list model and p4 as the
            // flags. When showActiveBotsList is true, it draws the active list with an action
            // lambda over the view model. A null model, or false, draws the inactive list, which
            // gets no action lambda.
            0 -> {
                val navController = firstArg as NavHostController
                val viewModel = secondArg as InfinityGridBotsListViewModel
                val onScrollToTop = thirdArg as Function0<*>
                val model = p1 as InfinityBotsListUiModel?
                val composer = p3 as Composer
                var changedFlags = p4 as Int
                // Same flag step as changePasswordContent, but always through composer.M. Flags 0
                // become 4 or 2 depending on that check, while flags 6 skip the check.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.M(model)) 4 else 2
                }
                // With flags 2, 2 and 0x83 is 2, not 130, so q is asked with true. Only flags
                // whose 0x83 bits equal 130 send false.
                if (composer.q(changedFlags and 1, (changedFlags and 0x83) != 130)) {
                    // The == true test treats a null model like false, so the inactive list is
                    // shown until a model with showActiveBotsList true arrives.
                    if (model?.showActiveBotsList == true) {
                        composer.N(-1633029083)
                        val changed = composer.A(viewModel)
                        var onAction = composer.y()
                        if (changed || onAction === Composer.Companion.b) {
                            // Rebuilt only when composer.A(viewModel) is true or the value read is
                            // the empty marker. InfinityGridBotsListLambda gets tag 1.
                            onAction = InfinityGridBotsListLambda(viewModel, 1)
                            composer.r(onAction)
                        }
                        InfinityGridActiveBotsListScreenKt.InfinityGridActiveBotsListScreen(
                            navController, onAction as Function1<*, *>, onScrollToTop, null, composer, 0
                        )
                        composer.H()
                    } else {
                        composer.N(-1633014201)
                        InfinityGridInActiveBotsListScreenKt.InfinityGridInActiveBotsListScreen(navController, onScrollToTop, null, composer, 0)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
            // Martingale version of case 0. It has the same flag handling, null handling and
            // choice between active and inactive lists; only the model, view model and screen
            // types and the group keys differ.
            1 -> {
                val navController = firstArg as NavHostController
                val viewModel = secondArg as MartingaleBotsListViewModel
                val onScrollToTop = thirdArg as Function0<*>
                val model = p1 as MartingaleBotsListUiModel?
                val composer = p3 as Composer
                var changedFlags = p4 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.M(model)) 4 else 2
                }
                if (composer.q(changedFlags and 1, (changedFlags and 0x83) != 130)) {
                    if (model?.showActiveBotsList == true) {
                        composer.N(-126712278)
                        val changed = composer.A(viewModel)
                        var onAction = composer.y()
                        if (changed || onAction === Composer.Companion.b) {
                            onAction = MartingaleBotsListLambda(viewModel, 1)
                            composer.r(onAction)
                        }
                        MartingaleActiveBotsListScreenKt.MartingaleActiveBotsListScreen(
                            navController, onAction as Function1<*, *>, onScrollToTop, null, composer, 0
                        )
                        composer.H()
                    } else {
                        composer.N(-126697490)
                        MartingaleInActiveBotsListScreenKt.MartingaleInActiveBotsListScreen(navController, onScrollToTop, null, composer, 0)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
            // Smart-rebalance version of case 0. Its action lambda is SmartRebalanceBotsListLambda
            // tagged 0, where the other three list cases use tag 1.
            2 -> {
                val navController = firstArg as NavHostController
                val viewModel = secondArg as SmartRebalanceBotsViewModel
                val onScrollToTop = thirdArg as Function0<*>
                val model = p1 as SmartRebalanceBotsListUiModel?
                val composer = p3 as Composer
                var changedFlags = p4 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.M(model)) 4 else 2
                }
                if (composer.q(changedFlags and 1, (changedFlags and 0x83) != 130)) {
                    if (model?.showActiveBotsList == true) {
                        composer.N(875931767)
                        val changed = composer.A(viewModel)
                        var onAction = composer.y()
                        if (changed || onAction === Composer.Companion.b) {
                            onAction = SmartRebalanceBotsListLambda(viewModel, 0)
                            composer.r(onAction)
                        }
                        SmartRebalanceActiveBotsListScreenKt.SmartRebalanceActiveBotsListScreen(
                            navController, onAction as Function1<*, *>, onScrollToTop, null, composer, 0
                        )
                        composer.H()
                    } else {
                        composer.N(875946775)
                        SmartRebalanceInActiveBotsListScreenKt.SmartRebalanceInActiveBotsListScreen(navController, onScrollToTop, null, composer, 0)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
            // Spot-grid version of case 0, with SpotGridBotsListLambda tagged 1.
            3 -> {
                val navController = firstArg as NavHostController
                val viewModel = secondArg as SpotGridBotsListViewModel
                val onScrollToTop = thirdArg as Function0<*>
                val model = p1 as SpotGridBotsListUiModel?
                val composer = p3 as Composer
                var changedFlags = p4 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.M(model)) 4 else 2
                }
                if (composer.q(changedFlags and 1, (changedFlags and 0x83) != 130)) {
                    if (model?.showActiveBotsList == true) {
                        composer.N(-168019112)
                        val changed = composer.A(viewModel)
                        var onAction = composer.y()
                        if (changed || onAction === Composer.Companion.b) {
                            onAction = SpotGridBotsListLambda(viewModel, 1)
                            composer.r(onAction)
                        }
                        SpotGridActiveBotsListScreenKt.SpotGridActiveBotsListScreen(
                            navController, onAction as Function1<*, *>, onScrollToTop, null, composer, 0
                        )
                        composer.H()
                    } else {
                        composer.N(-168004637)
                        SpotGridInActiveBotsListScreenKt.SpotGridInActiveBotsListScreen(navController, onScrollToTop, null, composer, 0)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
            // Bots main screen overlays: two bottom sheets driven by the captured
            // BottomSheetStates and, when model.showVideo is true, a video dialog. p4 is never
            // checked, so there is no changed-flag skip, and a null model draws nothing.
            4 -> {
                val firstSheetState = firstArg as BottomSheetState
                val viewModel = secondArg as BotsMainViewModel
                val secondSheetState = thirdArg as BottomSheetState
                val model = p1 as BotsMainUiModel?
                val composer = p3 as Composer
                if (model == null) {
                    composer.N(664533491)
                    composer.H()
                } else {
                    composer.N(664533492)
                    val firstChanged = composer.A(viewModel)
                    var onFirstDismiss = composer.y()
                    val empty = Composer.Companion.b
                    // Each sheet's dismiss lambda is a BotsMainAction over the view model, tagged
                    // 5 for the first sheet and 6 for the second. Sheet content comes from
                    // BotsMainSheetContent(model, viewModel, 0) and (model, viewModel, 1), each
                    // wrapped by ComposableLambdaKt.c.
                    if (firstChanged || onFirstDismiss === empty) {
                        onFirstDismiss = BotsMainAction(viewModel, 5)
                        composer.r(onFirstDismiss)
                    }
                    Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                        null, firstSheetState, onFirstDismiss as Function0<*>, false, 0L, null, 0.0f, false, null,
                        ComposableLambdaKt.c(-145971966, composer, BotsMainSheetContent(model, viewModel, 0)),
                        composer, 805306368, 505
                    )
                    val secondChanged = composer.A(viewModel)
                    var onSecondDismiss = composer.y()
                    if (secondChanged || onSecondDismiss === empty) {
                        onSecondDismiss = BotsMainAction(viewModel, 6)
                        composer.r(onSecondDismiss)
                    }
                    Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                        null, secondSheetState, onSecondDismiss as Function0<*>, false, 0L, null, 0.0f, false, null,
                        ComposableLambdaKt.c(1968033835, composer, BotsMainSheetContent(model, viewModel, 1)),
                        composer, 805306368, 505
                    )
                    // The video is found through three nullable steps: selectedBotType, then
                    // botsStateOf(botType), then its video. A null at any step leaves video null
                    // and the dialog is skipped. For example, showVideo true with no selected bot
                    // type draws no dialog.
                    if (model.showVideo) {
                        composer.N(262396200)
                        val botType = model.selectedBotType
                        var video: Video? = null
                        if (botType != null) {
                            val botsState = model.botsStateOf(botType)
                            if (botsState != null) {
                                video = botsState.video
                            }
                        }
                        if (video == null) {
                            composer.N(262490780)
                        } else {
                            composer.N(262490781)
                            val url = video.url
                            val thumbnail = video.thumbnail
                            val title = video.title
                            var onVideoEvent = composer.y()
                            // TwoFaConfirmationLambda(27) captures nothing, so it is built only
                            // when the value read is the empty marker and is reused after that.
                            // The close lambda, tagged 7, still rebuilds whenever the view model
                            // check is true.
                            if (onVideoEvent === empty) {
                                onVideoEvent = TwoFaConfirmationLambda(27)
                                composer.r(onVideoEvent)
                            }
                            val videoEventHandler = onVideoEvent as Function1<*, *>
                            val closeChanged = composer.A(viewModel)
                            var onClose = composer.y()
                            if (closeChanged || onClose === empty) {
                                onClose = BotsMainAction(viewModel, 7)
                                composer.r(onClose)
                            }
                            // The dialog takes the bots_video_tutorial title resource and passes
                            // the video's url, thumbnail and title through unchanged.
                            OnlineVideoPlayerDialogKt.OnlineVideoPlayerDialog(
                                R.string.bots_video_tutorial, url, thumbnail, title,
                                videoEventHandler, onClose as Function0<*>, composer, 24576, 0
                            )
                        }
                        composer.H()
                    } else {
                        composer.N(248673182)
                    }
                    // Each path makes as many composer.N calls as composer.H calls. With showVideo
                    // true there are three N calls (model, video, and video or no video) against
                    // the H in that branch plus these two. With showVideo false there are two of
                    // each.
                    composer.H()
                    composer.H()
                }
                return Unit
            }
            // Tutorials sheet body. onDismiss, the view model and the BotType come from the
            // captured fields. A non-null model is passed with an action lambda,
            // ViewModelActionLambda tagged 26, to BotsTutorialsBottomSheetContent. A null model
            // gets only the group calls.
            5 -> {
                val onDismiss = thirdArg as Function0<*>
                val viewModel = firstArg as BotsTutorialsViewModel
                val botType = secondArg as BotType
                val model = p1 as BotsTutorialsBottomSheetUiModel?
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                if (model == null) {
                    composer.N(-1132078349)
                } else {
                    composer.N(-1132078348)
                    val changed = composer.A(viewModel)
                    var onAction = composer.y()
                    if (changed || onAction === Composer.Companion.b) {
                        onAction = ViewModelActionLambda(viewModel, 26)
                        composer.r(onAction)
                    }
                    // The last argument shifts the incoming flags left by 9 and keeps mask 0x1c00.
                    // Flags 6 give 3072, which is 0xC00 and inside the mask, so 3072 is passed.
                    // Flags 1 give 512, which is outside the mask, so 0 is passed.
                    BotsTutorialsBottomSheetKt.BotsTutorialsBottomSheetContent(
                        onDismiss, onAction as Function1<*, *>, botType, model, composer, (changedFlags shl 9) and 0x1c00
                    )
                }
                composer.H()
                return Unit
            }
            // Club tab content, chosen by the ClubTab in p2. Each known subtype draws its tab
            // screen with navController and event or click lambdas over onAction, using data from
            // the ClubMainScreenUiModel in secondArg. p1 and p4 are ignored, and a tab of any
            // other type throws.
            6 -> {
                val model = secondArg as ClubMainScreenUiModel
                val navController = firstArg as NavHostController
                val onAction = thirdArg as Function1<*, *>
                val tab = p2 as ClubTab
                val composer = p3 as Composer
                val empty = Composer.Companion.b
                if (tab is ClubTab.Awards) {
                    composer.N(-1476321833)
                    val clubInfo = model.clubInfo
                    val title = clubInfo.title
                    val birthdayMission = clubInfo.birthdayMission
                    val changed = composer.M(onAction)
                    var onEvent = composer.y()
                    if (changed || onEvent === empty) {
                        // Event lambdas are SmartRebalanceComponentLambda tagged 15 to 19, and
                        // click lambdas are SmartRebalanceComponentAction tagged 25 to 28, one tag
                        // per tab. Each rebuilds when composer.M(onAction) is true or the value
                        // read is the empty marker.
                        onEvent = SmartRebalanceComponentLambda(15, onAction)
                        composer.r(onEvent)
                    }
                    val eventHandler = onEvent as Function1<*, *>
                    val clickChanged = composer.M(onAction)
                    var onClick = composer.y()
                    if (clickChanged || onClick === empty) {
                        onClick = SmartRebalanceComponentAction(25, onAction)
                        composer.r(onClick)
                    }
                    // AwardTab receives the club title and birthdayMission. MissionTab also
                    // receives birthdayMission, but with the event lambda before it rather than
                    // after.
                    AwardTabKt.AwardTab(navController, title, birthdayMission, eventHandler, onClick as Function0<*>, null, composer, 0)
                    composer.H()
                } else if (tab is ClubTab.AwardsAndGiftsHistory) {
                    composer.N(-1475688937)
                    val selectedTab = model.selectedTab
                    // The history sub-tab comes from model.selectedTab, not from the tab being
                    // drawn. If the selected tab is AwardsAndGiftsHistory, its historyTab is used;
                    // otherwise ReadyToReceive. For example, drawing the history tab while
                    // selectedTab is Missions shows ReadyToReceive.
                    val historyTab = if (selectedTab is ClubTab.AwardsAndGiftsHistory) {
                        selectedTab.historyTab
                    } else {
                        ScoreHistoryTab.ReadyToReceive
                    }
                    val changed = composer.M(onAction)
                    var onEvent = composer.y()
                    if (changed || onEvent === empty) {
                        onEvent = SmartRebalanceComponentLambda(16, onAction)
                        composer.r(onEvent)
                    }
                    val eventHandler = onEvent as Function1<*, *>
                    val clickChanged = composer.M(onAction)
                    var onClick = composer.y()
                    if (clickChanged || onClick === empty) {
                        onClick = SmartRebalanceComponentAction(26, onAction)
                        composer.r(onClick)
                    }
                    HistoryTabKt.HistoryTab(navController, historyTab, eventHandler, onClick as Function0<*>, null, composer, 0)
                    composer.H()
                } else if (tab is ClubTab.CustomerClub) {
                    composer.N(-1475047764)
                    val clubInfo = model.clubInfo
                    val changed = composer.M(onAction)
                    var onEvent = composer.y()
                    if (changed || onEvent === empty) {
                        onEvent = SmartRebalanceComponentLambda(17, onAction)
                        composer.r(onEvent)
                    }
                    CustomerClubTabKt.CustomerClubTab(navController, clubInfo, onEvent as Function1<*, *>, null, composer, 0)
                    composer.H()
                } else if (tab is ClubTab.SeasonLottery) {
                    composer.N(-1474687420)
                    val clubInfo = model.clubInfo
                    val changed = composer.M(onAction)
                    var onEvent = composer.y()
                    if (changed || onEvent === empty) {
                        onEvent = SmartRebalanceComponentLambda(18, onAction)
                        composer.r(onEvent)
                    }
                    LotteryTabKt.LotteryTab(navController, clubInfo, onEvent as Function1<*, *>, null, composer, 0)
                    composer.H()
                } else if (tab is ClubTab.Missions) {
                    composer.N(-1474285443)
                    val birthdayMission = model.clubInfo.birthdayMission
                    val changed = composer.M(onAction)
                    var onEvent = composer.y()
                    if (changed || onEvent === empty) {
                        onEvent = SmartRebalanceComponentLambda(19, onAction)
                        composer.r(onEvent)
                    }
                    val eventHandler = onEvent as Function1<*, *>
                    val clickChanged = composer.M(onAction)
                    var onClick = composer.y()
                    if (clickChanged || onClick === empty) {
                        onClick = SmartRebalanceComponentAction(27, onAction)
                        composer.r(onClick)
                    }
                    MissionTabKt.MissionTab(navController, eventHandler, birthdayMission, onClick as Function0<*>, null, composer, 0)
                    composer.H()
                } else {
                    // Only BitGame reaches GameTab, which gets just a click lambda. Any other
                    // ClubTab type throws whatever androidx.compose.animation.b_2.s returns, so a
                    // new tab type needs its own branch above.
                    if (tab !is ClubTab.BitGame) {
                        throw androidx.compose.animation.b_2.s(composer, -47623145)
                    }
                    composer.N(-1473764550)
                    val changed = composer.M(onAction)
                    var onClick = composer.y()
                    if (changed || onClick === empty) {
                        onClick = SmartRebalanceComponentAction(28, onAction)
                        composer.r(onClick)
                    }
                    GameTabKt.GameTab(navController, onClick as Function0<*>, null, composer, 0)
                    composer.H()
                }
                return Unit
            }
            // One coin row in a coin sheet, with p2 as the Coin and p4 as the flags. The captured
            // sheet type chooses the item composable, selectedCoinId marks the selected row, and
            // onCoinSelect is passed through as is.
            7 -> {
                val coinSheetType = firstArg as LiteCoinSheetType
                val selectedCoinId = secondArg as String?
                val onCoinSelect = thirdArg as Function1<*, *>
                val coin = p2 as Coin
                val composer = p3 as Composer
                var changedFlags = p4 as Int
                // Here the flag step uses mask 0x30. If both bits are clear, 32 is added when
                // composer.M(coin) is true, and 16 otherwise; for example, flags 0 become 32 or
                // 16.
                if ((changedFlags and 0x30) == 0) {
                    changedFlags = changedFlags or if (composer.M(coin)) 32 else 16
                }
                // Flags and 0x91 are compared with 144: flags 16 give 16, so true, while flags 144
                // give 144, so false. The item then gets flags and 0x70; for example, flags 33
                // give 32.
                if (composer.q(changedFlags and 1, (changedFlags and 0x91) != 144)) {
                    // History draws FilterInfoCoinItem and Whitelist draws WhitelistCoinListItem,
                    // both with the same arguments; any other LiteCoinSheetType throws. The
                    // selected state is selectedCoinId == coin.id, computed for each row.
                    if (coinSheetType == LiteCoinSheetType.History) {
                        composer.N(893369059)
                        FilterInfoCoinItemKt.FilterInfoCoinItem(
                            null, coin, selectedCoinId == coin.id, onCoinSelect, composer, changedFlags and 0x70
                        )
                        composer.H()
                    } else {
                        if (coinSheetType != LiteCoinSheetType.Whitelist) {
                            throw androidx.compose.animation.b_2.s(composer, 893367298)
                        }
                        composer.N(893376646)
                        WhitelistCoinListItemKt.WhitelistCoinListItem(
                            null, coin, selectedCoinId == coin.id, onCoinSelect, composer, changedFlags and 0x70
                        )
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
            // Clickable entry or loading indicator, chosen by the ViewState in p2. Only
            // ViewState.Content shows the item; every other state shows Bit24ProLoading with
            // screenPadding. p1 and p4 are ignored.
            8 -> {
                val onClick = thirdArg as Function0<*>
                val title = firstArg as String?
                val description = secondArg as String?
                val viewState = p2 as ViewState
                val composer = p3 as Composer
                if (viewState == ViewState.Content) {
                    composer.N(-1480468889)
                    // The item's content is GiftCardComponentLambda(title, description, 0).
                    // onClick from thirdArg goes straight to the item, with no composer.y caching.
                    Bit24ProClickableItemKt.Bit24ProClickableItem(
                        null, null, 0.0f, 0L, 0L, 0L, 0L, 0L, false, null, false, false, null,
                        onClick,
                        ComposableLambdaKt.c(-1198591241, composer, GiftCardComponentLambda(title, description, 0)),
                        composer, 0, 196608, 16383
                    )
                    composer.H()
                } else {
                    composer.N(-1479391205)
                    Bit24ProLoadingKt.Bit24ProLoading(null, Bit24ThemeKt.spaces(composer).screenPadding, 0L, composer, 0, 5)
                    composer.H()
                }
                return Unit
            }
            // Invite details screen: a row of tabs from model.tabs, a spacer and a divider, then
            // the selected tab's content. A null model draws nothing, and the flag handling
            // matches case 0.
            9 -> {
                val viewModel = firstArg as InviteDetailsScreenViewModel
                val inviteCodesViewModel = secondArg as MyInviteCodesViewModel
                val friendsViewModel = thirdArg as MyFriendsViewModel
                val model = p1 as InviteDetailsScreenUiModel?
                val composer = p3 as Composer
                var changedFlags = p4 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.M(model)) 4 else 2
                }
                if (composer.q(changedFlags and 1, (changedFlags and 0x83) != 130)) {
                    if (model == null) {
                        composer.N(-196329431)
                    } else {
                        val tabs: PersistentList<InviteDetailsTab> = model.tabs
                        composer.N(-196329430)
                        val companion = Modifier.Companion
                        val columnModifier = SizeKt.f(companion, 1.0f)
                        val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 0)
                        val hashCode = composer.l().hashCode()
                        val map = composer.o()
                        val nodeModifier = ComposedModifierKt.c(composer, columnModifier)
                        val nodeFactory = ComposeUiNode.Companion.b
                        if (composer.j() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(nodeFactory)
                        } else {
                            composer.p()
                        }
                        val policySetter = ComposeUiNode.Companion.g
                        Updater.b(composer, policy, policySetter)
                        val localMapSetter = ComposeUiNode.Companion.f
                        Updater.b(composer, map, localMapSetter)
                        val keyHashSetter = ComposeUiNode.Companion.j
                        if (composer.f() || composer.y() != hashCode) {
                            ComposeNodeHelper.updateCompositeKeyHash(hashCode, composer, hashCode, keyHashSetter)
                        }
                        val modifierSetter = ComposeUiNode.Companion.d
                        Updater.b(composer, nodeModifier, modifierSetter)
                        val rowModifier = SizeKt.f(companion, 1.0f)
                        // Exactly three tabs choose Arrangement.f; any other count, zero included,
                        // chooses Arrangement.d.
                        val rowPolicy = RowKt.a(
                            if (tabs.size == 3) Arrangement.f else Arrangement.d,
                            Alignment.Companion.l, composer, 48
                        )
                        val rowHashCode = composer.l().hashCode()
                        val rowMap = composer.o()
                        val rowNodeModifier = ComposedModifierKt.c(composer, rowModifier)
                        if (composer.j() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(nodeFactory)
                        } else {
                            composer.p()
                        }
                        Updater.b(composer, rowPolicy, policySetter)
                        Updater.b(composer, rowMap, localMapSetter)
                        if (composer.f() || composer.y() != rowHashCode) {
                            ComposeNodeHelper.updateCompositeKeyHash(rowHashCode, composer, rowHashCode, keyHashSetter)
                        }
                        Updater.b(composer, rowNodeModifier, modifierSetter)
                        // The tab loop sits inside its own composer.N group, paired with the
                        // composer.H() after the loop.
                        composer.N(399790380)
                        for (tab in tabs) {
                            val titleRes = tab.titleRes
                            // A tab counts as selected when it equals model.selectedTab, so two
                            // equal tabs in the list would both show as selected.
                            val selected = tab == model.selectedTab
                            val tabModifier = RowScopeInstance.a.c(Modifier.Companion, 1.0f)
                            // Each tab's click lambda, AwardTabLambda tagged 21, captures the view
                            // model and that tab. It is rebuilt when either check is true or the
                            // value read is the empty marker.
                            val changed = composer.A(viewModel) or composer.M(tab)
                            var onTabClick = composer.y()
                            if (changed || onTabClick === Composer.Companion.b) {
                                onTabClick = AwardTabLambda(21, viewModel, tab)
                                composer.r(onTabClick)
                            }
                            Bit24ProTabItemKt.Bit24ProTabItem(
                                tabModifier, titleRes, selected, false, false, 0L, 0L, 0L, 0L, null,
                                onTabClick as Function0<*>, composer, 0, 0, 2036
                            )
                        }
                        // composer.H() pairs with the loop's composer.N, and composer.s() with the
                        // row's composer.D(). The column's own composer.s() comes after the
                        // crossfade.
                        composer.H()
                        composer.s()
                        SpacerKt.a(composer, SizeKt.h(Modifier.Companion, Bit24ThemeKt.spaces(composer).tabRowBottomSpace))
                        DividerKt.a(null, 0.0f, Bit24Theme.colors(composer).divider, composer, 0, 3)
                        // Content for model.selectedTab comes from ComponentContentLambda(5,
                        // inviteCodesViewModel, friendsViewModel), passed to CrossfadeKt.b with
                        // the label "selectedTab". The outer view model is not passed to it.
                        CrossfadeKt.b(
                            model.selectedTab, null, null, "selectedTab",
                            ComposableLambdaKt.c(-843742999, composer, ComponentContentLambda(5, inviteCodesViewModel, friendsViewModel)),
                            composer, 27648, 6
                        )
                        composer.s()
                    }
                    composer.H()
                } else {
                    composer.F()
                }
                return Unit
            }
            // One margin position row, with p2 as the MarginPosition and p4 as the flags. Three
            // click lambdas, FilterSheetsLambda tagged 6, 7 and 8, each pair one callback with the
            // position. MarginPositionItem receives them with true as its third argument.
            10 -> {
                val positionCallback = firstArg as MarginTabCallback
                val firstPositionCallback = secondArg as MarginTabPositionCallback
                val secondPositionCallback = thirdArg as MarginTabPositionCallback
                val position = p2 as MarginPosition
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                // Each lambda rebuilds when its callback check, composer.M, or the position check,
                // composer.A, is true. Both checks run every time because or does not
                // short-circuit.
                val changed = composer.M(positionCallback) or composer.A(position)
                var onClick = composer.y()
                val empty = Composer.Companion.b
                if (changed || onClick === empty) {
                    onClick = FilterSheetsLambda(6, positionCallback, position)
                    composer.r(onClick)
                }
                val onPositionClick = onClick as Function0<*>
                val firstChanged = composer.M(firstPositionCallback) or composer.A(position)
                var onFirstAction = composer.y()
                if (firstChanged || onFirstAction === empty) {
                    onFirstAction = FilterSheetsLambda(7, firstPositionCallback, position)
                    composer.r(onFirstAction)
                }
                val onFirstPositionAction = onFirstAction as Function0<*>
                val secondChanged = composer.M(secondPositionCallback) or composer.A(position)
                var onSecondAction = composer.y()
                if (secondChanged || onSecondAction === empty) {
                    onSecondAction = FilterSheetsLambda(8, secondPositionCallback, position)
                    composer.r(onSecondAction)
                }
                // The flags passed on are flags and 0x70 with 0x180 added: flags 0x30 give 0x1B0,
                // which is 432, and flags 0 give 0x180, which is 384. The case then falls through
                // to the final return.
                MarginPositionItemKt.MarginPositionItem(
                    null, position, true, onPositionClick, onFirstPositionAction, onSecondAction as Function0<*>, composer,
                    (changedFlags and 0x70) or 0x180, 1
                )
            }
            // One market pair row for the chooser, with p2 as the MarketListItem and the model's
            // selectedPairs passed whole. Two lambdas are built: FilterSheetsLambda tagged 27 over
            // the item and view model, and CoinsPairChooserLambda over onPairSelect and the item.
            11 -> {
                val model = firstArg as MarketChooserUiModel
                val viewModel = secondArg as MarketChooserViewModel
                val onPairSelect = thirdArg as Function1<*, *>
                val item = p2 as MarketListItem
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                val selectedPairs = model.selectedPairs
                val changed = composer.A(item) or composer.A(viewModel)
                var onItemAction = composer.y()
                val empty = Composer.Companion.b
                if (changed || onItemAction === empty) {
                    onItemAction = FilterSheetsLambda(27, item, viewModel)
                    composer.r(onItemAction)
                }
                val onItemActionClick = onItemAction as Function0<*>
                // Only the select lambda checks onPairSelect, with composer.M; both lambdas check
                // the item with composer.A.
                val selectChanged = composer.M(onPairSelect) or composer.A(item)
                var onSelect = composer.y()
                if (selectChanged || onSelect === empty) {
                    onSelect = CoinsPairChooserLambda(onPairSelect, item, 1)
                    composer.r(onSelect)
                }
                // The flags passed on are flags and 0x70; for example, flags 49 give 48. No return
                // follows, so the final return is reached.
                BotMarketChooserPairItemKt.BotMarketChooserPairItem(
                    null, item, selectedPairs, onItemActionClick, onSelect as Function0<*>, composer, changedFlags and 0x70
                )
            }
            // Both helpers receive all four parameters unchanged, and their Unit result is
            // returned directly.
            12 -> return reminderTypeContent(p1, p2, p3, p4)
            13 -> return changePasswordContent(p1, p2, p3, p4)
            // Support chat web page, with p1 as the nullable model and p4 as the flags. The web
            // view state is made from the model's url and three callbacks. A node built with
            // BoxKt.d holds the web view only when model?.url is not null.
            14 -> {
                val viewModel = firstArg as SupportChatViewModel
                val launcher = secondArg as ManagedActivityResultLauncher<*, *>
                val state = thirdArg as MutableState<*>
                val model = p1 as SupportChatUiModel?
                val composer = p3 as Composer
                var changedFlags = p4 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.M(model)) 4 else 2
                }
                if (composer.q(changedFlags and 1, (changedFlags and 0x83) != 130)) {
                    // A null model or url falls back to an empty string, so the web view state is
                    // still created on every pass, even when no web view is placed below.
                    val url = model?.url ?: ""
                    var onPageEvent = composer.y()
                    val empty = Composer.Companion.b
                    // ClubComponentLambda(14) captures nothing and is built only when the value
                    // read is the empty marker. The view model lambda, CorePresentationLambda
                    // tagged 24, rebuilds whenever composer.A(viewModel) is true.
                    if (onPageEvent === empty) {
                        onPageEvent = ClubComponentLambda(14)
                        composer.r(onPageEvent)
                    }
                    val pageEventHandler = onPageEvent as Function1<*, *>
                    val changed = composer.A(viewModel)
                    var onViewModelAction = composer.y()
                    if (changed || onViewModelAction === empty) {
                        onViewModelAction = CorePresentationLambda(viewModel, 24)
                        composer.r(onViewModelAction)
                    }
                    val viewModelAction = onViewModelAction as Function0<*>
                    val launcherChanged = composer.A(launcher)
                    var onFileChooser = composer.y()
                    // The file-chooser lambda, SpotOrderDetailSheetLambda tagged 18, captures both
                    // the MutableState and the launcher, but only the launcher is checked. A new
                    // MutableState instance alone therefore does not rebuild it.
                    if (launcherChanged || onFileChooser === empty) {
                        onFileChooser = SpotOrderDetailSheetLambda(18, state, launcher)
                        composer.r(onFileChooser)
                    }
                    val webViewState = Bit24WebViewKt.rememberBit24ProWebViewState(
                        url, pageEventHandler, viewModelAction, onFileChooser as Function2<*, *, *>,
                        composer, 48, 0
                    )
                    val companion = Modifier.Companion
                    val fillMaxSize = SizeKt.c
                    companion.d1(fillMaxSize)
                    val policy = BoxKt.d(Alignment.Companion.b, false)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val nodeModifier = ComposedModifierKt.c(composer, fillMaxSize)
                    val nodeFactory = ComposeUiNode.Companion.b
                    val applier = composer.j()
                    if (applier == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val keyHashSetter = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeNodeHelper.updateCompositeKeyHash(hashCode, composer, hashCode, keyHashSetter)
                    }
                    Updater.b(composer, nodeModifier, ComposeUiNode.Companion.d)
                    // This tests model?.url itself, because url above is never null. Only a
                    // non-null model?.url places Bit24WebView with the state created above.
                    if (model?.url == null) {
                        composer.N(1154282733)
                    } else {
                        composer.N(1154282734)
                        Bit24WebViewKt.Bit24WebView(fillMaxSize, webViewState, true, false, 0, false, composer, 3526, 48)
                    }
                    composer.H()
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
            // One asset row in the crypto coin list, with p2 as the Asset. The row is selected
            // when model.selectedSymbol equals asset.coin.symbol. The click lambda,
            // OnlineGatewayLambda tagged 1, captures the nullable keyboard controller and the view
            // model.
            15 -> {
                val model = firstArg as WithdrawDepositCryptoCoinsUiModel
                val keyboardController = secondArg as SoftwareKeyboardController?
                val viewModel = thirdArg as WithdrawDepositCryptoCoinsViewModel
                val asset = p2 as Asset
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                val selected = model.selectedSymbol == asset.coin.symbol
                val changed = composer.M(keyboardController) or composer.A(viewModel)
                var onClick = composer.y()
                if (changed || onClick === Composer.Companion.b) {
                    onClick = OnlineGatewayLambda(1, keyboardController, viewModel)
                    composer.r(onClick)
                }
                // The flags passed on are shifted right by 3 and masked with 0xe. Flags 0x30 give
                // 6, flags 0x18 give 3 and 14, which is 2, and flags 8 give 1 and 14, which is 0.
                AssetItemKt.AssetItem(asset, selected, onClick as Function1<*, *>, composer, (changedFlags shr 3) and 0xe)
            }
            // Spot main tab order section. The nullable state's selectedOrderType, or null when
            // the state is null, is the first argument to CrossfadeKt.b. WalletComponentLambda
            // tagged 6 receives the parent nav controller and both view models. p2 and p4 are
            // ignored.
            16 -> {
                val parentNavController = firstArg as NavHostController
                val viewModel = secondArg as SpotMainTabViewModel
                val openOrdersViewModel = thirdArg as OpenOrdersTabViewModel
                val state = p1 as SpotMainTabUiModel?
                val composer = p3 as Composer
                CrossfadeKt.b(
                    state?.selectedOrderType, null, null, "animatedOrderTypeSection",
                    ComposableLambdaKt.c(1316746424, composer, WalletComponentLambda(parentNavController, viewModel, openOrdersViewModel, 6)),
                    composer, 27648, 6
                )
            }
            // Passes the two nav controllers and the back listener straight to BotsListScreen;
            // nothing from p1, p2 or p4 is used.
            17 -> {
                val parentNavController = firstArg as NavHostController
                val navController = secondArg as NavHostController
                val onBackListener = thirdArg as Function1<*, *>
                val composer = p3 as Composer
                BotsListScreenKt.BotsListScreen(parentNavController, navController, onBackListener, null, null, composer, 0)
            }
            // Passes the two nav controllers and the captured ActiveBots to BotsRankingMainScreen.
            // The ActiveBots value is fixed when this instance is built.
            18 -> {
                val parentNavController = firstArg as NavHostController
                val navController = secondArg as NavHostController
                val activeBots = thirdArg as ActiveBots
                val composer = p3 as Composer
                BotsRankingMainScreenKt.BotsRankingMainScreen(parentNavController, navController, activeBots, null, composer, 0)
            }
            else -> {
                // Reached for every caseId not listed above. p2 is the NavBackStackEntry, and the
                // captured Modifier and navigateUp are passed on unchanged.
                val mainNavController = firstArg as NavHostController
                val modifier = secondArg as Modifier
                val navigateUp = thirdArg as Function0<*>
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // The result of NavBackStackEntryKt.a for the ProTradeMainDestination class is
                // cast to that type, so any other result fails here. Only its args are used below.
                val destination = NavBackStackEntryKt.a(
                    entry, NavRoutes.ProTradeMainDestination::class
                ) as NavRoutes.ProTradeMainDestination
                var resultRecipient = composer.y()
                // The ResultRecipientImpl for the network chooser route is built only when the
                // value read is the empty marker. It therefore keeps the first entry it was given,
                // even when later passes receive a different entry. It gets a
                // JsonSerializableNavType built on CryptoWithdrawDepositArg.serializer().
                if (resultRecipient === Composer.Companion.b) {
                    resultRecipient = ResultRecipientImpl(
                        entry,
                        NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class,
                        JsonSerializableNavType(CryptoWithdrawDepositArg.serializer())
                    )
                    composer.r(resultRecipient)
                }
                // ProTradeMain receives the main nav controller, the recipient above, the captured
                // modifier, navigateUp and destination.args, in that order.
                ProTradeMainGraphKt.ProTradeMain(
                    mainNavController, resultRecipient as ResultRecipientImpl<*, *>, modifier, navigateUp,
                    destination.args, composer, 0
                )
            }
        }
        // Shared exit for cases 10, 11, 15 to 18 and the else branch, none of which has a return
        // of its own.
        return Unit
    }
}
