/*
 * Serves as a shared Compose function object: each instance stores a branch selector and three
 * captured values, and invoke casts those values to the types that branch expects, then emits UI
 * through the Composer passed as p1. Some branches build content themselves: the no-chance lottery
 * sheet, the mission and ticket tab rows, the bottom bar row, a leverage slider, three filter chip
 * flows and a conditional city sheet. Those branches read the changed mask in p2 to decide whether
 * to run or skip, and keep their click lambdas in remembered composer slots. The other branches
 * pass the captured values straight to a screen or sheet composable with a fixed mask and no skip
 * check. The code that builds an instance must pair each index with values of the matching
 * classes, because a value of the wrong class makes its cast throw ClassCastException.
 */
package com.cytario.club.presentation.tab.lottery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavHostController
import cash.bit24.main.mainActivity.MainActivityActions
import com.cytario.club.presentation.tab.award.AwardTabLambda
import com.cytario.club.presentation.tab.lottery.component.NoChanceSheetContent
import com.cytario.club.presentation.tab.mission.MissionTabResultHandler
import com.cytario.core.domain.model.WalletType
import com.cytario.core.domain.model.profile.WhitelistStatus
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserLambda
import com.cytario.core.ui.BottomBarItem
import com.cytario.core.ui.BottomBarItemView
import com.cytario.core.ui.CommonSnackbarHost
import com.cytario.core.ui.CoreUiLambda
import com.cytario.core.ui.component.Bit24ProTabRowItem
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.theme.bit24Dimens
import com.cytario.dual_investment.presentation.DualInvestmentMainScreen
import com.cytario.dual_investment.presentation.DualInvestmentMainVM
import com.cytario.dual_investment.presentation.invsetmentResult.InvestmentResultScreen
import com.cytario.dual_investment.presentation.invsetmentResult.InvestmentResultViewModel
import com.cytario.dual_investment.presentation.sheets.videoGuide.DualInvestmentVideoGuideSheet
import com.cytario.dual_investment.presentation.sheets.videoGuide.DualInvestmentVideoGuideViewModel
import com.cytario.gift_card.presentation.create_gift_card.component.CardDesignTypeTabs
import com.cytario.gift_card.presentation.create_gift_card.component.CoinListItem
import com.cytario.gift_card.presentation.create_gift_card.component.CoinListSheet
import com.cytario.gift_card.presentation.create_gift_card.model.GiftCardType
import com.cytario.internalTransfer.presentation.InternalTransferScreen
import com.cytario.internalTransfer.presentation.InternalTransferViewModel
import com.cytario.margin.core.consentSheet.ConsentSheetViewModel
import com.cytario.margin.core.consentSheet.MarginConsentSheet
import com.cytario.margin.presentation.leverageChooserSheet.LeverageChooserSheetViewModel
import com.cytario.margin.presentation.leverageChooserSheet.LeverageChooserUiModel
import com.cytario.margin.presentation.leverageChooserSheet.component.LeverageCustomSlider
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawTransactionType
import com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.MyAssetsSheet
import com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.MyAssetsSheetViewModel
import com.cytario.pages.presentation.home.component.ClubSliderView
import com.cytario.pages.presentation.home.component.HomeImageSlider
import com.cytario.pages.presentation.home.component.HorizontalCoinList
import com.cytario.pages.presentation.home.component.NewsRow
import com.cytario.pages.presentation.notification.tab.NotificationsTab
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabViewModel
import com.cytario.portfolio.prsentation.PortfolioScreen
import com.cytario.portfolio.prsentation.PortfolioViewModel
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListLambda
import com.cytario.security.presentation.components.MainWhitelistStatusRow
import com.cytario.security.presentation.components.WhitelistNetworkItem
import com.cytario.security.presentation.components.addressBookChooser.AddressBookChooserModel
import com.cytario.security.presentation.components.addressBookChooser.AddressBookChooserSheet
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoScreenUiModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheet
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetActions
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheet
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetActions
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetViewModel
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.club.domain.club.entities.MissionCategory
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetwork
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.ticket.presentation.main.component.DepartmentItem
import com.cytario.ticket.presentation.main.models.TicketsTab
import com.cytario.util.common.ext.orDefault
import composelambdas.FlowRowContentLambda
import java.math.BigDecimal
import kotlinx.collections.immutable.PersistentList

