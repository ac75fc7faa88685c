/*
 * Renders many Jetpack Compose bodies behind one four-argument function object: invoke switches on
 * the immutable index, runs one body for each index from 0 to 18, and sends any other index to a
 * profile header. Each body casts the five untyped slots filled by a constructor, plus the first
 * two call arguments, to the types it needs, so a constructor must store values in the positions
 * that index's branch reads. The third argument is always cast to Composer, and the fourth is an
 * Int bitmask that some branches test before they emit anything. Bodies build layout nodes
 * directly, wire view-model callbacks into shared components, or attach up to three bottom sheets,
 * each bound to its own BottomSheetState slot.
 */
package com.cytario.bot.presentation.create.martingle

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ConfirmOtpHelpers
import com.cytario.bot.presentation.component.BotSheetContent
import com.cytario.bot.presentation.component.BotSuccessfullyCreatedDialogKt
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.bot.presentation.component.ranking.BotRankingIsDisableComponentKt
import com.cytario.bot.presentation.component.ranking.CreateAndRankingTabKt
import com.cytario.bot.presentation.create.infinity_grid.InfinityGridInfoContent
import com.cytario.bot.presentation.create.view.BotMarketInfoKt
import com.cytario.bot.presentation.home.BotsHomeScreenKt
import com.cytario.bot.presentation.ranking.tabs.infinity_grid.InfinityGridRankingTabUiModel
import com.cytario.bot.presentation.ranking.tabs.infinity_grid.InfinityGridRankingTabViewModel
import com.cytario.bot.presentation.ranking.tabs.infinity_grid.InfinityGridSheetContent
import com.cytario.bot.presentation.ranking.tabs.martingale.MartingaleRankingTabScreenKt
import com.cytario.bot.presentation.ranking.tabs.martingale.MartingaleRankingTabUiModel
import com.cytario.bot.presentation.ranking.tabs.martingale.MartingaleRankingTabViewModel
import com.cytario.bot.presentation.ranking.tabs.martingale.MartingaleSheetContent
import com.cytario.bot.presentation.ranking.tabs.smart_rebalance.SmartRebalanceRankingTabUiModel
import com.cytario.bot.presentation.ranking.tabs.smart_rebalance.SmartRebalanceRankingTabViewModel
import com.cytario.bot.presentation.ranking.tabs.smart_rebalance.SmartRebalanceSheetContent
import com.cytario.bot.presentation.ranking.tabs.spot_grid.SpotGridRankingTabUiModel
import com.cytario.bot.presentation.ranking.tabs.spot_grid.SpotGridRankingTabViewModel
import com.cytario.bot.presentation.ranking.tabs.spot_grid.SpotGridSheetContent
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheetKt
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserUiModel
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserViewModel
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairQueryAction
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairRefreshAction
import com.cytario.core.ui.TextKt
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImageKt
import com.cytario.core.ui.component.Bit24ProBottomSheetKt
import com.cytario.core.ui.component.Bit24ProClickableItemKt
import com.cytario.core.ui.component.Bit24ProImageKt
import com.cytario.core.ui.component.Bit24ProLoadingKt
import com.cytario.core.ui.component.Bit24ProNewBadgeKt
import com.cytario.core.ui.component.Bit24ProNewButtonKt
import com.cytario.core.ui.component.Bit24ProNewTextFieldKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.Bit24ProTimerItemKt
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.TabItem
import com.cytario.core.ui.component.TabRowKt
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.VerticalAnimatedVisibilityKt
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.theme.DarkMode
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.dual_investment.core.bottomSheet.ForwardingCallback
import com.cytario.dual_investment.presentation.termsAndAprs.TermsContent
import com.cytario.dual_investment.presentation.termsAndAprs.TermsModel
import com.cytario.orders.core.OrdersHistoryFilterRowKt
import com.cytario.pages.presentation.home.component.HomeComponentAction
import com.cytario.security.presentation.pages.accountInfo.component.AccountInfoBadgeIcon
import com.cytario.security.presentation.pages.activate_email.ActivateEmailModel
import com.cytario.security.presentation.pages.activate_email.`ComposableSingletons$ActivateEmailScreenKt`
import com.cytario.security.presentation.pages.address_list.AddressListCallback
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.entity.Contract
import com.cytario.user.presentation.profile.component.NotLoggedInContentKt
import com.cytario.util.common.ext.CustomExtKt
import com.cytario.util.common.ext.NumbersExtKt
import com.cytario.wallet.presentation.component.DepositPayIdBankInfoKt
import com.cytario.wallet.presentation.withdraw.WithdrawScreenKt
import com.cytario.wallet.presentation.withdraw.WithdrawScreenUiModel
import com.cytario.wallet_history.presentation.botWallet.BotWalletHistoryUiModel
import com.cytario.wallet_history.presentation.botWallet.BotWalletHistoryViewModel
import com.cytario.wallet_history.presentation.botWallet.BotWalletSheetAction
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositHistoryTabUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositSheetContent
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotHistoryTabUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotSheetContent
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferHistoryTabUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferSheetContent
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawHistoryTabUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawSheetContent
import com.dokar.sheets.BottomSheetState
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.MarginPositionsHistoryTabUiModel
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.MarginPositionsHistoryViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.PositionsFilterContent
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.PositionsSheetAction
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.PositionsSheetContent
import composenode.NodeUpdate
import composespacing.SpacerModifiers
import emailcard.EmailCardContent
import ir.myter.bit24.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import marketinfo.MarketInfoContent
import profileactions.LoginAction

/**
 * Content lambda shared by several screens; [index] selects which body runs and how the
 * captured values are interpreted.
 */