/**
 * Composable content and recompose lambdas; [index] selects which one runs,
 * [first], [second] and [third] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class ComposableContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Read once per invoke; 0 through 28 each have their own branch, and any other value,
     * including negatives, goes to the else branch that draws the ticket tab row.
     */
    @JvmField
    val index: Int

    /**
     * The three values are stored untyped and only given meaning by index; in branch 0, for
     * example, first is the LotteryTabUiModel, second the LotteryTabViewModel and third the result
     * callback.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(flags: Int, index: Int, first: Any?, second: Any?, third: Any?) {
        // Every constructor sets the same four fields; the overloads differ only in parameter
        // order and in how third is typed.
        this.index = index
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same fields as the first constructor, with index taken last instead of second.
     */
    constructor(first: Any?, second: Any?, third: Any?, index: Int) {
        this.index = index
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Accepts third only as a Function1, which fits branches such as 2, 7, 9 and 13 where third is
     * cast to a one-argument callback.
     */
    constructor(first: Any?, third: Function1<*, *>, second: Any?, flags: Int, index: Int) {
        this.index = index
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * p1 must be the Composer and p2 the Int changed mask; every branch returns Unit, so the
     * result carries no data.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // rememberedValue returns this sentinel for a slot never written, so an identity check
        // against it detects the first composition of that slot.
        val empty = Composer.Empty
        when (index) {
            0 -> {
                val model = first as LotteryTabUiModel
                val viewModel = second as LotteryTabViewModel
                val onResult = third as (Any?) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                // For changed = 2 the low two bits equal 2, meaning no input changed, and bit 0 is
                // clear, so shouldExecute may return false and the group is skipped; for changed =
                // 0 or 3 the first test is true and the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val text = orDefault(model.lotteryData?.title, "-")
                    // Uses or rather than || so both checks always run; each changed call reads
                    // its own slot in order, and short-circuiting would leave the second slot
                    // unread and shift the slots after it.
                    val invalid = composer.changedInstance(viewModel) or composer.changed(onResult)
                    var onConfirm = composer.rememberedValue()
                    // The confirm lambda survives recompositions and is rebuilt only when the view
                    // model instance or the callback changed, so NoChanceSheetContent otherwise
                    // receives the same reference.
                    if (invalid || onConfirm === empty) {
                        onConfirm = LotteryResultLambda(viewModel, onResult)
                        composer.updateRememberedValue(onConfirm)
                    }
                    val confirm = onConfirm as () -> Unit
                    // The dismiss lambda captures only the view model, so a new onResult does not
                    // rebuild it.
                    val dismissInvalid = composer.changedInstance(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (dismissInvalid || onDismiss === empty) {
                        onDismiss = LotteryViewModelLambda(viewModel, 5)
                        composer.updateRememberedValue(onDismiss)
                    }
                    NoChanceSheetContent(null, text, confirm, onDismiss as () -> Unit, composer, 0)
                } else {
                    // Skipping keeps whatever this group emitted on the last pass, with no new
                    // reads of the model.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // The element type in this cast is not checked at runtime; a list holding other
                // elements passes here and fails only when an element is used as a
                // MissionCategory.
                val categories = first as List<MissionCategory>
                val selectedCategory = second as MissionCategory
                val handler = third as MissionTabResultHandler
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Each loop pass uses the next remembered slot in order, so after the list
                    // reorders or shrinks a slot may meet a different category, and the identity
                    // check below then rebuilds its lambda.
                    for (category in categories) {
                        // Equality, not identity, picks the selected tab, so an equal category
                        // object built elsewhere still shows as selected.
                        val selected = category == selectedCategory
                        val title = orDefault(category.title, "-")
                        // changedInstance compares by identity, so even an equal but new category
                        // object rebuilds the click lambda for that slot.
                        val invalid = composer.changed(handler) or composer.changedInstance(category)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = AwardTabLambda(5, handler, category)
                            composer.updateRememberedValue(onClick)
                        }
                        // The label goes in as a text string with no resource; the else branch
                        // passes null text and a string resource instead.
                        Bit24ProTabRowItem(null, selected, false, title, null, onClick as () -> Unit, composer, 0, 21)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val items = first as List<BottomBarItem>
                val currentRoute = second as String?
                val onItemClick = third as (Any?) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // selectableGroup marks the row so its items are exposed to accessibility
                    // services as one selection group.
                    val modifier = Modifier.fillMaxWidth(1.0f).selectableGroup()
                    val arrangement = Arrangement.f
                    val policy = rowMeasurePolicy(arrangement, Alignment.Companion.l, composer, 54)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A layout node can only be emitted with an applier attached; invalidApplier
                    // is called before any node work when none is present.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // On first composition a new node is created, on later passes the existing one
                    // is reused; startReusableNode and endNode must stay paired around all content
                    // emitted into the row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.b(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written when inserting or when the stored value
                    // differs from the current one, and left untouched otherwise.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode)
                        composer.apply(hashCode, setCompositeKeyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.SetModifier)
                    // The replace group around the loop is closed before endNode, so the group
                    // nesting mirrors the open order and the items end up as children of this row
                    // node.
                    composer.startReplaceGroup(-882803718)
                    for (item in items) {
                        // Plain equality on routes: with currentRoute "a", only the item whose
                        // route is "a" is selected; a null currentRoute selects only an item whose
                        // route is also null.
                        val selected = currentRoute == item.route
                        val icon = item.icon
                        val selectedIcon = item.selectedIcon
                        val invalid = composer.changed(onItemClick) or composer.changedInstance(item)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            // Rebuilt when the click callback or the item instance changes;
                            // otherwise the remembered lambda from the last pass is handed to
                            // BottomBarItemView.
                            onClick = CoreUiLambda(1, onItemClick, item)
                            composer.updateRememberedValue(onClick)
                        }
                        val click = onClick as () -> Unit
                        BottomBarItemView(icon, selectedIcon, item.label, 6, composer, null, click, selected, false)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val modifier = first as Modifier
                val state = second as SnackbarHostState
                val data = third as SnackbarData
                val composer = p1 as Composer
                // Branches 3 to 11, 14, 17 to 25, 27 and 28 ignore p2 and never skip: they call
                // the target composable with the captured values and a mask from
                // updateChangedFlags.
                CommonSnackbarHost(modifier, state, data, composer, updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val controller = first as NavHostController
                val vm = second as DualInvestmentMainVM
                val investment = third as NavRoutes.DualInvestment
                val composer = p1 as Composer
                DualInvestmentMainScreen(controller, vm, investment, composer, updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val controller = first as NavHostController
                val controller1 = second as NavHostController
                // Branch 5 takes two NavHostController values, first and second, passed in that
                // order as the screen's first two arguments.
                val model = third as InvestmentResultViewModel
                val composer = p1 as Composer
                InvestmentResultScreen(controller, controller1, model, composer, updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val controller = first as NavHostController
                val model = second as DualInvestmentVideoGuideViewModel
                val function = third as () -> Unit
                val composer = p1 as Composer
                DualInvestmentVideoGuideSheet(controller, model, function, composer, updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val modifier = first as Modifier
                val type = second as GiftCardType
                val function = third as (Any?) -> Unit
                val composer = p1 as Composer
                CardDesignTypeTabs(modifier, type, function, composer, updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val modifier = first as Modifier
                val cryptocurrency = second as GiftCryptocurrency
                val function = third as () -> Unit
                val composer = p1 as Composer
                CoinListItem(modifier, cryptocurrency, function, composer, updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val list = first as List<*>
                val function = third as (Any?) -> Unit
                // second and third are read in swapped order, so the callback stored in third
                // becomes CoinListSheet's second argument; branches 19, 20 and 21 swap the same
                // way.
                val function1 = second as () -> Unit
                val composer = p1 as Composer
                CoinListSheet(list, function, function1, composer, updateChangedFlags(9))
                return Unit
            }
            10 -> {
                val controller = first as NavHostController
                val recipient = second as ResultRecipient<*, *>
                val model = third as InternalTransferViewModel
                val composer = p1 as Composer
                InternalTransferScreen(controller, recipient, model, composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val model = first as ConsentSheetViewModel
                val function = second as () -> Unit
                val function1 = third as () -> Unit
                val composer = p1 as Composer
                MarginConsentSheet(model, function, function1, composer, updateChangedFlags(1))
                return Unit
            }
            12 -> {
                val model = first as LeverageChooserUiModel
                val maxLeverage = second as BigDecimal
                val viewModel = third as LeverageChooserSheetViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Padding is read from the theme dimensions inside this composition, so it
                    // follows whatever bit24Dimens provides here.
                    val modifier = Modifier.padding(horizontal = bit24Dimens(composer).horizontalPadding)
                    val leverage = model.leverage
                    // The slider range runs from 1 to the maximum: maxLeverage 20 gives 1.0..20.0,
                    // while a maximum below 1, such as 0.5, gives a range whose start exceeds its
                    // end, which Kotlin treats as empty.
                    val range = 1.0f.rangeTo(maxLeverage.toFloat())
                    // Only a new view model instance rebuilds the slider callback; a new model or
                    // maxLeverage keeps the remembered one.
                    val invalid = composer.changedInstance(viewModel)
                    var onChange = composer.rememberedValue()
                    if (invalid || onChange === empty) {
                        onChange = CoinsPairChooserLambda(viewModel, 11)
                        composer.updateRememberedValue(onChange)
                    }
                    LeverageCustomSlider(leverage, range, onChange as (Float) -> Unit, modifier, false, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val list = first as List<*>
                val type = second as WithdrawTransactionType
                val function = third as (Any?) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    // Both Arrangement.spacedBy values come from the same itemSpacing, so they
                    // stay equal; the content is built from FlowRowContentLambda over list, type
                    // and function with selector 21, and branches 15 and 16 repeat this shape with
                    // selectors 23 and 22.
                    FlowLayoutKt.b(
                        modifier, Arrangement.spacedBy(bit24Dimens(composer).itemSpacing),
                        Arrangement.spacedBy(bit24Dimens(composer).itemSpacing), null, 2, 0,
                        ComposableLambdaKt.c(-1609449602, composer, FlowRowContentLambda(list, type, function, 21)),
                        composer, 1597446, 40
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val type = first as WalletType
                val model = second as MyAssetsSheetViewModel
                val function = third as () -> Unit
                val composer = p1 as Composer
                MyAssetsSheet(type, model, function, composer, updateChangedFlags(7))
                return Unit
            }
            15 -> {
                val list = first as List<*>
                // Same layout as branch 13, but second must be a BotOrderType, so a
                // WithdrawTransactionType captured with index 15 fails the cast.
                val type = second as BotOrderType
                val function = third as (Any?) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    FlowLayoutKt.b(
                        modifier, Arrangement.spacedBy(bit24Dimens(composer).itemSpacing),
                        Arrangement.spacedBy(bit24Dimens(composer).itemSpacing), null, 2, 0,
                        ComposableLambdaKt.c(1031055253, composer, FlowRowContentLambda(list, type, function, 23)),
                        composer, 1597446, 40
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val list = first as List<*>
                // Same layout again, with second cast to BotOrderStatusType.
                val type = second as BotOrderStatusType
                val function = third as (Any?) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    FlowLayoutKt.b(
                        modifier, Arrangement.spacedBy(bit24Dimens(composer).itemSpacing),
                        Arrangement.spacedBy(bit24Dimens(composer).itemSpacing), null, 2, 0,
                        ComposableLambdaKt.c(-1978885816, composer, FlowRowContentLambda(list, type, function, 22)),
                        composer, 1597446, 40
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val modifier = first as Modifier
                val list = second as List<*>
                val function = third as () -> Unit
                val composer = p1 as Composer
                ClubSliderView(modifier, list, function, composer, updateChangedFlags(1))
                return Unit
            }
            18 -> {
                // Needs a PersistentList specifically; a plain List in first fails this cast, and
                // branch 19 needs a SnapshotStateList in the same way.
                val list = first as PersistentList<*>
                val modifier = second as Modifier
                val function = third as (Any?) -> Unit
                val composer = p1 as Composer
                HomeImageSlider(list, modifier, function, composer, updateChangedFlags(1))
                return Unit
            }
            19 -> {
                val list = first as SnapshotStateList<*>
                val function = third as (Any?) -> Unit
                val function1 = second as () -> Unit
                val composer = p1 as Composer
                HorizontalCoinList(list, function, function1, composer, updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val list = first as PersistentList<*>
                val function = third as (Any?) -> Unit
                val function1 = second as () -> Unit
                val composer = p1 as Composer
                NewsRow(list, function, function1, composer, updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val controller = first as NavHostController
                val function = third as (Any?) -> Unit
                val model = second as NotificationsTabViewModel
                val composer = p1 as Composer
                NotificationsTab(controller, function, model, composer, updateChangedFlags(1))
                return Unit
            }
            22 -> {
                val actions = first as MainActivityActions
                val controller = second as NavHostController
                val model = third as PortfolioViewModel
                val composer = p1 as Composer
                PortfolioScreen(actions, controller, model, composer, updateChangedFlags(1))
                return Unit
            }
            23 -> {
                val modifier = first as Modifier
                val status = second as WhitelistStatus
                val function = third as () -> Unit
                val composer = p1 as Composer
                MainWhitelistStatusRow(modifier, status, function, composer, updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val modifier = first as Modifier
                val network = second as AddressBookNetwork
                val function = third as () -> Unit
                val composer = p1 as Composer
                WhitelistNetworkItem(modifier, network, function, composer, updateChangedFlags(1))
                return Unit
            }
            25 -> {
                val model = first as AddressBookChooserModel
                val function = second as () -> Unit
                val function1 = third as (Any?) -> Unit
                val composer = p1 as Composer
                AddressBookChooserSheet(model, function, function1, composer, updateChangedFlags(1))
                return Unit
            }
            26 -> {
                val model = first as UserAccountInfoScreenUiModel
                val controller = second as NavHostController
                val actions = third as CitySelectionSheetActions
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The two branches open groups with distinct keys, so when citySheetData
                    // switches between null and non-null the old group is replaced rather than
                    // reused; the null case emits an empty group.
                    if (model.citySheetData == null) {
                        composer.startReplaceGroup(1922325930)
                    } else {
                        composer.startReplaceGroup(1922325931)
                        // The sheet is shown only while citySheetData is non-null, so clearing
                        // that field in the model removes the sheet on the next pass.
                        CitySelectionSheet(controller, model.citySheetData, actions, null, composer, 384)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val controller = first as NavHostController
                val actions = second as ProvinceSelectionSheetActions
                val model = third as ProvinceSelectionSheetViewModel
                val composer = p1 as Composer
                ProvinceSelectionSheet(controller, actions, model, composer, updateChangedFlags(49))
                return Unit
            }
            28 -> {
                val modifier = first as Modifier
                val department = second as Department
                val function = third as () -> Unit
                val composer = p1 as Composer
                DepartmentItem(modifier, department, function, composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Reached for index 29 and for any value outside 0 to 28, so an index with no own
                // branch always casts first to PersistentList here.
                val tabs = first as PersistentList<TicketsTab>
                val selectedTab = second as TicketsTab
                val onTabClick = third as (Any?) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    for (tab in tabs) {
                        // Selection uses equality, so the selected tab matches even when it is a
                        // different but equal instance.
                        val selected = tab == selectedTab
                        val titleRes = tab.titleRes
                        // changed compares by equals, unlike the identity check on category in
                        // branch 1, so an equal tab object keeps its remembered click lambda.
                        val invalid = composer.changed(onTabClick) or composer.changed(tab)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = CoinListLambda(12, onTabClick, tab)
                            composer.updateRememberedValue(onClick)
                        }
                        // Text is null here and titleRes supplies the label, the reverse of branch
                        // 1, which passes a title string.
                        Bit24ProTabRowItem(null, selected, false, null, titleRes, onClick as () -> Unit, composer, 0, 13)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