@Suppress("UNCHECKED_CAST")
class MartingaleScreenLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Never reassigned after construction. The navigation constructor fixes it to 1 and the
     * bot-wallet constructor fixes it to 12; the other three constructors store the caller's
     * value. In invoke, each value from 0 through 18 picks a body. Any other value, negative ones
     * included, reaches the profile-header else branch and runs that branch's casts.
     */
    @JvmField
    val index: Int

    /**
     * The five slots are untyped, and their names describe only the index 1 use. Every branch
     * recasts them. For example, index 9 reads viewModel as a shaba address String and controller
     * as an account number, while indexes 2 to 5 read state and controller as the second and third
     * sheet states. A slot holding the wrong type is not caught when the object is built; the cast
     * in invoke fails instead.
     */
    @JvmField
    val sheetState: Any?

    @JvmField
    val viewModel: Any?

    @JvmField
    val controller: Any?

    @JvmField
    val scope: Any?

    @JvmField
    val state: Any?

    constructor(
        sheetState: BottomSheetState?,
        viewModel: CreateMartingaleViewModel?,
        controller: NavHostController?,
        scope: CoroutineScope?,
        state: MutableState<*>?
    ) {
        // Used for the created-dialog and bot-sheet body. Branch 1 casts every slot back to the
        // type stored here, so each parameter lands in the field of the same name.
        index = 1
        this.sheetState = sheetState
        this.viewModel = viewModel
        this.controller = controller
        this.scope = scope
        this.state = state
    }

    /**
     * Index 7 body: a contract tab row, then a price row and a settlement-time row. Tabs come from
     * the contracts of the TermsModel in scope, and the price comes from that model's
     * currentPrice. The selected index, the terms block and the settlement time come from the
     * TermsModel in viewModel, so the two models must agree for the selection to line up. Neither
     * value nor extra is read.
     */
    private fun contractTabsHeader(value: Any?, extra: Any?, composerObj: Any?, changedObj: Any?): Any? {
        // viewModel, scope and controller are cast without a null allowance, so a null or mistyped
        // value in any of them throws here before anything is drawn. sheetState, which holds the
        // selected contract, and state, which holds the selection callback, may be null.
        val termsModel = this.viewModel as TermsModel
        val currentTerms = this.scope as TermsModel
        val selectedContract = this.sheetState as Contract?
        val onContractSelected = this.state as Function1<Any?, Unit>?
        val coin = this.controller as Coin
        val composer = composerObj as Composer
        val changed = changedObj as Int
        // Worked bits for the second argument: changed = 0 gives (0 and 0x81) = 0, which differs
        // from 128, so it is true; changed = 128 gives exactly 128, so it is false. When
        // composer.q returns false, control goes to the else branch and none of the column code
        // runs.
        if (composer.q(changed and 1, (changed and 0x81) != 128)) {
            val companion = Modifier.Companion
            val modifier = SizeKt.f(companion, 1.0f)
            val modifier1 = BackgroundKt.b(modifier, Bit24Theme.colors(composer).surface, RectangleShapeKt.a)
            val vertical = Arrangement.c
            val horizontal = Alignment.Companion.n
            val policy = ColumnKt.a(vertical, horizontal, composer, 0)
            val hashCode = composer.l().hashCode()
            val map = composer.o()
            val modifier2 = ComposedModifierKt.c(composer, modifier1)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.j() == null) {
                ComposablesKt.b()
            }
            // Start of a node block that recurs for every Column, Row and Box in this class. It
            // reads the key hash and local map, opens the node, then applies policy, map, key hash
            // and modifier in that sequence. In every case here the block is balanced by a later
            // composer.s(); this one is closed by the s() near the end of the method. Adding or
            // removing a layout block means moving its matching s() with it.
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.g)
            Updater.b(composer, map, ComposeUiNode.Companion.f)
            val updateKeyHash = ComposeUiNode.Companion.j
            if (composer.f() || composer.y() != hashCode) {
                NodeUpdate.setCompositeKeyHash(hashCode, composer, hashCode, updateKeyHash)
            }
            Updater.b(composer, modifier2, ComposeUiNode.Companion.d)
            // The tab row and everything after it need a non-null contractDetails with at least
            // one contract. A null details object and an empty list both take key 1752282338 and
            // draw only the outer column.
            val details = termsModel.contractDetails
            if (details != null) {
                val contracts = details.contracts
                if (!contracts.isEmpty()) {
                    // Throughout this class, each composer.N call is matched by exactly one later
                    // composer.H(). Branches that draw nothing still make an N call with their own
                    // key, so the pairing holds on both paths. This one is closed just before the
                    // method's outer else.
                    composer.N(1767188099)
                    val modifier3 = SpacerModifiers.spacerThenFillMaxWidth(
                        companion, Bit24ThemeKt.dimens(composer).sectionSpacing, composer, companion, 1.0f
                    )
                    // A null contract list in the scope model gives an empty tab list, even though
                    // the viewModel list checked above is non-empty; the TabRow then receives no
                    // tabs.
                    val currentContracts = currentTerms.contractDetails?.contracts
                    val list: List<TabItem>
                    if (currentContracts != null) {
                        // Enabled tabs keep the contract order and use the list position as their
                        // index. Two contracts titled A and B become tabs 0 and 1.
                        val tabs = currentContracts.mapIndexed { i, contract -> TabItem(contract.title, i, true) }
                        // Quote currencies are upper-cased with Locale.ROOT, so "irt" or "Usdt"
                        // match regardless of the device locale. A contract in any other currency
                        // adds its own tab but counts toward neither market.
                        val hasIrt = currentContracts.any { it.quoteCurrency.uppercase(Locale.ROOT) == "IRT" }
                        val hasUsdt = currentContracts.any { it.quoteCurrency.uppercase(Locale.ROOT) == "USDT" }
                        val mutableTabs = tabs.toMutableList()
                        list = mutableTabs
                        // Markets missing from the contracts are shown as disabled tabs.
                        if (!hasIrt) {
                            // The appended tab takes the next free index, mutableTabs.size. Worked
                            // case: two USDT contracts give tabs 0 and 1, hasIrt is false so
                            // disabled tab 2 is added, and hasUsdt is true so nothing more is
                            // added. With only IRT contracts, the disabled tab goes after them at
                            // the end.
                            mutableTabs.add(
                                TabItem(
                                    "\u0628\u0627\u0632\u0627\u0631 \u062a\u0648\u0645\u0627\u0646\u06cc",
                                    mutableTabs.size, false
                                )
                            )
                        }
                        // When neither market is present, both disabled tabs are added. For n
                        // contracts the first gets index n and this one n + 1, because size grows
                        // after the first add.
                        if (!hasUsdt) {
                            mutableTabs.add(
                                TabItem(
                                    "\u0628\u0627\u0632\u0627\u0631 \u062a\u062a\u0631\u06cc",
                                    mutableTabs.size, false
                                )
                            )
                        }
                    } else {
                        list = emptyList()
                    }
                    val tabPadding = Bit24ThemeKt.dimens(composer).horizontalPadding
                    // Looked up in viewModel's contract list, not in the tab list. A null or
                    // absent selectedContract yields -1. Disabled tabs are only ever appended, so
                    // a found contract points at the right tab only when both models hold the same
                    // contracts in the same order.
                    val selectedIndex = contracts.indexOf(selectedContract)
                    // The wrapper around onContractSelected is created again only when the check
                    // on the callback returns true or the value read by composer.y() is still
                    // Composer.Companion.b; otherwise the stored instance is reused. The same
                    // reuse rule, with different inputs, guards every callback built in this
                    // class.
                    val callbackChanged = composer.M(onContractSelected)
                    var onTabSelected = composer.y()
                    if (callbackChanged || onTabSelected === Composer.Companion.b) {
                        onTabSelected = ForwardingCallback(4, onContractSelected)
                        composer.r(onTabSelected)
                    }
                    TabRowKt.TabRow(
                        modifier3, 0.0f, tabPadding, false, list, selectedIndex,
                        onTabSelected as Function1<Any?, Unit>, composer, 6, 10
                    )
                    val companion1 = Modifier.Companion
                    val modifier4 = PaddingKt.h(
                        companion1,
                        ConfirmOtpHelpers.spacerThenDimens(
                            companion1, Bit24ThemeKt.dimens(composer).itemSpacing, composer, composer
                        ).horizontalPadding,
                        0.0f, 2
                    )
                    val vertical1 = Arrangement.c
                    val policy1 = ColumnKt.a(vertical1, horizontal, composer, 0)
                    val hashCode1 = composer.l().hashCode()
                    val map1 = composer.o()
                    val modifier5 = ComposedModifierKt.c(composer, modifier4)
                    val nodeFactory1 = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory1)
                    } else {
                        composer.p()
                    }
                    val updateMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, policy1, updateMeasurePolicy)
                    val updateLocalMap = ComposeUiNode.Companion.f
                    Updater.b(composer, map1, updateLocalMap)
                    val updateKeyHash1 = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode1) {
                        NodeUpdate.setCompositeKeyHash(hashCode1, composer, hashCode1, updateKeyHash1)
                    }
                    val updateModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, modifier5, updateModifier)
                    val centerVertically = Alignment.Companion.l
                    // With no selected contract, the price row is skipped but its key is still
                    // recorded. The settlement block below is skipped as well, so only the tabs
                    // and spacers show.
                    if (selectedContract == null) {
                        composer.N(-2046567421)
                        composer.H()
                    } else {
                        composer.N(-2046567420)
                        val modifier6 = SizeKt.f(companion1, 1.0f)
                        val policy2 = RowKt.a(Arrangement.b, centerVertically, composer, 54)
                        val hashCode2 = composer.l().hashCode()
                        val map2 = composer.o()
                        val modifier7 = ComposedModifierKt.c(composer, modifier6)
                        if (composer.j() == null) {
                            ComposablesKt.b()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(nodeFactory1)
                        } else {
                            composer.p()
                        }
                        Updater.b(composer, policy2, updateMeasurePolicy)
                        Updater.b(composer, map2, updateLocalMap)
                        if (composer.f() || composer.y() != hashCode2) {
                            NodeUpdate.setCompositeKeyHash(hashCode2, composer, hashCode2, updateKeyHash1)
                        }
                        Updater.b(composer, modifier7, updateModifier)
                        // A null currentPrice is replaced by "-" before formatting. The price
                        // comes from the scope model, while the currency text beside it comes from
                        // the selected contract.
                        TextKt.Text(
                            null, null,
                            NumbersExtKt.formatNumber(CustomExtKt.orDefault(currentTerms.currentPrice, "-")),
                            Bit24ThemeKt.typography(composer).body, Bit24Theme.colors(composer).textPrimary,
                            null, 0, 0, null, composer, 0, 483
                        )
                        SpacerKt.a(composer, SizeKt.t(companion1, Bit24ThemeKt.dimens(composer).textSpacing))
                        val currency = selectedContract.quoteCurrency.uppercase(Locale.ROOT)
                        TextKt.Text(
                            null, null, currency, Bit24ThemeKt.typography(composer).body,
                            Bit24Theme.colors(composer).textPrimary, null, 0, 0, null, composer, 0, 483
                        )
                        SpacerKt.a(composer, SizeKt.t(companion1, Bit24ThemeKt.dimens(composer).smallSpacing))
                        TextKt.Text(
                            null, null,
                            StringResources_androidKt.b(composer, R.string.current_price_),
                            Bit24ThemeKt.typography(composer).caption, Bit24Theme.colors(composer).textSecondary,
                            null, 0, 0, null, composer, 0, 483
                        )
                        SpacerKt.a(composer, SizeKt.t(companion1, Bit24ThemeKt.dimens(composer).tinySpacing))
                        // The coin icon comes from the controller slot, which was cast to a
                        // non-null Coin at the top even though this row only draws with a selected
                        // contract.
                        val iconUrl = coin.iconUrl
                        val modifier8 = SizeKt.o(companion1, Bit24ThemeKt.dimens(composer).sectionSpacing)
                        Bit24ProAsyncImageKt.Bit24ProAsyncImage(
                            modifier8, null, iconUrl, 0.0f, 0, ContentScale.Companion.c, null, true, 0.0f,
                            null, 0.0f, 0L, null, composer, 12779520, 16218
                        )
                        composer.s()
                        composer.H()
                    }
                    SpacerKt.a(composer, SizeKt.h(companion1, Bit24ThemeKt.dimens(composer).tinySpacing))
                    if (selectedContract == null) {
                        composer.N(-2043858021)
                    } else {
                        composer.N(-2043858020)
                        // The terms block and settlement row need at least one term on the
                        // selected contract. An empty term list takes key -947128339 and adds
                        // nothing but the closing spacer.
                        if (!selectedContract.terms.isEmpty()) {
                            composer.N(-928273209)
                            // The terms content is built with LayoutDirection.Rtl. It receives the
                            // selected contract, the viewModel terms model and the same selection
                            // callback that the tab row uses.
                            CompositionLocalKt.a(
                                CompositionLocalsKt.n.b(LayoutDirection.Rtl),
                                ComposableLambdaKt.c(
                                    1268570608, composer,
                                    TermsContent(selectedContract, termsModel, onContractSelected, 2)
                                ),
                                composer, 56
                            )
                            val modifier6 = SpacerModifiers.spacerThenFillMaxWidth(
                                companion1, Bit24ThemeKt.dimens(composer).itemSpacing, composer, companion1, 1.0f
                            )
                            val policy2 = RowKt.a(Arrangement.b, centerVertically, composer, 54)
                            val hashCode2 = composer.l().hashCode()
                            val map2 = composer.o()
                            val modifier7 = ComposedModifierKt.c(composer, modifier6)
                            if (composer.j() == null) {
                                ComposablesKt.b()
                            }
                            composer.D()
                            if (composer.f()) {
                                composer.E(nodeFactory1)
                            } else {
                                composer.p()
                            }
                            Updater.b(composer, policy2, updateMeasurePolicy)
                            Updater.b(composer, map2, updateLocalMap)
                            if (composer.f() || composer.y() != hashCode2) {
                                NodeUpdate.setCompositeKeyHash(hashCode2, composer, hashCode2, updateKeyHash1)
                            }
                            Updater.b(composer, modifier7, updateModifier)
                            // A null selectedTerm makes the inner argument null, which orDefault
                            // replaces with "-". The outer call uses the same default.
                            val term = termsModel.selectedTerm
                            val settlementTime =
                                CustomExtKt.orDefault(CustomExtKt.orDefault(term?.settlementTime, "-"), "-")
                            val bodyStyle = Bit24ThemeKt.typography(composer).body
                            TextKt.Text(
                                null, null, settlementTime,
                                TextStyle.a(bodyStyle, 0L, 0L, null, null, 0L, null, 0, 1, 0L, null, null, 16711679),
                                Bit24Theme.colors(composer).textPrimary, null, 0, 0, null, composer, 0, 483
                            )
                            SpacerKt.a(composer, SizeKt.t(companion1, Bit24ThemeKt.dimens(composer).smallSpacing))
                            TextKt.Text(
                                null, null,
                                StringResources_androidKt.b(composer, R.string.settlement_time),
                                Bit24ThemeKt.typography(composer).caption, Bit24Theme.colors(composer).textSecondary,
                                null, 0, 0, null, composer, 0, 483
                            )
                            composer.s()
                        } else {
                            composer.N(-947128339)
                        }
                        composer.H()
                    }
                    composer.H()
                    SpacerKt.a(composer, SizeKt.h(companion1, Bit24ThemeKt.dimens(composer).sectionSpacing))
                    composer.s()
                } else {
                    composer.N(1752282338)
                }
            } else {
                composer.N(1752282338)
            }
            composer.H()
            composer.s()
        } else {
            composer.F()
        }
        return Unit
    }

    /**
     * Index 8 body: email entry and confirmation. value must be an ActivateEmailModel or null, and
     * null draws nothing. isCodeSent drives the layout. Before a code is sent, only the title,
     * image, editable field and a get-code button show. Afterwards the field is disabled, an edit
     * item, the code card and a resend timer appear, and the button label changes to confirm the
     * code.
     */
    private fun activateEmailContent(value: Any?, extra: Any?, composerObj: Any?, changedObj: Any?): Any? {
        // All five slots are cast as nullable: viewModel holds the FocusRequester, scope the event
        // callback, sheetState the BringIntoViewRequester, state the FocusManager and controller
        // the keyboard controller.
        val focusRequester = this.viewModel as FocusRequester?
        val onEvent = this.scope as Function1<Any?, Unit>?
        val bringIntoViewRequester = this.sheetState as BringIntoViewRequester?
        val focusManager = this.state as FocusManager?
        val keyboardController = this.controller as SoftwareKeyboardController?
        val model = value as ActivateEmailModel?
        val composer = composerObj as Composer
        // When the bits worth 2 and 4 (mask 6) are both clear, one of them is filled in from the
        // model. If the bit worth 8 is clear, composer.M(model) is asked, otherwise
        // composer.A(model); a true answer adds 4 and a false one adds 2. Worked: changed = 0
        // becomes 4 or 2, changed = 8 becomes 12 or 10, and changed = 6 is left as is.
        var changed = changedObj as Int
        if ((changed and 6) == 0) {
            changed = changed or
                (if (if ((changed and 8) == 0) composer.M(model) else composer.A(model)) 4 else 2)
        }
        // Worked: changed = 4 gives (4 and 0x83) = 0, which is not 130, so the second argument is
        // true. changed = 130 (128 + 2) matches and makes it false, which sends control to the
        // final else.
        if (composer.q(changed and 1, (changed and 0x83) != 130)) {
            if (model == null) {
                composer.N(-911386860)
            } else {
                val codeSent = model.isCodeSent
                composer.N(-911386859)
                val companion = Modifier.Companion
                val fillMaxSize = SizeKt.c
                companion.d1(fillMaxSize)
                val policy = BoxKt.d(Alignment.Companion.b, false)
                val hashCode = composer.l().hashCode()
                val map = composer.o()
                val modifier1 = ComposedModifierKt.c(composer, fillMaxSize)
                val nodeFactory = ComposeUiNode.Companion.b
                if (composer.j() == null) {
                    ComposablesKt.b()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(nodeFactory)
                } else {
                    composer.p()
                }
                val updateMeasurePolicy = ComposeUiNode.Companion.g
                Updater.b(composer, policy, updateMeasurePolicy)
                val updateLocalMap = ComposeUiNode.Companion.f
                Updater.b(composer, map, updateLocalMap)
                val updateKeyHash = ComposeUiNode.Companion.j
                if (composer.f() || composer.y() != hashCode) {
                    NodeUpdate.setCompositeKeyHash(hashCode, composer, hashCode, updateKeyHash)
                }
                val updateModifier = ComposeUiNode.Companion.d
                Updater.b(composer, modifier1, updateModifier)
                // The inner column is wrapped by ScrollKt.c with a state from ScrollKt.b. The
                // button column further down is a separate child of the same Box, so it sits
                // outside that wrapper.
                val modifier2 = ScrollKt.c(
                    PaddingKt.j(
                        SizeKt.f(companion, 1.0f), 0.0f, 0.0f, 0.0f,
                        Bit24ThemeKt.dimens(composer).bottomPadding, 7
                    ),
                    ScrollKt.b(composer), false, true
                )
                val vertical = Arrangement.c
                val horizontal = Alignment.Companion.n
                val policy1 = ColumnKt.a(vertical, horizontal, composer, 0)
                val hashCode1 = composer.l().hashCode()
                val map1 = composer.o()
                val modifier3 = ComposedModifierKt.c(composer, modifier2)
                if (composer.j() == null) {
                    ComposablesKt.b()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(nodeFactory)
                } else {
                    composer.p()
                }
                Updater.b(composer, policy1, updateMeasurePolicy)
                Updater.b(composer, map1, updateLocalMap)
                if (composer.f() || composer.y() != hashCode1) {
                    NodeUpdate.setCompositeKeyHash(hashCode1, composer, hashCode1, updateKeyHash)
                }
                Updater.b(composer, modifier3, updateModifier)
                SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).smallSpacing))
                // isChangingEmail picks between the new-email and the first-email title strings
                // and has no other effect in this body.
                val title = StringResources_androidKt.b(
                    composer,
                    if (model.isChangingEmail) R.string.addAndConfirmNewEmail else R.string.addAndConfirmEmail
                )
                val titleStyle = Bit24ThemeKt.typography(composer).title
                val columnScope = ColumnScopeInstance.a
                val centerHorizontally = Alignment.Companion.o
                Bit24ProTextKt.Bit24ProText(
                    columnScope.a(companion, centerHorizontally), title, titleStyle, 0L, null, false, 0, 0, null,
                    composer, 0, 504
                )
                SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).smallSpacing))
                Bit24ProImageKt.Bit24ProImage(
                    SizeKt.o(columnScope.a(companion, centerHorizontally), Bit24ThemeKt.dimens(composer).illustrationSize),
                    R.drawable.ic_email, null, null, null, composer, 0, 28
                )
                SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).itemSpacing))
                // The FocusRequester held in the viewModel slot is attached to the email field's
                // modifier.
                val modifier4 = PaddingKt.h(
                    FocusRequesterModifierKt.a(companion, focusRequester),
                    Bit24ThemeKt.dimens(composer).horizontalPadding, 0.0f, 2
                )
                val email = model.email
                val properties = Bit24ProNewTextFieldKt.textFieldProperties(TextFieldSize.Medium, composer)
                val emailInfo = model.emailInfo
                // Once the code is sent, the field gets ViewState.Disabled; changes after that
                // point go through the edit item shown with the sent code.
                val fieldState: ViewState = if (codeSent) ViewState.Disabled else ViewState.Content
                val hint: Int? = R.string.enterEmail
                // Text changes are forwarded through a ForwardingCallback around onEvent. It is
                // rebuilt under the reuse rule described for the tab callback, keyed on onEvent.
                val eventChanged = composer.M(onEvent)
                var onValueChange = composer.y()
                val empty = Composer.Companion.b
                if (eventChanged || onValueChange === empty) {
                    onValueChange = ForwardingCallback(22, onEvent)
                    composer.r(onValueChange)
                }
                Bit24ProNewTextFieldKt.Bit24ProNewTextField(
                    modifier4, email, null, 0L, hint, null, null, null, null, properties, null, emailInfo,
                    false, null, null, 0, 6, null, 0, 0, fieldState, false, null, null, null, null, false, 0, 0L, null,
                    null, false, 0, null, 0L, null, null, 0L, false, null, null, null, 0L, 0L, 0L, null, false, 0,
                    null, null, false, null, false, false, false, 0, 0, onValueChange as Function1<Any?, Unit>, null,
                    composer, 0, 1572864, 0, 0, 0, 0, 2146366956, 402653183
                )
                if (codeSent) {
                    composer.N(258350082)
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).fieldSpacing))
                    val modifier5 = PaddingKt.h(
                        columnScope.a(companion, Alignment.Companion.p),
                        Bit24ThemeKt.dimens(composer).horizontalPadding, 0.0f, 2
                    )
                    val transparent = Color.h
                    // The edit and resend actions are separate HomeComponentAction wrappers around
                    // onEvent. They differ only in their first argument, 27 versus 28, and each is
                    // rebuilt when the onEvent check is true.
                    val editChanged = composer.M(onEvent)
                    var onEdit = composer.y()
                    if (editChanged || onEdit === empty) {
                        onEdit = HomeComponentAction(27, onEvent)
                        composer.r(onEdit)
                    }
                    Bit24ProClickableItemKt.Bit24ProClickableItem(
                        modifier5, null, 0.0f, 0L, 0L, 0L, 0L, transparent, false, null, false, false,
                        null, onEdit as Function0<Unit>, `ComposableSingletons$ActivateEmailScreenKt`.a, composer,
                        100663296, 196608, 16126
                    )
                    val modifier6 = PaddingKt.h(
                        companion,
                        ConfirmOtpHelpers.spacerThenDimens(
                            companion, Bit24ThemeKt.dimens(composer).cardSpacing, composer, composer
                        ).horizontalPadding,
                        0.0f, 2
                    )
                    // The card takes its elevation value from tinySpacing and its colours from the
                    // surface colour. Its content gets the model, the BringIntoViewRequester from
                    // sheetState, and onEvent.
                    val elevation = CardDefaults.b(Bit24ThemeKt.dimens(composer).tinySpacing, 62)
                    CardKt.a(
                        modifier6, null, CardDefaults.a(Bit24Theme.colors(composer).surface, composer), elevation, null,
                        ComposableLambdaKt.c(
                            183641728, composer, EmailCardContent(model, bringIntoViewRequester, onEvent, 28)
                        ),
                        composer, 196608, 18
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).horizontalPadding))
                    val modifier7 = columnScope.a(companion, centerHorizontally)
                    // The timer shows model.timerState and uses the second HomeComponentAction as
                    // its action.
                    val timerState = model.timerState
                    val timerChanged = composer.M(onEvent)
                    var onResend = composer.y()
                    if (timerChanged || onResend === empty) {
                        onResend = HomeComponentAction(28, onEvent)
                        composer.r(onResend)
                    }
                    Bit24ProTimerItemKt.Bit24ProTimerItem(modifier7, timerState, onResend as Function0<Unit>, composer, 0, 0)
                    ConfirmOtpHelpers.verticalSpacer(companion, Bit24ThemeKt.dimens(composer).horizontalPadding, composer)
                    composer.H()
                } else {
                    composer.N(250346223)
                    composer.H()
                }
                // Closes the inner column. The next column is a second child of the same Box,
                // placed through BoxScopeInstance with Alignment.Companion.i.
                composer.s()
                val modifier5 = SizeKt.f(companion, 1.0f)
                val bottomCenter = Alignment.Companion.i
                val modifier6 = BoxScopeInstance.a.g(modifier5, bottomCenter)
                val policy2 = ColumnKt.a(vertical, horizontal, composer, 0)
                val hashCode2 = composer.l().hashCode()
                val map2 = composer.o()
                val modifier7 = ComposedModifierKt.c(composer, modifier6)
                if (composer.j() == null) {
                    ComposablesKt.b()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(nodeFactory)
                } else {
                    composer.p()
                }
                Updater.b(composer, policy2, updateMeasurePolicy)
                Updater.b(composer, map2, updateLocalMap)
                if (composer.f() || composer.y() != hashCode2) {
                    NodeUpdate.setCompositeKeyHash(hashCode2, composer, hashCode2, updateKeyHash)
                }
                Updater.b(composer, modifier7, updateModifier)
                val modifier8 = PaddingKt.h(
                    SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).buttonHorizontalPadding, 0.0f, 2
                )
                // The button label follows isCodeSent; its state comes from model.buttonState.
                val buttonText = if (codeSent) R.string.confirmCode else R.string.getCode
                val size = ButtonSize.Large
                val buttonState = model.buttonState
                val contentColor = Bit24Theme.colors(composer).onPrimary
                val buttonTextRes: Int? = buttonText
                // Worked: changed = 4 gives (4 and 0xe) = 4, so the model counts as changed.
                // changed = 2 gives 2, so it counts only when the bit worth 8 is set and
                // composer.A(model) returns true, as with changed = 10.
                val modelChanged = (changed and 0xe) == 4 || ((changed and 8) != 0 && composer.A(model))
                // The click action is rebuilt when the model test or any check on onEvent,
                // focusManager or keyboardController is true.
                val anyChanged = composer.M(onEvent) or modelChanged or composer.A(focusManager) or
                    composer.M(keyboardController)
                var onClick = composer.y()
                if (anyChanged || onClick === empty) {
                    // The click action captures the model together with onEvent, focusManager and
                    // keyboardController. Including the model bit in the rebuild test keeps the
                    // captured model current.
                    val action = androidx.compose.animation.core.e(5, model, onEvent, focusManager, keyboardController)
                    composer.r(action)
                    onClick = action
                }
                Bit24ProNewButtonKt.Bit24ProNewButton(
                    modifier8, null, size, null, null, null, null, null, null, 0L, buttonTextRes, null, 0.0f,
                    null, 0L, 0L, false, false, buttonState, null, contentColor, null, onClick as Function0<Unit>,
                    composer, 0, 0, 0, 5765114
                )
                SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).largeSpacing))
                composer.s()
                composer.s()
            }
            composer.H()
        } else {
            composer.F()
        }
        return Unit
    }

    /**
     * Index 12 body, built by the last constructor: a lazy list with a surface background, shaped
     * by RoundedCornerShapeKt.c with mediumSpacing for its first two corner arguments and zero for
     * the other two. value is the BotWalletHistoryUiModel; null takes key -1784740359 and draws
     * nothing. changedObj is not read and there is no bit test.
     */
    private fun botWalletHistoryContent(value: Any?, extra: Any?, composerObj: Any?, changedObj: Any?): Any? {
        val scope = this.scope as CoroutineScope?
        val sheet = this.sheetState as BottomSheetState?
        val secondSheet = this.viewModel as BottomSheetState?
        val thirdSheet = this.state as BottomSheetState?
        val historyViewModel = this.controller as BotWalletHistoryViewModel?
        val model = value as BotWalletHistoryUiModel?
        val composer = composerObj as Composer
        if (model == null) {
            composer.N(-1784740359)
            composer.H()
        } else {
            composer.N(-1784740358)
            val companion = Modifier.Companion
            val fillMaxSize = SizeKt.c
            companion.d1(fillMaxSize)
            val modifier1 = BackgroundKt.b(
                ClipKt.a(
                    fillMaxSize,
                    RoundedCornerShapeKt.c(
                        Bit24ThemeKt.dimens(composer).mediumSpacing, Bit24ThemeKt.dimens(composer).mediumSpacing,
                        0.0f, 0.0f, 12
                    )
                ),
                Bit24Theme.colors(composer).surface, RectangleShapeKt.a
            )
            // The rebuild test covers the model, scope, all three sheet states and the history
            // view model. The list lambda is replaced whenever any of those checks is true.
            val changed = composer.A(model) or composer.A(scope) or composer.M(sheet) or composer.M(secondSheet) or
                composer.M(thirdSheet) or composer.A(model) or composer.A(historyViewModel)
            var content = composer.y()
            if (changed || content === Composer.Companion.b) {
                val listContent = androidx.navigation.compose.g_2(
                    model, model, scope, sheet, secondSheet, thirdSheet, historyViewModel, 5
                )
                composer.r(listContent)
                content = listContent
            }
            LazyDslKt.a(modifier1, null, null, null, null, null, false, null, content as Function1<Any?, Unit>, composer, 0, 510)
            composer.H()
        }
        return Unit
    }

    /**
     * Index 13 body: calls Bit24ProBottomSheet three times, once per sheet-state slot, each with
     * DepositSheetContent bound to the same model, scope and view model. The last argument to the
     * content runs 2, 0, 1 across the first, second and third sheets. Spot and withdraw use 0, 1,
     * 2, and transfer uses 2, 0, 1, so copying one body over another changes which content goes
     * with which sheet. A null model calls no sheet.
     */
    private fun depositHistorySheets(value: Any?, extra: Any?, composerObj: Any?, changedObj: Any?): Any? {
        val sheet = this.sheetState as BottomSheetState?
        val secondSheet = this.viewModel as BottomSheetState?
        val thirdSheet = this.state as BottomSheetState?
        val scope = this.scope as CoroutineScope?
        val historyViewModel = this.controller as DepositHistoryTabViewModel?
        val model = value as DepositHistoryTabUiModel?
        val composer = composerObj as Composer
        if (model == null) {
            composer.N(-2109363914)
            composer.H()
        } else {
            composer.N(-2109363913)
            val content = ComposableLambdaKt.c(
                -1807236140, composer, DepositSheetContent(model, scope, sheet, historyViewModel, 2)
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, sheet, null, false, 0L, null, 0.0f, false, null, content, composer, 805306368, 509
            )
            val content1 = ComposableLambdaKt.c(
                -643292149, composer, DepositSheetContent(model, scope, secondSheet, historyViewModel, 0)
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, secondSheet, null, false, 0L, null, 0.0f, false, null, content1, composer, 805306368, 509
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, thirdSheet, null, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(
                    -2051502900, composer, DepositSheetContent(model, scope, thirdSheet, historyViewModel, 1)
                ),
                composer, 805306368, 509
            )
            composer.H()
        }
        return Unit
    }

    /**
     * Index 14 body, the same shape as index 13 but with SpotSheetContent; here the last argument
     * runs 0, 1, 2 across the three sheets.
     */
    private fun spotHistorySheets(value: Any?, extra: Any?, composerObj: Any?, changedObj: Any?): Any? {
        val sheet = this.sheetState as BottomSheetState?
        val secondSheet = this.viewModel as BottomSheetState?
        val thirdSheet = this.state as BottomSheetState?
        val scope = this.scope as CoroutineScope?
        val historyViewModel = this.controller as SpotHistoryTabViewModel?
        val model = value as SpotHistoryTabUiModel?
        val composer = composerObj as Composer
        if (model == null) {
            composer.N(-1536024363)
            composer.H()
        } else {
            composer.N(-1536024362)
            val content = ComposableLambdaKt.c(
                -1366558128, composer, SpotSheetContent(model, scope, sheet, historyViewModel, 0)
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, sheet, null, false, 0L, null, 0.0f, false, null, content, composer, 805306368, 509
            )
            val content1 = ComposableLambdaKt.c(
                -910308793, composer, SpotSheetContent(model, scope, secondSheet, historyViewModel, 1)
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, secondSheet, null, false, 0L, null, 0.0f, false, null, content1, composer, 805306368, 509
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, thirdSheet, null, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(
                    -1368944312, composer, SpotSheetContent(model, scope, thirdSheet, historyViewModel, 2)
                ),
                composer, 805306368, 509
            )
            composer.H()
        }
        return Unit
    }

    /**
     * Index 15 body: TransferSheetContent, with the last argument running 2, 0, 1 like the deposit
     * body.
     */
    private fun transferHistorySheets(value: Any?, extra: Any?, composerObj: Any?, changedObj: Any?): Any? {
        val sheet = this.sheetState as BottomSheetState?
        val secondSheet = this.viewModel as BottomSheetState?
        val thirdSheet = this.state as BottomSheetState?
        val scope = this.scope as CoroutineScope?
        val historyViewModel = this.controller as TransferHistoryTabViewModel?
        val model = value as TransferHistoryTabUiModel?
        val composer = composerObj as Composer
        if (model == null) {
            composer.N(-1915854017)
            composer.H()
        } else {
            composer.N(-1915854016)
            val content = ComposableLambdaKt.c(
                1687738508, composer, TransferSheetContent(model, scope, sheet, historyViewModel, 2)
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, sheet, null, false, 0L, null, 0.0f, false, null, content, composer, 805306368, 509
            )
            val content1 = ComposableLambdaKt.c(
                -710413437, composer, TransferSheetContent(model, scope, secondSheet, historyViewModel, 0)
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, secondSheet, null, false, 0L, null, 0.0f, false, null, content1, composer, 805306368, 509
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, thirdSheet, null, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(
                    -1621293180, composer, TransferSheetContent(model, scope, thirdSheet, historyViewModel, 1)
                ),
                composer, 805306368, 509
            )
            composer.H()
        }
        return Unit
    }

    /**
     * Index 16 body: WithdrawSheetContent, with the last argument running 0, 1, 2 like the spot
     * body.
     */
    private fun withdrawHistorySheets(value: Any?, extra: Any?, composerObj: Any?, changedObj: Any?): Any? {
        val sheet = this.sheetState as BottomSheetState?
        val secondSheet = this.viewModel as BottomSheetState?
        val thirdSheet = this.state as BottomSheetState?
        val scope = this.scope as CoroutineScope?
        val historyViewModel = this.controller as WithdrawHistoryTabViewModel?
        val model = value as WithdrawHistoryTabUiModel?
        val composer = composerObj as Composer
        if (model == null) {
            composer.N(423778836)
            composer.H()
        } else {
            composer.N(423778837)
            val content = ComposableLambdaKt.c(
                1726562903, composer, WithdrawSheetContent(model, scope, sheet, historyViewModel, 0)
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, sheet, null, false, 0L, null, 0.0f, false, null, content, composer, 805306368, 509
            )
            val content1 = ComposableLambdaKt.c(
                2108454656, composer, WithdrawSheetContent(model, scope, secondSheet, historyViewModel, 1)
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, secondSheet, null, false, 0L, null, 0.0f, false, null, content1, composer, 805306368, 509
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, thirdSheet, null, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(
                    -378238881, composer, WithdrawSheetContent(model, scope, thirdSheet, historyViewModel, 2)
                ),
                composer, 805306368, 509
            )
            composer.H()
        }
        return Unit
    }

    /**
     * Index 17 body. The first sheet shows the positions filter. The second and third sheets show
     * PositionsSheetContent with scope and view model in swapped argument order, which selects
     * different constructors of that class. A null model calls no sheet.
     */
    private fun marginPositionsHistorySheets(value: Any?, extra: Any?, composerObj: Any?, changedObj: Any?): Any? {
        val sheet = this.sheetState as BottomSheetState?
        val secondSheet = this.viewModel as BottomSheetState?
        val thirdSheet = this.state as BottomSheetState?
        val scope = this.scope as CoroutineScope?
        val positionsViewModel = this.controller as MarginPositionsHistoryViewModel?
        val model = value as MarginPositionsHistoryTabUiModel?
        val composer = composerObj as Composer
        if (model == null) {
            composer.N(203232439)
            composer.H()
        } else {
            composer.N(203232440)
            // The filter's action, built from scope and the first sheet, is stored on the first
            // pass and reused on every later pass; no check on scope or sheet precedes it.
            var sheetAction = composer.y()
            if (sheetAction === Composer.Companion.b) {
                sheetAction = PositionsSheetAction(0, scope, sheet)
                composer.r(sheetAction)
            }
            val function = sheetAction as Function0<Unit>
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, sheet, null, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(1514985074, composer, PositionsFilterContent(model, positionsViewModel, function, 1)),
                composer, 805306368, 509
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, secondSheet, null, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(260479657, composer, PositionsSheetContent(model, scope, positionsViewModel, secondSheet)),
                composer, 805306368, 509
            )
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null, thirdSheet, null, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(-6570134, composer, PositionsSheetContent(model, positionsViewModel, scope, thirdSheet)),
                composer, 805306368, 509
            )
            composer.H()
        }
        return Unit
    }

    /**
     * Dispatches on index. Branches 7, 8 and 12 to 17 delegate to the private bodies above, and
     * the rest are inline. Branches 1 and 18 do not return inside the when and fall through to the
     * final return; every path yields Unit.
     */
    override fun invoke(value: Any?, extra: Any?, composerObj: Any?, changedObj: Any?): Any? {
        when (index) {
            // Index 0 body: a column with market info, two expandable info panels, a divider, the
            // create/ranking tab switch and the chosen tab's content. viewModel is cast non-null.
            // state must hold a MutableState<Boolean> for expansion and controller a MutableState
            // of the tab type, and both are cast without a null allowance.
            0 -> {
                val viewModel = this.viewModel as CreateMartingaleViewModel
                val scope = this.scope as CoroutineScope?
                val sheetState = this.sheetState as BottomSheetState?
                val expandedState = this.state as MutableState<Boolean>
                val tabState = this.controller as MutableState<CreateAndRankingTabType>
                val model = value as CreateMartingaleUiModel?
                val composer = composerObj as Composer
                if (model == null) {
                    composer.N(-195347378)
                } else {
                    composer.N(-195347377)
                    val companion = Modifier.Companion
                    val vertical = Arrangement.c
                    val policy = ColumnKt.a(vertical, Alignment.Companion.n, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier = ComposedModifierKt.c(composer, companion)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val updateKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        NodeUpdate.setCompositeKeyHash(hashCode, composer, hashCode, updateKeyHash)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.d)
                    val modifier1 = PaddingKt.h(companion, Bit24ThemeKt.dimens(composer).horizontalPadding, 0.0f, 2)
                    // The loading flag comes from viewModel.currentStickyState(), not from the ui
                    // model.
                    val isLoading = viewModel.currentStickyState() is StickyState.Loading
                    val marketSymbol = model.marketSymbol
                    val marketPrice = model.marketPrice
                    val marketChange = model.marketChange
                    val isExpanded = expandedState.value
                    val marketIcon = model.marketIcon
                    // The expand toggle is built once from expandedState and reused without a
                    // change check. Both animated panels below read expandedState.value, so this
                    // toggle and those panels share one state.
                    var onToggle = composer.y()
                    val empty = Composer.Companion.b
                    if (onToggle === empty) {
                        onToggle = androidx.compose.foundation.text.contextmenu.provider.d_2(expandedState, 6)
                        composer.r(onToggle)
                    }
                    val function = onToggle as Function0<Unit>
                    // ShowSheetAction(scope, sheetState, 0) is rebuilt when either the scope check
                    // or the sheet-state check is true.
                    val sheetChanged = composer.A(scope) or composer.M(sheetState)
                    var onOpenSheet = composer.y()
                    if (sheetChanged || onOpenSheet === empty) {
                        onOpenSheet = ShowSheetAction(scope, sheetState, 0)
                        composer.r(onOpenSheet)
                    }
                    BotMarketInfoKt.BotMarketInfo(
                        modifier1, isLoading, marketSymbol, marketPrice, marketChange, marketIcon, isExpanded, function,
                        onOpenSheet as Function0<Unit>, composer, 12582912
                    )
                    // Both panels use the same expandedState.value, so they are shown or hidden
                    // together. The second panel also takes the dark-mode flag read from
                    // Bit24ThemeKt.LocalDarkMode.
                    VerticalAnimatedVisibilityKt.VerticalAnimatedVisibility(
                        null, expandedState.value,
                        ComposableLambdaKt.c(-253424878, composer, MarketInfoContent(model, 7)), composer, 384
                    )
                    val isDark = (composer.k(Bit24ThemeKt.LocalDarkMode) as DarkMode).isDark
                    VerticalAnimatedVisibilityKt.VerticalAnimatedVisibility(
                        null, expandedState.value,
                        ComposableLambdaKt.c(1898813193, composer, InfinityGridInfoContent(model, isDark, 1)),
                        composer, 384
                    )
                    DividerKt.a(
                        SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).dividerThickness,
                        Bit24Theme.colors(composer).divider, composer, 6, 0
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).itemSpacing))
                    // The tab switch shows tabState.value and gets an action built once from
                    // tabState. The branches below read tabState.value again to pick the content.
                    val selectedTab = tabState.value
                    var onTabSelected = composer.y()
                    if (onTabSelected === empty) {
                        onTabSelected = androidx.compose.foundation.text.contextmenu.provider.c(tabState, 1)
                        composer.r(onTabSelected)
                    }
                    CreateAndRankingTabKt.CreateAndRankingTab(selectedTab, onTabSelected as Function1<Any?, Unit>, composer, 48)
                    // PROFITABLE_BOTS shows the Martingale ranking when model.isRankingEnabled is
                    // true and a disabled notice otherwise. CREATE_BOTS shows the create list. Any
                    // other tab value draws nothing beneath the tabs.
                    if (tabState.value == CreateAndRankingTabType.PROFITABLE_BOTS) {
                        composer.N(-736533403)
                        if (model.isRankingEnabled) {
                            composer.N(-736496885)
                            // The ranking's item action captures both viewModel and tabState, but
                            // it is rebuilt only when the view model check is true.
                            val viewModelChanged = composer.A(viewModel)
                            var onItemSelected = composer.y()
                            if (viewModelChanged || onItemSelected === empty) {
                                onItemSelected = RankingItemSelectedAction(viewModel, tabState)
                                composer.r(onItemSelected)
                            }
                            MartingaleRankingTabScreenKt.MartingaleRankingTabScreen(
                                false, false, onItemSelected as Function2<Any?, Any?, Unit>, null, composer, 6, 10
                            )
                            composer.H()
                        } else {
                            composer.N(-735846009)
                            val modifier2 = PaddingKt.h(
                                ColumnScopeInstance.a.b(companion, 1.0f, true),
                                Bit24ThemeKt.dimens(composer).largeSpacing, 0.0f, 2
                            )
                            // The disabled notice gets a second action built once from tabState
                            // with argument 5; it has no change check.
                            var onShowCreate = composer.y()
                            if (onShowCreate === empty) {
                                onShowCreate = androidx.compose.foundation.text.contextmenu.provider.d_2(tabState, 5)
                                composer.r(onShowCreate)
                            }
                            BotRankingIsDisableComponentKt.BotRankingIsDisableComponent(
                                modifier2, onShowCreate as Function0<Unit>, composer, 48
                            )
                            composer.H()
                        }
                        composer.H()
                    } else {
                        if (tabState.value == CreateAndRankingTabType.CREATE_BOTS) {
                            composer.N(-735301184)
                            // The create list captures both model and viewModel and is rebuilt
                            // when either check is true, so each new ui model reaches the list.
                            val contentChanged = composer.A(model) or composer.A(viewModel)
                            var listContent = composer.y()
                            if (contentChanged || listContent === empty) {
                                listContent = CreateBotListContent(0, viewModel, model)
                                composer.r(listContent)
                            }
                            LazyDslKt.a(
                                null, null, null, null, null, null, false, null, listContent as Function1<Any?, Unit>,
                                composer, 0, 511
                            )
                        } else {
                            composer.N(-744363941)
                        }
                        composer.H()
                    }
                    composer.s()
                }
                composer.H()
                return Unit
            }

            // Index 1 body: a bot-created dialog plus the bot bottom sheet. The dialog appears
            // only when the model is non-null and isBotCreated is true. Bit24ProBottomSheet is
            // called on every pass, whatever the model.
            1 -> {
                val sheetState = this.sheetState as BottomSheetState?
                val viewModel = this.viewModel as CreateMartingaleViewModel?
                val controller = this.controller as NavHostController?
                val scope = this.scope as CoroutineScope?
                val state = this.state as MutableState<*>?
                val model = value as CreateMartingaleUiModel?
                val composer = composerObj as Composer
                // isBotCreated is null whenever the model is null, which takes the -1419605530 key
                // path.
                val isBotCreated: Boolean? = model?.isBotCreated
                if (isBotCreated == null) {
                    composer.N(-1419605530)
                } else {
                    composer.N(-1419605529)
                    if (isBotCreated) {
                        composer.N(124642576)
                        val type = BotType.MARTINGALE
                        val viewModelChanged = composer.A(viewModel)
                        var onDismiss = composer.y()
                        // The dismiss action wraps viewModel and is rebuilt when the view model
                        // check is true.
                        if (viewModelChanged || onDismiss === Composer.Companion.b) {
                            onDismiss = DialogDismissAction(viewModel, 0)
                            composer.r(onDismiss)
                        }
                        BotSuccessfullyCreatedDialogKt.BotSuccessfullyCreatedDialog(type, onDismiss as Function0<Unit>, composer, 6)
                    } else {
                        composer.N(115035056)
                    }
                    composer.H()
                }
                composer.H()
                // The sheet content receives the navigation controller, scope, sheet state, view
                // model and the MutableState from the state slot.
                Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                    null, sheetState, null, false, 0L, null, 0.0f, false, null,
                    ComposableLambdaKt.c(-898676527, composer, BotSheetContent(controller, scope, sheetState, viewModel, state, 1)),
                    composer, 805306368, 509
                )
            }

            // Indexes 2 to 5 share one shape, built by the constructor that stores the second and
            // third sheets in state and controller. The first sheet is called even when the model
            // is null, and its content receives that null model. The second and third sheets are
            // added only for a non-null model. The first content class takes (model, view model,
            // scope, sheet); the other two take a different order plus a trailing 1 or 2.
            2 -> {
                val sheet = this.sheetState as BottomSheetState?
                val rankingViewModel = this.viewModel as InfinityGridRankingTabViewModel?
                val scope = this.scope as CoroutineScope?
                val secondSheet = this.state as BottomSheetState?
                val thirdSheet = this.controller as BottomSheetState?
                val model = value as InfinityGridRankingTabUiModel?
                val composer = composerObj as Composer
                Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                    null, sheet, null, false, 0L, null, 0.0f, false, null,
                    ComposableLambdaKt.c(1918644043, composer, InfinityGridSheetContent(model, rankingViewModel, scope, sheet)),
                    composer, 805306368, 509
                )
                if (model == null) {
                    composer.N(1417219961)
                } else {
                    composer.N(1417219962)
                    val content = ComposableLambdaKt.c(
                        -1460256184, composer, InfinityGridSheetContent(model, scope, secondSheet, rankingViewModel, 1)
                    )
                    Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                        null, secondSheet, null, false, 0L, null, 0.0f, false, null, content, composer, 805306368, 509
                    )
                    Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                        null, thirdSheet, null, false, 0L, null, 0.0f, false, null,
                        ComposableLambdaKt.c(
                            555781425, composer, InfinityGridSheetContent(model, scope, thirdSheet, rankingViewModel, 2)
                        ),
                        composer, 805306368, 509
                    )
                }
                composer.H()
                return Unit
            }

            // Same shape as index 2, with the Martingale ranking types.
            3 -> {
                val sheet = this.sheetState as BottomSheetState?
                val rankingViewModel = this.viewModel as MartingaleRankingTabViewModel?
                val scope = this.scope as CoroutineScope?
                val secondSheet = this.state as BottomSheetState?
                val thirdSheet = this.controller as BottomSheetState?
                val model = value as MartingaleRankingTabUiModel?
                val composer = composerObj as Composer
                Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                    null, sheet, null, false, 0L, null, 0.0f, false, null,
                    ComposableLambdaKt.c(-1155235262, composer, MartingaleSheetContent(model, rankingViewModel, scope, sheet)),
                    composer, 805306368, 509
                )
                if (model == null) {
                    composer.N(-1942503572)
                } else {
                    composer.N(-1942503571)
                    val content = ComposableLambdaKt.c(
                        -841690651, composer, MartingaleSheetContent(model, scope, secondSheet, rankingViewModel, 1)
                    )
                    Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                        null, secondSheet, null, false, 0L, null, 0.0f, false, null, content, composer, 805306368, 509
                    )
                    Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                        null, thirdSheet, null, false, 0L, null, 0.0f, false, null,
                        ComposableLambdaKt.c(
                            1016987740, composer, MartingaleSheetContent(model, scope, thirdSheet, rankingViewModel, 2)
                        ),
                        composer, 805306368, 509
                    )
                }
                composer.H()
                return Unit
            }

            // Same shape as index 2, with the smart-rebalance ranking types.
            4 -> {
                val sheet = this.sheetState as BottomSheetState?
                val rankingViewModel = this.viewModel as SmartRebalanceRankingTabViewModel?
                val scope = this.scope as CoroutineScope?
                val secondSheet = this.state as BottomSheetState?
                val thirdSheet = this.controller as BottomSheetState?
                val model = value as SmartRebalanceRankingTabUiModel?
                val composer = composerObj as Composer
                Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                    null, sheet, null, false, 0L, null, 0.0f, false, null,
                    ComposableLambdaKt.c(2015855477, composer, SmartRebalanceSheetContent(model, rankingViewModel, scope, sheet)),
                    composer, 805306368, 509
                )
                if (model == null) {
                    composer.N(1517540809)
                } else {
                    composer.N(1517540810)
                    val content = ComposableLambdaKt.c(
                        1106391652, composer, SmartRebalanceSheetContent(model, scope, secondSheet, rankingViewModel, 1)
                    )
                    Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                        null, secondSheet, null, false, 0L, null, 0.0f, false, null, content, composer, 805306368, 509
                    )
                    Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                        null, thirdSheet, null, false, 0L, null, 0.0f, false, null,
                        ComposableLambdaKt.c(
                            -1069652019, composer, SmartRebalanceSheetContent(model, scope, thirdSheet, rankingViewModel, 2)
                        ),
                        composer, 805306368, 509
                    )
                }
                composer.H()
                return Unit
            }

            // Same shape as index 2, with the spot-grid ranking types.
            5 -> {
                val sheet = this.sheetState as BottomSheetState?
                val rankingViewModel = this.viewModel as SpotGridRankingTabViewModel?
                val scope = this.scope as CoroutineScope?
                val secondSheet = this.state as BottomSheetState?
                val thirdSheet = this.controller as BottomSheetState?
                val model = value as SpotGridRankingTabUiModel?
                val composer = composerObj as Composer
                Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                    null, sheet, null, false, 0L, null, 0.0f, false, null,
                    ComposableLambdaKt.c(1575702309, composer, SpotGridSheetContent(model, rankingViewModel, scope, sheet)),
                    composer, 805306368, 509
                )
                if (model == null) {
                    composer.N(993412075)
                } else {
                    composer.N(993412076)
                    val content = ComposableLambdaKt.c(
                        -878431492, composer, SpotGridSheetContent(model, scope, secondSheet, rankingViewModel, 1)
                    )
                    Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                        null, secondSheet, null, false, 0L, null, 0.0f, false, null, content, composer, 805306368, 509
                    )
                    Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                        null, thirdSheet, null, false, 0L, null, 0.0f, false, null,
                        ComposableLambdaKt.c(
                            -857249563, composer, SpotGridSheetContent(model, scope, thirdSheet, rankingViewModel, 2)
                        ),
                        composer, 805306368, 509
                    )
                }
                composer.H()
                return Unit
            }

            // Index 6 body: coin-pair chooser content. viewModel holds the Modifier, scope the
            // chooser view model, sheetState the selection callback, state the dismiss action and
            // controller the close action, and all may be null. A null model draws nothing.
            6 -> {
                val modifier = this.viewModel as Modifier?
                val chooserViewModel = this.scope as CoinsPairChooserViewModel?
                val onSelect = this.sheetState as Function1<Any?, Unit>?
                val onDismiss = this.state as Function0<Unit>?
                val onClose = this.controller as Function0<Unit>?
                val model = value as CoinsPairChooserUiModel?
                val composer = composerObj as Composer
                // Same bit filling as in the email body: when the bits worth 2 and 4 are clear, 4
                // is added if the model check is true and 2 otherwise. The body runs unless
                // (changed and 0x83) equals 130.
                var changed = changedObj as Int
                if ((changed and 6) == 0) {
                    changed = changed or
                        (if (if ((changed and 8) == 0) composer.M(model) else composer.A(model)) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 0x83) != 130)) {
                    if (model == null) {
                        composer.N(-2119331064)
                    } else {
                        composer.N(-2119331063)
                        // The query and refresh actions both wrap the chooser view model with
                        // argument 0 and are rebuilt when its check is true.
                        val queryChanged = composer.A(chooserViewModel)
                        var onQuery = composer.y()
                        val empty = Composer.Companion.b
                        if (queryChanged || onQuery === empty) {
                            onQuery = CoinsPairQueryAction(chooserViewModel, 0)
                            composer.r(onQuery)
                        }
                        val function = onQuery as Function1<Any?, Unit>
                        val refreshChanged = composer.A(chooserViewModel)
                        var onRefresh = composer.y()
                        if (refreshChanged || onRefresh === empty) {
                            onRefresh = CoinsPairRefreshAction(chooserViewModel, 0)
                            composer.r(onRefresh)
                        }
                        CoinsPairChooserBottomSheetKt.CoinsPairChooserContent(
                            modifier, model, function, onRefresh as Function0<Unit>, onSelect, onDismiss, onClose,
                            composer, (changed shl 3) and 0x70
                        )
                    }
                    composer.H()
                } else {
                    composer.F()
                }
                return Unit
            }

            7 -> return contractTabsHeader(value, extra, composerObj, changedObj)
            8 -> return activateEmailContent(value, extra, composerObj, changedObj)
            // Index 9 body: deposit bank details. The state to show comes from extra, not value,
            // and is cast to a non-null ViewState. Content draws three rows separated by thin
            // dividers, Loading draws a spinner, and any other state draws nothing. The address,
            // deposit id and account number each fall back to "-", while the owner name is passed
            // as is and may be null.
            9 -> {
                val shabaAddress = this.viewModel as String?
                val shabaOwner = this.scope as String?
                val onCopy = this.sheetState as Function1<Any?, Unit>?
                val depositId = this.state as String?
                val accountNumber = this.controller as String?
                val viewState = extra as ViewState
                val composer = composerObj as Composer
                if (viewState is ViewState.Content) {
                    composer.N(1947276548)
                    val companion = Modifier.Companion
                    val modifier = SizeKt.f(companion, 1.0f)
                    val modifier1 = BackgroundKt.b(modifier, Color.g, RectangleShapeKt.a)
                    val vertical = Arrangement.c
                    val policy = ColumnKt.a(vertical, Alignment.Companion.n, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier2 = ComposedModifierKt.c(composer, modifier1)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val updateKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        NodeUpdate.setCompositeKeyHash(hashCode, composer, hashCode, updateKeyHash)
                    }
                    Updater.b(composer, modifier2, ComposeUiNode.Companion.d)
                    // The first row also carries the owner name. This row and the deposit-id row
                    // both pass onCopy straight through.
                    DepositPayIdBankInfoKt.DepositPayIdBankInfoRow(
                        R.string.destinationShabaAddress, CustomExtKt.orDefault(shabaAddress, "-"), shabaOwner, onCopy,
                        composer, 0, 0
                    )
                    DividerKt.a(
                        PaddingKt.h(SizeKt.f(companion, 1.0f), 0.0f, Bit24ThemeKt.dimens(composer).mediumSpacing, 1),
                        Bit24ThemeKt.dimens(composer).thinDividerThickness, Bit24Theme.colors(composer).dividerVariant,
                        composer, 0, 0
                    )
                    DepositPayIdBankInfoKt.DepositPayIdBankInfoRow(
                        R.string.depositId, CustomExtKt.orDefault(depositId, "-"), null, onCopy, composer, 0, 4
                    )
                    DividerKt.a(
                        PaddingKt.h(SizeKt.f(companion, 1.0f), 0.0f, Bit24ThemeKt.dimens(composer).mediumSpacing, 1),
                        Bit24ThemeKt.dimens(composer).thinDividerThickness, Bit24Theme.colors(composer).dividerVariant,
                        composer, 0, 0
                    )
                    // Only the account-number row copies through an AddressListCallback wrapper
                    // around onCopy, which is rebuilt when the onCopy check is true.
                    val account = CustomExtKt.orDefault(accountNumber, "-")
                    val copyChanged = composer.M(onCopy)
                    var onCopyAccount = composer.y()
                    if (copyChanged || onCopyAccount === Composer.Companion.b) {
                        onCopyAccount = AddressListCallback(24, onCopy)
                        composer.r(onCopyAccount)
                    }
                    DepositPayIdBankInfoKt.DepositPayIdBankInfoRow(
                        R.string.accountNumber, account, null, onCopyAccount as Function1<Any?, Unit>, composer, 0, 4
                    )
                    composer.s()
                    composer.H()
                } else {
                    if (viewState is ViewState.Loading) {
                        composer.N(1948922462)
                        Bit24ProLoadingKt.Bit24ProLoading(null, 0.0f, 0L, composer, 0, 7)
                    } else {
                        composer.N(1944673199)
                    }
                    composer.H()
                }
                return Unit
            }

            // Index 10 body: withdraw content with five result recipients, read in the order
            // viewModel, scope, sheetState, state, controller. A null model draws nothing.
            10 -> {
                val firstRecipient = this.viewModel as ResultRecipient<*, *>?
                val secondRecipient = this.scope as ResultRecipient<*, *>?
                val thirdRecipient = this.sheetState as ResultRecipient<*, *>?
                val fourthRecipient = this.state as ResultRecipient<*, *>?
                val fifthRecipient = this.controller as ResultRecipient<*, *>?
                val model = value as WithdrawScreenUiModel?
                val composer = composerObj as Composer
                val changed = changedObj as Int
                if (model == null) {
                    composer.N(1378016324)
                } else {
                    composer.N(1378016325)
                    // Shifting left by 15 and masking with 0x70000 keeps the bits worth 2, 4 and
                    // 8: changed = 4 gives 0x20000 and changed = 2 gives 0x10000, while the bit
                    // worth 1 and bits from 16 upward are dropped.
                    WithdrawScreenKt.WithdrawScreenContent(
                        firstRecipient, secondRecipient, thirdRecipient, fourthRecipient, fifthRecipient, model,
                        composer, 0x70000 and (changed shl 15)
                    )
                }
                composer.H()
                return Unit
            }

            // Index 11 body: the history filter row. Unlike the other branches, the ui model comes
            // from the viewModel slot and must be non-null, and value is not read. The row gets
            // three BotWalletSheetAction instances, numbered 4, 5 and 6, each bound to scope and
            // its own sheet.
            11 -> {
                val model = this.viewModel as BotWalletHistoryUiModel
                val scope = this.scope as CoroutineScope?
                val sheet = this.sheetState as BottomSheetState?
                val secondSheet = this.state as BottomSheetState?
                val thirdSheet = this.controller as BottomSheetState?
                val composer = composerObj as Composer
                val changed = changedObj as Int
                // Same test as the contract header: changed = 0 runs the body, changed = 128 does
                // not.
                if (composer.q(changed and 1, (changed and 0x81) != 128)) {
                    val title = StringResources_androidKt.b(composer, R.string.chooseCoin)
                    val selectedRange = model.selectedRange
                    val selectedCoin = model.selectedCoin
                    // The type filter flag is true whenever transferType is anything other than
                    // All.
                    val hasTypeFilter = model.transferType != BotTransferType.All
                    val firstChanged = composer.A(scope) or composer.M(sheet)
                    var onFirst = composer.y()
                    val empty = Composer.Companion.b
                    if (firstChanged || onFirst === empty) {
                        onFirst = BotWalletSheetAction(4, scope, sheet)
                        composer.r(onFirst)
                    }
                    val function = onFirst as Function0<Unit>
                    val secondChanged = composer.A(scope) or composer.M(secondSheet)
                    var onSecond = composer.y()
                    if (secondChanged || onSecond === empty) {
                        onSecond = BotWalletSheetAction(5, scope, secondSheet)
                        composer.r(onSecond)
                    }
                    val function1 = onSecond as Function0<Unit>
                    val thirdChanged = composer.A(scope) or composer.M(thirdSheet)
                    var onThird = composer.y()
                    if (thirdChanged || onThird === empty) {
                        onThird = BotWalletSheetAction(6, scope, thirdSheet)
                        composer.r(onThird)
                    }
                    OrdersHistoryFilterRowKt.OrdersHistoryFilterRow(
                        null, false, null, false, false, title, hasTypeFilter, false, null, selectedCoin, selectedRange,
                        null, function, function1, onThird as Function0<Unit>, composer, 48, 0, 2461
                    )
                } else {
                    composer.F()
                }
                return Unit
            }

            // Indexes 12 to 17 delegate to the private bodies, and each of those reads value as
            // its own ui model.
            12 -> return botWalletHistoryContent(value, extra, composerObj, changedObj)
            13 -> return depositHistorySheets(value, extra, composerObj, changedObj)
            14 -> return spotHistorySheets(value, extra, composerObj, changedObj)
            15 -> return transferHistorySheets(value, extra, composerObj, changedObj)
            16 -> return withdrawHistorySheets(value, extra, composerObj, changedObj)
            17 -> return marginPositionsHistorySheets(value, extra, composerObj, changedObj)
            // Index 18 body: the bots home screen, with navigation controllers taken from
            // viewModel and controller, plus bot type, active bots and a back action. It does not
            // return inside the branch and reaches the final return.
            18 -> {
                val navController = this.viewModel as NavHostController?
                val botType = this.scope as BotType?
                val activeBots = this.sheetState as ActiveBots?
                val onBack = this.state as Function0<Unit>?
                val secondController = this.controller as NavHostController?
                val composer = composerObj as Composer
                BotsHomeScreenKt.BotsHomeScreen(null, navController, botType, activeBots, onBack, secondController, composer, 0)
            }

            else -> {
                // Fallback body for every index not listed: a profile header. Which layout shows
                // is decided by the AuthType in extra, while the header texts, badge and button
                // come from the AuthType in the state slot, which is cast non-null.
                val modifier = this.viewModel as Modifier?
                val onProfileClick = this.scope as Function0<Unit>?
                val onLogin = this.sheetState as Function0<Unit>?
                val authType = this.state as AuthType
                val onAction = this.controller as Function0<Unit>?
                val shownType = extra as AuthType
                val composer = composerObj as Composer
                // A NotLoggedIn extra shows only the login content and a contentSpacing spacer.
                // The modifier, profile and action slots are unused on that path, but state must
                // still hold a non-null AuthType because it is cast first.
                if (shownType == AuthType.NotLoggedIn) {
                    composer.N(-1669713037)
                    val companion = Modifier.Companion
                    val vertical = Arrangement.c
                    val policy = ColumnKt.a(vertical, Alignment.Companion.n, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val columnModifier = ComposedModifierKt.c(composer, companion)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val updateKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        NodeUpdate.setCompositeKeyHash(hashCode, composer, hashCode, updateKeyHash)
                    }
                    Updater.b(composer, columnModifier, ComposeUiNode.Companion.d)
                    // The login action wraps onLogin with argument 4 and is rebuilt when the
                    // onLogin check is true.
                    val loginChanged = composer.M(onLogin)
                    var onLoginClick = composer.y()
                    if (loginChanged || onLoginClick === Composer.Companion.b) {
                        onLoginClick = LoginAction(4, onLogin)
                        composer.r(onLoginClick)
                    }
                    NotLoggedInContentKt.NotLoggedInContent(onLoginClick as Function0<Unit>, composer, 0)
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).contentSpacing))
                    composer.s()
                    composer.H()
                } else {
                    composer.N(-1669315028)
                    // The column modifier is the caller's modifier with onProfileClick attached
                    // through ClickableKt.d.
                    val clickableModifier = ClickableKt.d(SizeKt.f(modifier, 1.0f), true, null, null, onProfileClick, 14)
                    val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.o, composer, 48)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier1 = ComposedModifierKt.c(composer, clickableModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val updateKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        NodeUpdate.setCompositeKeyHash(hashCode, composer, hashCode, updateKeyHash)
                    }
                    Updater.b(composer, modifier1, ComposeUiNode.Companion.d)
                    val companion = Modifier.Companion
                    Bit24ProImageKt.Bit24ProImage(
                        SizeKt.o(companion, Bit24ThemeKt.dimens(composer).largeSpacing),
                        R.drawable.ic_user_image, null, null, null, composer, 0, 28
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).smallSpacing))
                    // Registered types show registeredTitle; every other AuthType shows title.
                    Bit24ProTextKt.Bit24ProText(
                        null, if (authType is AuthType.Registered) authType.registeredTitle else authType.title,
                        Bit24ThemeKt.typography(composer).body, 0L, null, false, 0, 0, null, composer, 0, 505
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).smallSpacing))
                    // A null statusTextRes hides the badge and a null actionTextRes hides the
                    // button. The two are independent, so either, both or neither may show.
                    val statusText = authType.statusTextRes
                    val actionText = authType.actionTextRes
                    if (statusText == null) {
                        composer.N(977589740)
                    } else {
                        composer.N(977589741)
                        // Both resource values are converted with toInt() before being used as
                        // string ids.
                        val statusRes = statusText.toInt()
                        val topPadding = Bit24ThemeKt.dimens(composer).smallSpacing
                        val bottomPadding: Float
                        // The badge's bottom padding depends on whether a button follows:
                        // contentSpacing when there is an action, compactSpacing when there is
                        // none.
                        if (actionText != null) {
                            composer.N(-1776241108)
                            bottomPadding = Bit24ThemeKt.dimens(composer).contentSpacing
                        } else {
                            composer.N(-1776240373)
                            bottomPadding = Bit24ThemeKt.dimens(composer).compactSpacing
                        }
                        composer.H()
                        val modifier2 = PaddingKt.j(companion, 0.0f, topPadding, 0.0f, bottomPadding, 5)
                        val isPending = authType is AuthType.Pending
                        val background: Long
                        // Pending gets pendingBackground with textSecondary; every other status
                        // uses alertBackground with alertText.
                        if (isPending) {
                            composer.N(-1776237204)
                            background = Bit24Theme.colors(composer).pendingBackground
                        } else {
                            composer.N(-1776236459)
                            background = Bit24Theme.colors(composer).alertBackground
                        }
                        composer.H()
                        val status = StringResources_androidKt.b(composer, statusRes)
                        val textColor: Long
                        if (isPending) {
                            composer.N(-1776229041)
                            textColor = Bit24Theme.colors(composer).textSecondary
                        } else {
                            composer.N(-1776228213)
                            textColor = Bit24Theme.colors(composer).alertText
                        }
                        composer.H()
                        // The text colour Long is rebuilt into a Color from its ULong bits, and
                        // the badge icon is chosen from authType.
                        Bit24ProNewBadgeKt.Bit24ProNewBadge(
                            modifier2,
                            BadgeType.Text(
                                status,
                                ComposableLambdaKt.c(-977590392, composer, AccountInfoBadgeIcon(authType, 1)),
                                Color(textColor.toULong()), null, null, 56
                            ),
                            background, composer, 0, 0
                        )
                    }
                    composer.H()
                    if (actionText == null) {
                        composer.N(978886873)
                    } else {
                        composer.N(978886874)
                        val actionRes = actionText.toInt()
                        val size = ButtonSize.Medium
                        val textStyle = Bit24ThemeKt.typography(composer).button
                        val isCompleteBaseInfo = authType is AuthType.CompleteAuthBaseInfo
                        val buttonType: ButtonType
                        // Button style by type: CompleteAuthBaseInfo and AuthBaseInfo get a filled
                        // fillPrimary button, Rejected gets an outline with rejectedBorder, and
                        // NeedCall and every other type get an outline with outlineBorder.
                        if (!isCompleteBaseInfo && authType !is AuthType.AuthBaseInfo) {
                            if (authType is AuthType.NeedCall) {
                                composer.N(-1401431711)
                                buttonType = ButtonType.Outline(
                                    Bit24Theme.colors(composer).surface, Bit24Theme.colors(composer).outlineBorder
                                )
                                composer.H()
                            } else if (authType is AuthType.Rejected) {
                                composer.N(-1401423682)
                                buttonType = ButtonType.Outline(
                                    Bit24Theme.colors(composer).surface, Bit24Theme.colors(composer).rejectedBorder
                                )
                                composer.H()
                            } else {
                                composer.N(-1401416255)
                                buttonType = ButtonType.Outline(
                                    Bit24Theme.colors(composer).surface, Bit24Theme.colors(composer).outlineBorder
                                )
                                composer.H()
                            }
                        } else {
                            composer.N(-1401437480)
                            buttonType = ButtonType.Fill(Bit24Theme.colors(composer).fillPrimary)
                            composer.H()
                        }
                        val contentColor: Long
                        // Text colour is checked in a different order from the style:
                        // CompleteAuthBaseInfo gets onPrimary, Rejected rejectedText, NeedCall
                        // textPrimary, and everything else, AuthBaseInfo included, textSecondary,
                        // because the last two branches pick the same colour.
                        if (isCompleteBaseInfo) {
                            composer.N(-1401405282)
                            contentColor = Bit24Theme.colors(composer).onPrimary
                            composer.H()
                        } else if (authType is AuthType.Rejected) {
                            composer.N(-1401402636)
                            contentColor = Bit24Theme.colors(composer).rejectedText
                            composer.H()
                        } else if (authType is AuthType.NeedCall) {
                            composer.N(-1401400298)
                            contentColor = Bit24Theme.colors(composer).textPrimary
                            composer.H()
                        } else if (authType !is AuthType.SelfieImage && authType !is AuthType.Pending) {
                            composer.N(-1401395176)
                            contentColor = Bit24Theme.colors(composer).textSecondary
                            composer.H()
                        } else {
                            composer.N(-1401397128)
                            contentColor = Bit24Theme.colors(composer).textSecondary
                            composer.H()
                        }
                        val iconTint: Long
                        // Icon tint: both base-info types get fillIcon, Pending pendingIcon,
                        // Rejected rejectedIcon, and the rest defaultIcon.
                        if (!isCompleteBaseInfo && authType !is AuthType.AuthBaseInfo) {
                            if (authType is AuthType.Pending) {
                                composer.N(-1401385992)
                                iconTint = Bit24Theme.colors(composer).pendingIcon
                                composer.H()
                            } else if (authType is AuthType.Rejected) {
                                composer.N(-1401383532)
                                iconTint = Bit24Theme.colors(composer).rejectedIcon
                                composer.H()
                            } else {
                                composer.N(-1401381706)
                                iconTint = Bit24Theme.colors(composer).defaultIcon
                                composer.H()
                            }
                        } else {
                            composer.N(-1401388641)
                            iconTint = Bit24Theme.colors(composer).fillIcon
                            composer.H()
                        }
                        // The leading and trailing icons are taken straight from authType.
                        val trailingIcon = authType.actionTrailingIcon
                        val leadingIcon = authType.actionIcon
                        // Only Pending sets the button to Disabled; every other type leaves it in
                        // Content.
                        val buttonState: ViewState =
                            if (authType !is AuthType.Pending) ViewState.Content else ViewState.Disabled
                        Bit24ProNewButtonKt.Bit24ProNewButton(
                            null, null, size, buttonType, leadingIcon, trailingIcon, null, null, null, iconTint,
                            actionRes, null, 0.0f, null, 0L, 0L, false, false, buttonState, textStyle, contentColor,
                            null, onAction, composer, 0, 0, 0, 4715459
                        )
                    }
                    composer.H()
                    composer.s()
                    composer.H()
                }
                return Unit
            }
        }
        // Reached by index 1 and index 18, which do not return inside their branches.
        return Unit
    }

    /**
     * Slot layout for indexes 2 to 5: viewModel and scope keep their names, the second sheet goes
     * into state and the third into controller, which is where those branches read them.
     */
    constructor(
        sheetState: BottomSheetState?,
        viewModel: BaseViewModel<*>?,
        scope: CoroutineScope?,
        secondSheet: BottomSheetState?,
        thirdSheet: BottomSheetState?,
        index: Int
    ) {
        this.index = index
        this.sheetState = sheetState
        this.viewModel = viewModel
        this.scope = scope
        this.state = secondSheet
        this.controller = thirdSheet
    }

    /**
     * Slot layout for indexes 13 to 17: the second sheet goes into viewModel, the third into state
     * and the view model into controller. Its parameter types match the previous constructor's
     * apart from their order, so the argument order at the call site decides which layout is used.
     */
    constructor(
        sheetState: BottomSheetState?,
        secondSheet: BottomSheetState?,
        thirdSheet: BottomSheetState?,
        scope: CoroutineScope?,
        viewModel: BaseViewModel<*>?,
        index: Int
    ) {
        this.index = index
        this.sheetState = sheetState
        this.viewModel = secondSheet
        this.state = thirdSheet
        this.scope = scope
        this.controller = viewModel
    }

    /**
     * Untyped layout where each value lands in the field of its own name. The branch for index
     * decides the types, so callers must match that branch's casts; for example, index 9 expects
     * Strings in viewModel, scope, state and controller and a callback in sheetState.
     */
    constructor(viewModel: Any?, scope: Any?, sheetState: Any?, state: Any?, controller: Any?, index: Int) {
        this.index = index
        this.viewModel = viewModel
        this.scope = scope
        this.sheetState = sheetState
        this.state = state
        this.controller = controller
    }

    /**
     * Fixed to index 12, with the same slot layout as the history-sheet constructor: the second
     * sheet goes into viewModel, the third into state and the view model into controller.
     */
    constructor(
        scope: CoroutineScope?,
        sheetState: BottomSheetState?,
        secondSheet: BottomSheetState?,
        thirdSheet: BottomSheetState?,
        historyViewModel: BotWalletHistoryViewModel?
    ) {
        index = 12
        this.scope = scope
        this.sheetState = sheetState
        this.viewModel = secondSheet
        this.state = thirdSheet
        this.controller = historyViewModel
    }
}
