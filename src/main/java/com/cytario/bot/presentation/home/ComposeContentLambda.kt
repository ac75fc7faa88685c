/*
 * Picks one of thirty Compose renderings from the integer kind: the cases 0 to 28 plus an else
 * branch. These cover bot, club, dual-investment, gift-card, invite, wallet and order-filter
 * screens, and each branch casts the stored first and second values to the types it needs. Many
 * branches pass first, second and the composer straight to one screen function. The others build
 * their content inline: a popup menu, a numeric field, empty states with an optional clear button,
 * a history-details header, a slider and bottom sheets. Each inline branch reads the changed flags
 * from p2 and renders only when composer.q returns true; otherwise it calls composer.F. Callback
 * lambdas and derived flags are read back with composer.y and reused, and they are rebuilt and
 * handed to composer.r only when an input is reported changed or the read value is the `empty`
 * marker. Kinds 24 and 27 go to two private helpers that follow the same pattern.
 */
package com.cytario.bot.presentation.home

import androidx.compose.animation.SingleValueAnimationKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.contextmenu.provider.d_2
import androidx.compose.material.RippleKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.core.widgets.a_2
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.create.smart_rebalance.components.SmartRebalanceComponentsLambda
import com.cytario.bot.presentation.details.component.DetailsContent
import com.cytario.club.presentation.component.LotteryProductItemKt
import com.cytario.club.presentation.tab.mission.MissionAction
import com.cytario.club.presentation.tab.mission.component.CategoryMissionStepsKt
import com.cytario.club.presentation.tab.mission.component.DoneMissionNotLoggedInContentKt
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.presentation.pro.trade.ProShowCaseContentKt
import com.cytario.core.ui.EmptyViewKt
import com.cytario.core.ui.TextKt
import com.cytario.core.ui.component.Bit24ProAsyncImageKt
import com.cytario.core.ui.component.Bit24ProIconKt
import com.cytario.core.ui.component.ComponentCallbackLambda
import com.cytario.core.ui.component.ComponentComposableLambda
import com.cytario.core.ui.component.PrefixedNumericEditTextKt
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ZoomableImageKt
import com.cytario.core.ui.component.slider.Bit24ProSliderKt
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.view.Bit24ProEmptyViewKt
import com.cytario.dual_investment.core.InvestmentStatus
import com.cytario.dual_investment.presentation.conslist.CoinsListModel
import com.cytario.dual_investment.presentation.history.HistoryCallbackLambda
import com.cytario.dual_investment.presentation.historyDetails.InvestmentHistoryDetailsModel
import com.cytario.dual_investment.presentation.historyDetails.InvestmentHistoryDetailsScreenKt
import com.cytario.dual_investment.presentation.historyDetails.InvestmentHistoryDetailsViewModel
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType
import com.cytario.gift_card.presentation.create_gift_card.component.SelectedCardKt
import com.cytario.gift_card.presentation.gift_card_landing.GiftCardLandingScreenKt
import com.cytario.gift_card.presentation.gift_card_landing.GiftCardLandingViewModel
import com.cytario.gift_card.presentation.gift_code_list.GiftCodesListScreenKt
import com.cytario.gift_card.presentation.gift_code_list.GiftCodesListViewModel
import com.cytario.invite_friends.presentation.InviteFriendsCallbackLambda
import com.cytario.invite_friends.presentation.InviteFriendsScreenKt
import com.cytario.invite_friends.presentation.InviteFriendsScreenUiModel
import com.cytario.invite_friends.presentation.InviteFriendsViewModel
import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.CreateInviteCodeCallbackLambda
import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.CreateNewInviteCodeBottomSheetKt
import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.CreateNewInviteCodeSheetViewModel
import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.CreateNewInviteCodeUiModel
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsBottomSheetKt
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesCallbackLambda
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesTabUiModel
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesViewModel
import com.cytario.multi_wallet.presentation.tabs.investment.InvestmentWalletTabKt
import com.cytario.multi_wallet.presentation.tabs.investment.InvestmentWalletViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.FilterSheetsCallbackLambda
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.TransferTypeFilter
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryStatus
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.margin.HistoryTransferButtonState
import com.cytario.multi_wallet.presentation.tabs.margin.component.HistoryTransferButtonRowKt
import com.cytario.multi_wallet.presentation.tabs.overview.OverviewShowCaseAction
import com.cytario.multi_wallet.presentation.tabs.overview.OverviewTabHandler
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetType
import com.cytario.orders.core.BotsFilterSheetKt
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.club.domain.club.entities.Product
import com.cytario.services.club.domain.club.entities.Step
import com.cytario.services.club.domain.giftcard.entity.GiftCardDesign
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem
import com.cytario.util.common.ext.CustomExtKt
import ir.myter.bit24.R
import outline.ComposeNodeOutline

/**
 * Composable content and recompose callbacks of several screens, selected by [kind].
 * Invoked with the current composer and the changed flags.
 */
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary form that drops its Int argument and only reorders the other three into the
     * primary constructor. Here kind is the third argument and first is the first, so callers must
     * not swap them.
     */
    constructor(first: Any?, ignored: Int, kind: Int, second: Any?) : this(kind, first, second)

    /**
     * Creates the kind 9 instance for the investment-history header. model is stored as first and
     * onClose as second, which is the order the kind 9 branch casts them back in. A null model is
     * accepted and gives a header that holds only the close icon.
     */
    constructor(onClose: Function1<*, *>, model: InvestmentHistoryDetailsModel?) : this(9, model, onClose)

    /**
     * p1 is always cast to Composer, and the inline branches also cast p2 to Int, so a caller
     * passing other types gets a ClassCastException. A kind paired with the wrong first or second
     * fails the same way, at the cast in its branch. Every path yields Unit. Kinds 24 and 27
     * return their helper's result, which is also Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Read once here for the Box layouts of kinds 20 to 23. renderWithdrawEmptyState reads the
        // same Alignment.Companion.f on its own.
        val boxAlignment = Alignment.Companion.f
        // Shared by kinds 21, 22 and 23, which assign it only when a filter is active. Because it
        // is a local that starts as null on every invoke, an unfiltered call passes null to
        // Bit24ProEmptyView and never a button left over from an earlier call.
        var emptyButton: ComposableLambdaImpl? = null
        // Values read from composer.y are compared with this by identity (===). A match means
        // nothing has been stored yet, so the branch builds the value and passes it to composer.r.
        val empty = Composer.Companion.b
        val composer = p1 as Composer
        // Any kind outside 0 to 28, negative values included, falls through to the else branch and
        // renders the bot order status filter.
        when (kind) {
            // Forwarding branches like this one ignore p2 and hand first, second and the composer
            // directly to a single screen function.
            0 -> BotsHomeScreenKt.BotsHomeScreenContent(
                first as BotsHomeUiModel,
                second as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.a(1)
            )

            // Club lottery item: first must be a Modifier and second a Product, otherwise the cast
            // throws.
            1 -> LotteryProductItemKt.LotteryProductItem(
                first as Modifier,
                second as Product,
                composer,
                RecomposeScopeImplKt.a(1)
            )

            // Mission steps for one category: first is the Modifier and second the Step.
            2 -> CategoryMissionStepsKt.CategoryMissionSteps(
                first as Modifier,
                second as Step,
                composer,
                RecomposeScopeImplKt.a(1)
            )

            // Done-mission content for a user who is not logged in. It takes a Modifier and the
            // MissionAction stored in second.
            3 -> DoneMissionNotLoggedInContentKt.DoneMissionNotLoggedInContent(
                first as Modifier,
                second as MissionAction,
                composer,
                RecomposeScopeImplKt.a(1)
            )

            // Popup menu branch. Its open state is the Boolean inside expandedState, and its items
            // receive onClick.
            4 -> {
                // expandedState.value must hold a Boolean. It is read as the menu's expanded flag,
                // and the same state object goes to the dismiss lambda and to the menu content.
                val expandedState = first as MutableState<*>
                val onClick = second as Function0<*>
                val changed = p2 as Int
                // Rendering depends on the low two bits of changed. For example, changed = 2
                // passes false as the second argument of composer.q, while changed = 3 or changed
                // = 0 passes true. Every inline branch below uses this same test.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val modifier = BackgroundKt.b(Modifier, Bit24Theme.colors(composer).menuBackground, RectangleShapeKt.a)
                    val expanded = expandedState.value as Boolean
                    val offsetX = Bit24ThemeKt.dimens(composer).mediumSpacing
                    // Both offsets are theme Floats. In the packing below, offsetY's bits are
                    // masked to 32 because a negative offsetY gives a negative Int that
                    // sign-extends when converted to Long and would otherwise overwrite the high
                    // half holding offsetX.
                    val offsetY = Bit24ThemeKt.dimens(composer).menuOffsetY
                    // x and y offsets packed as float bits into one long
                    val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
                    // The dismiss lambda is built from expandedState only when the read value is
                    // `empty`. No change flag is checked, so once a lambda is stored, later calls
                    // reuse it even if a different expandedState object is passed.
                    var onDismiss = composer.y()
                    if (onDismiss === empty) {
                        onDismiss = d_2(expandedState, 13)
                        composer.r(onDismiss)
                    }
                    // The menu content is a ComponentComposableLambda that receives both onClick
                    // and expandedState. The menu itself gets the expanded flag, the stored
                    // onDismiss, the menuBackground modifier and the packed offset.
                    AndroidMenu_androidKt.a(
                        expanded, onDismiss as Function0<*>, modifier, offset, null, null, null, 0L, 0.0F,
                        0.0F, null, ComposableLambdaKt.c(-919953307, composer, ComponentComposableLambda(onClick, expandedState, 0)),
                        composer, 48, 2032
                    )
                } else {
                    // Reached whenever composer.q returns false; in that case nothing in this
                    // branch is drawn.
                    composer.F()
                }
            }

            5 -> {
                // ViewState is passed to the field unchanged. Only the done callback is derived
                // here.
                val state = first as ViewState
                val onAction = second as Function1<*, *>
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val modifier = PaddingKt.h(Modifier, Bit24ThemeKt.dimens(composer).horizontalPadding, 0.0F, 2)
                    // onDone depends only on onAction. A new ComponentCallbackLambda(1, onAction)
                    // is built when composer.M reports onAction as changed or nothing is stored
                    // yet; otherwise the stored one is reused.
                    val actionChanged = composer.M(onAction)
                    var onDone = composer.y()
                    if (actionChanged || onDone === empty) {
                        onDone = ComponentCallbackLambda(1, onAction)
                        composer.r(onDone)
                    }
                    // The field gets the horizontal theme padding, the ViewState and the stored
                    // onDone callback.
                    PrefixedNumericEditTextKt.PrefixedNumericEditText(modifier, true, false, state, onDone as Function0<*>, composer, 48, 4)
                } else {
                    composer.F()
                }
            }

            // first is passed without a cast, so ZoomableImage receives whatever object was
            // stored. Only second must be a Modifier.
            6 -> ZoomableImageKt.ZoomableImage(first, second as Modifier, composer, RecomposeScopeImplKt.a(1))

            7 -> {
                val model = first as CoinsListModel
                val onAction = second as Function1<*, *>
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Chooses between two empty views by the query length. With a query of length
                    // 0, the no_coin_for_investment title and content are shown without a button.
                    // With any typed query, such as btc, nothingFound is shown together with a
                    // button built from SmartRebalanceComponentsLambda(8, onAction).
                    if (model.query.length == 0) {
                        // Each side of this if calls composer.N with its own key and calls
                        // composer.H before leaving, so both paths make the same number of calls.
                        composer.N(929799011)
                        EmptyViewKt.EmptyView(
                            PaddingKt.j(Modifier, 0.0F, Bit24ThemeKt.dimens(composer).emptyViewTopPadding, 0.0F, 0.0F, 13),
                            null, 0.0F, 0L, R.string.no_coin_for_investment_title,
                            null, 0L, 0, R.string.no_coin_for_investment_content, null, 0L, 0.0F,
                            null, composer, 0, 0, 15838
                        )
                        composer.H()
                    } else {
                        composer.N(930215217)
                        EmptyViewKt.EmptyView(
                            PaddingKt.j(Modifier, 0.0F, Bit24ThemeKt.dimens(composer).emptyViewTopPadding, 0.0F, 0.0F, 13),
                            null, 0.0F, 0L, R.string.nothingFound, null, 0L, 0, null,
                            null, 0L, 0.0F, ComposableLambdaKt.c(-800221630, composer, SmartRebalanceComponentsLambda(8, onAction)),
                            composer, 0, 3072, 8158
                        )
                        composer.H()
                    }
                } else {
                    composer.F()
                }
            }

            // Route for the dual-investment history details. It takes the NavHostController and
            // the view model.
            8 -> InvestmentHistoryDetailsScreenKt.InvestmentHistoryDetailsRoute(
                first as NavHostController,
                second as InvestmentHistoryDetailsViewModel,
                composer,
                RecomposeScopeImplKt.a(1)
            )

            9 -> {
                // onClose is cast before model is checked, so it must always be a function even
                // when the model is absent.
                val onClose = second as Function1<*, *>
                val model = first as InvestmentHistoryDetailsModel?
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val companion = Modifier
                    // The outer Row spans the full width. It always holds the close icon and, when
                    // a model exists, the title column and the coin-pair box after it.
                    val modifier = SizeKt.f(companion, 1.0F)
                    val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.l, composer, 48)
                    val rowHash = composer.l().hashCode()
                    val rowLocals = composer.o()
                    val rowModifier = ComposedModifierKt.c(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    // If composer.j() returns null, ComposablesKt.b() is called and a
                    // NullPointerException is thrown, so no node work runs without it. The column
                    // and box below repeat the same guard.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    // composer.D here pairs with the composer.s at the end of this branch, after
                    // the column and box, so those two sit inside the Row. Every D in this branch
                    // has one matching s.
                    composer.D()
                    // When composer.f() is true, composer.E is called with constructor; otherwise
                    // composer.p runs. The setters that follow apply on both paths.
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    // Measure policy, locals, key hash and modifier are applied in this order for
                    // the Row. The column and box below keep the same order.
                    Updater.b(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.f
                    Updater.b(composer, rowLocals, setLocals)
                    val setHash = ComposeUiNode.Companion.j
                    // The hash update runs only when composer.f() is true or the value read from
                    // composer.y differs from rowHash. On a later pass where the two match, it is
                    // skipped.
                    if (composer.f() || composer.y() != rowHash) {
                        ComposeNodeOutline.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, rowModifier, setModifier)
                    val closeModifier = SizeKt.o(companion, Bit24ThemeKt.dimens(composer).closeIconSize)
                    // onCloseClick wraps onClose in HistoryCallbackLambda(12, onClose). It is
                    // rebuilt only when composer.M flags onClose as changed or nothing is stored
                    // yet.
                    val closeChanged = composer.M(onClose)
                    var onCloseClick = composer.y()
                    if (closeChanged || onCloseClick === empty) {
                        onCloseClick = HistoryCallbackLambda(12, onClose)
                        composer.r(onCloseClick)
                    }
                    // The close icon is sized to closeIconSize and made clickable with the stored
                    // callback. It is drawn whether or not the model is null.
                    Bit24ProIconKt.Bit24ProIcon(
                        ClickableKt.d(closeModifier, false, null, null, onCloseClick as Function0<*>, 15),
                        R.drawable.close_icon_new, 0L, composer, 0, 4
                    )
                    // Without a model the header keeps only the close icon. The composer.N and
                    // composer.H pair still runs here with its own key, so both sides of the if
                    // make the same calls.
                    if (model == null) {
                        composer.N(1986194368)
                        composer.H()
                    } else {
                        val status = model.status
                        composer.N(1986194369)
                        // investment may be null. In that case coin and quoteCoin are null too,
                        // and the title and icon code below passes null to orDefault together with
                        // "-".
                        val investment = model.investment
                        val coin = investment?.coin
                        val quoteCoin = investment?.quoteCoin
                        val contractValue = CustomExtKt.orZero(investment?.contractType)
                        // type is only ever compared with ContractType.SELL_HIGH below. Every
                        // other value fromValue returns takes the buy-low title and the
                        // quote-coin-first icon order.
                        val type = ContractType.Companion.fromValue(contractValue)
                        val columnModifier = PaddingKt.h(
                            SizeKt.h(RowScopeInstance.a.c(companion, 1.0F), Bit24ThemeKt.dimens(composer).headerHeight),
                            Bit24ThemeKt.dimens(composer).mediumSpacing, 0.0F, 2
                        )
                        // Vertical column holding the title and status lines. It is opened, filled
                        // and closed before the coin-pair box begins.
                        val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 0)
                        val columnHash = composer.l().hashCode()
                        val columnLocals = composer.o()
                        val columnNodeModifier = ComposedModifierKt.c(composer, columnModifier)
                        if (composer.j() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(constructor)
                        } else {
                            composer.p()
                        }
                        Updater.b(composer, columnPolicy, setMeasurePolicy)
                        Updater.b(composer, columnLocals, setLocals)
                        if (composer.f() || composer.y() != columnHash) {
                            ComposeNodeOutline.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                        }
                        Updater.b(composer, columnNodeModifier, setModifier)
                        val titleModifier = SizeKt.f(companion, 1.0F)
                        val sellHigh = ContractType.SELL_HIGH
                        val title: String
                        // SELL_HIGH uses sell_high_format and every other type uses
                        // buy_low_format. Both format the coin symbol in upper case, so a symbol
                        // btc is shown as BTC, and a null symbol is passed to orDefault with "-".
                        if (type == sellHigh) {
                            composer.N(-2100102800)
                            val symbol = coin?.symbol
                            title = StringResources_androidKt.a(
                                R.string.sell_high_format,
                                arrayOf<Any?>(CustomExtKt.orDefault(symbol, "-").uppercase()),
                                composer
                            )
                            composer.H()
                        } else {
                            composer.N(-2100093362)
                            val symbol = coin?.symbol
                            title = StringResources_androidKt.a(
                                R.string.buy_low_format,
                                arrayOf<Any?>(CustomExtKt.orDefault(symbol, "-").uppercase()),
                                composer
                            )
                            composer.H()
                        }
                        // The title spans the full width in titleText typography and textPrimary
                        // color.
                        TextKt.StringText(
                            titleModifier, null, title, Bit24ThemeKt.typography(composer).titleText, Bit24Theme.colors(composer).textPrimary,
                            a_2.d(TextAlign.Companion, 5), 0, 0, null,
                            composer, 6, 450
                        )
                        val statusModifier = SizeKt.f(companion, 1.0F)
                        val statusTitle = status.titleRes
                        val statusStyle = Bit24ThemeKt.typography(composer).captionText
                        val statusColor: Long
                        // Only CANCELED_BY_ADMIN is drawn in the error color; every other status
                        // uses textHint. The single composer.H after the if is called once
                        // whichever composer.N ran.
                        if (status == InvestmentStatus.CANCELED_BY_ADMIN) {
                            composer.N(-2100067804)
                            statusColor = Bit24Theme.colors(composer).error
                        } else {
                            composer.N(-2100067097)
                            statusColor = Bit24Theme.colors(composer).textHint
                        }
                        composer.H()
                        // The status line shows status.titleRes in captionText style with the
                        // color chosen above.
                        TextKt.Text(statusModifier, statusTitle, statusStyle, statusColor, null, 0, 0, composer, 6, 112)
                        // Closes the column before the box starts, so the box is a sibling of the
                        // column inside the Row rather than a child of it.
                        composer.s()
                        val iconsModifier = SizeKt.o(companion, Bit24ThemeKt.dimens(composer).coinPairSize)
                        // The box holds the two coin images, one after the other, inside a square
                        // of coinPairSize.
                        val boxPolicy = BoxKt.d(Alignment.Companion.j, false)
                        val boxHash = composer.l().hashCode()
                        val boxLocals = composer.o()
                        val boxNodeModifier = ComposedModifierKt.c(composer, iconsModifier)
                        if (composer.j() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(constructor)
                        } else {
                            composer.p()
                        }
                        Updater.b(composer, boxPolicy, setMeasurePolicy)
                        Updater.b(composer, boxLocals, setLocals)
                        if (composer.f() || composer.y() != boxHash) {
                            ComposeNodeOutline.updateCompositeKeyHash(boxHash, composer, boxHash, setHash)
                        }
                        Updater.b(composer, boxNodeModifier, setModifier)
                        // Icon order follows the contract type. SELL_HIGH puts the coin URL first
                        // and the quote coin URL second, and any other type swaps them. Each URL
                        // is passed to orDefault with "-".
                        val firstIcon = if (type == sellHigh) CustomExtKt.orDefault(coin?.iconUrl, "-")
                        else CustomExtKt.orDefault(quoteCoin?.iconUrl, "-")
                        val secondIconUrl: String? = if (type == sellHigh) {
                            quoteCoin?.iconUrl
                        } else {
                            coin?.iconUrl
                        }
                        val secondIcon = CustomExtKt.orDefault(secondIconUrl, "-")
                        // The first image's modifier combines coinOverlap padding with
                        // coinIconSize. The second image below is sized by mediumSpacing alone.
                        val firstIconModifier = SizeKt.o(
                            PaddingKt.j(companion, 0.0F, 0.0F, Bit24ThemeKt.dimens(composer).coinOverlap, 0.0F, 11),
                            Bit24ThemeKt.dimens(composer).coinIconSize
                        )
                        val contentScale = ContentScale.Companion.c
                        // Both images use the same contentScale and the same flag arguments and
                        // differ only in modifier and URL.
                        Bit24ProAsyncImageKt.Bit24ProAsyncImage(
                            firstIconModifier, null, firstIcon, 0.0F, 0, contentScale, null, true, 0.0F, null, 0.0F, 0L,
                            null, composer, 12779520, 16218
                        )
                        Bit24ProAsyncImageKt.Bit24ProAsyncImage(
                            SizeKt.o(companion, Bit24ThemeKt.dimens(composer).mediumSpacing), null, secondIcon, 0.0F, 0,
                            contentScale, null, true, 0.0F, null, 0.0F, 0L, null, composer, 12779520, 16218
                        )
                        // Closes the box. The composer.H after it ends the non-null model group,
                        // and the final composer.s below closes the Row.
                        composer.s()
                        composer.H()
                    }
                    composer.s()
                } else {
                    composer.F()
                }
            }

            // Gift-card design preview: it takes a Modifier and the GiftCardDesign in second.
            10 -> SelectedCardKt.SelectedCard(
                first as Modifier,
                second as GiftCardDesign,
                composer,
                RecomposeScopeImplKt.a(1)
            )

            // Gift-card landing screen: it takes the NavHostController and the landing view model.
            11 -> GiftCardLandingScreenKt.GiftCardLandingScreen(
                first as NavHostController,
                second as GiftCardLandingViewModel,
                composer,
                RecomposeScopeImplKt.a(1)
            )

            // Gift-code list screen, wired the same way as kind 11 with its own view model type.
            12 -> GiftCodesListScreenKt.GiftCodesListScreen(
                first as NavHostController,
                second as GiftCodesListViewModel,
                composer,
                RecomposeScopeImplKt.a(1)
            )

            // Invite-friends content driven by the screen model and an action function.
            13 -> InviteFriendsScreenKt.InviteFriendsContent(
                first as InviteFriendsScreenUiModel,
                second as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.a(1)
            )

            14 -> {
                val screenModel = first as InviteFriendsScreenUiModel
                val vm = second as InviteFriendsViewModel
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val referralInfo = screenModel.referralInfo
                    // defaultReferral is read through ?., so a null referralInfo gives the sheet a
                    // null referral instead of throwing.
                    val selectedReferral = referralInfo?.defaultReferral
                    // onAction is rebuilt as InviteFriendsCallbackLambda(vm, 4) when composer.A
                    // reports vm as changed or nothing is stored yet. Kinds 16 and 18 keep their
                    // view-model callbacks the same way.
                    val vmChanged = composer.A(vm)
                    var onAction = composer.y()
                    if (vmChanged || onAction === empty) {
                        onAction = InviteFriendsCallbackLambda(vm, 4)
                        composer.r(onAction)
                    }
                    // Renders the same sheet as kind 17, but the referral and the callback come
                    // from the screen model and the view model instead of being passed in
                    // directly.
                    InviteFriendsBottomSheetKt.InviteFriendsBottomSheet(selectedReferral, onAction as Function0<*>, composer, 0)
                } else {
                    composer.F()
                }
            }

            // New invite-code sheet. first is a no-argument function and second a two-argument
            // function, both passed through as they are.
            15 -> CreateNewInviteCodeBottomSheetKt.CreateNewInviteCodeBottomSheet(
                first as Function0<*>,
                second as Function2<*, *, *>,
                composer,
                RecomposeScopeImplKt.a(1)
            )

            16 -> {
                val model = first as CreateNewInviteCodeUiModel
                val vm = second as CreateNewInviteCodeSheetViewModel
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val sliderValue = model.sliderValue
                    // For example, 5 options give 3 steps and 2 options give 0. With 1 or 0
                    // options the size check also gives 0, so steps never becomes negative.
                    val options = model.options
                    // steps between the first and the last option
                    val steps = if (options.size >= 2) options.size - 2 else 0
                    val sliderRange = model.sliderRange
                    val vmChanged = composer.A(vm)
                    var onValueChange = composer.y()
                    if (vmChanged || onValueChange === empty) {
                        // The value-change callback is CreateInviteCodeCallbackLambda(vm, 2). It
                        // is rebuilt only when vm is reported changed or nothing is stored yet.
                        onValueChange = CreateInviteCodeCallbackLambda(vm, 2)
                        composer.r(onValueChange)
                    }
                    // sliderValue, the computed steps and sliderRange go to the slider unchanged.
                    // sliderValue is not clamped into sliderRange here.
                    Bit24ProSliderKt.Bit24ProSlider(
                        null, sliderValue, steps, 0, false, true, sliderRange, 0.0F, false, false, onValueChange as Function1<*, *>, 0.0F,
                        0L, 0L, 0L, 0.0F, composer, 196608, 0, 64409
                    )
                } else {
                    composer.F()
                }
            }

            // The referral here may be null, the same as kind 14 passes when referralInfo is
            // missing.
            17 -> InviteFriendsBottomSheetKt.InviteFriendsBottomSheet(
                first as ReferralItem?,
                second as Function0<*>,
                composer,
                RecomposeScopeImplKt.a(1)
            )

            18 -> {
                val model = first as MyInviteCodesTabUiModel
                val vm = second as MyInviteCodesViewModel
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Unlike kind 14, the referral comes straight from the tab model's
                    // selectedReferral.
                    val selectedReferral = model.selectedReferral
                    val vmChanged = composer.A(vm)
                    var onAction = composer.y()
                    if (vmChanged || onAction === empty) {
                        onAction = MyInviteCodesCallbackLambda(vm, 2)
                        composer.r(onAction)
                    }
                    InviteFriendsBottomSheetKt.InviteFriendsBottomSheet(selectedReferral, onAction as Function0<*>, composer, 0)
                } else {
                    composer.F()
                }
            }

            // Investment wallet tab, forwarded with its NavHostController and view model.
            19 -> InvestmentWalletTabKt.InvestmentWalletTab(
                first as NavHostController,
                second as InvestmentWalletViewModel,
                composer,
                RecomposeScopeImplKt.a(1)
            )

            20 -> {
                val model = first as DepositHistoryUiModel
                // hasFilter is read before the composer.q test, but it is only used on the
                // rendering path.
                val hasFilter = model.hasFilter
                val onAction = second as Function1<*, *>
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val selectedRange: SelectedRange? = model.selectedRange
                    // The two checks are joined with a non-short-circuit or, so composer.b and
                    // composer.M both run on every pass. isFiltered is rebuilt when either reports
                    // a change or nothing is stored yet.
                    val filterChanged = composer.b(hasFilter) or composer.M(selectedRange)
                    var isFiltered = composer.y()
                    if (filterChanged || isFiltered === empty) {
                        // Example: hasFilter false and selectedRange null give false, so no clear
                        // button is shown. Setting only a date range makes the flag true.
                        isFiltered = hasFilter || selectedRange != null
                        composer.r(isFiltered)
                    }
                    val showClearButton = isFiltered as Boolean
                    val modifier = PaddingKt.h(SizeKt.f(Modifier, 1.0F), 0.0F, Bit24ThemeKt.dimens(composer).emptyStatePadding, 1)
                    val policy = BoxKt.d(boxAlignment, false)
                    val hashCode = composer.l().hashCode()
                    val locals = composer.o()
                    val nodeModifier = ComposedModifierKt.c(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, locals, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeNodeOutline.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.b(composer, nodeModifier, ComposeUiNode.Companion.d)
                    // Every empty state in kinds 20 to 24 shows noItemFound. Only the presence of
                    // the clear button differs between the filtered and unfiltered cases.
                    val textRes: Int? = R.string.noItemFound
                    val clearButton: ComposableLambdaImpl?
                    if (showClearButton) {
                        composer.N(460278940)
                        // The clear button content is DetailsContent(12, onAction). Kinds 21 to 24
                        // use 13 to 16, each with its own onAction.
                        clearButton = ComposableLambdaKt.c(1876734079, composer, DetailsContent(12, onAction))
                        composer.H()
                    } else {
                        composer.N(461281572)
                        composer.H()
                        clearButton = null
                    }
                    // clearButton is null when no filter is active, so the empty view then gets no
                    // button.
                    Bit24ProEmptyViewKt.Bit24ProEmptyView(
                        null, null, 0.0F, 0L, null, null, 0L, 0, textRes, null, 0L, 0.0F, clearButton,
                        composer, 0, 0, 7679
                    )
                    // Closes the full-width Box opened by composer.D above.
                    composer.s()
                } else {
                    composer.F()
                }
            }

            21 -> {
                // OTC history has only the date range as a filter, so the flag below depends on
                // selectedRange alone and only composer.M is checked.
                val selectedRange: SelectedRange? = (first as OTCHistoryUiModel).selectedRange
                val onAction = second as Function1<*, *>
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val rangeChanged = composer.M(selectedRange)
                    var isFiltered = composer.y()
                    if (rangeChanged || isFiltered === empty) {
                        // For example, a null range gives false, and the shared emptyButton stays
                        // null for this call.
                        isFiltered = selectedRange != null
                        composer.r(isFiltered)
                    }
                    val showClearButton = isFiltered as Boolean
                    val modifier = PaddingKt.h(SizeKt.f(Modifier, 1.0F), 0.0F, Bit24ThemeKt.dimens(composer).emptyStatePadding, 1)
                    val policy = BoxKt.d(boxAlignment, false)
                    val hashCode = composer.l().hashCode()
                    val locals = composer.o()
                    val nodeModifier = ComposedModifierKt.c(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, locals, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeNodeOutline.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.b(composer, nodeModifier, ComposeUiNode.Companion.d)
                    val textRes: Int? = R.string.noItemFound
                    if (showClearButton) {
                        composer.N(1524237879)
                        // Assigns the shared local declared at the top of invoke. The unfiltered
                        // path leaves it null.
                        emptyButton = ComposableLambdaKt.c(-152075777, composer, DetailsContent(13, onAction))
                        composer.H()
                    } else {
                        composer.N(1525214564)
                        composer.H()
                    }
                    Bit24ProEmptyViewKt.Bit24ProEmptyView(
                        null, null, 0.0F, 0L, null, null, 0L, 0, textRes, null, 0L, 0.0F, emptyButton,
                        composer, 0, 0, 7679
                    )
                    composer.s()
                } else {
                    composer.F()
                }
            }

            22 -> {
                val model = first as SpotHistoryUiModel
                val side = model.side
                val onAction = second as Function1<*, *>
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val all = SpotHistoryStatus.All
                    // sideFiltered is what composer.b watches, and the stored flag is rebuilt from
                    // side and selectedRange. For example, side All with a range set still shows
                    // the clear button.
                    val sideFiltered = side != all
                    val selectedRange: SelectedRange? = model.selectedRange
                    val filterChanged = composer.b(sideFiltered) or composer.M(selectedRange)
                    var isFiltered = composer.y()
                    if (filterChanged || isFiltered === empty) {
                        isFiltered = side != all || selectedRange != null
                        composer.r(isFiltered)
                    }
                    val showClearButton = isFiltered as Boolean
                    val modifier = PaddingKt.h(SizeKt.f(Modifier, 1.0F), 0.0F, Bit24ThemeKt.dimens(composer).emptyStatePadding, 1)
                    val policy = BoxKt.d(boxAlignment, false)
                    val hashCode = composer.l().hashCode()
                    val locals = composer.o()
                    val nodeModifier = ComposedModifierKt.c(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, locals, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeNodeOutline.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.b(composer, nodeModifier, ComposeUiNode.Companion.d)
                    val textRes: Int? = R.string.noItemFound
                    if (showClearButton) {
                        composer.N(1608425529)
                        // Spot history uses DetailsContent(14, onAction) as its clear button.
                        emptyButton = ComposableLambdaKt.c(-1193551091, composer, DetailsContent(14, onAction))
                        composer.H()
                    } else {
                        composer.N(1609356086)
                        composer.H()
                    }
                    Bit24ProEmptyViewKt.Bit24ProEmptyView(
                        null, null, 0.0F, 0L, null, null, 0L, 0, textRes, null, 0L, 0.0F, emptyButton,
                        composer, 0, 0, 7679
                    )
                    composer.s()
                } else {
                    composer.F()
                }
            }

            23 -> {
                val model = first as TransferHistoryUiModel
                val filter = model.filter
                val onAction = second as Function1<*, *>
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val all = TransferTypeFilter.All
                    // Example: filter All and range null give false, so no button. Any other
                    // filter value, or a non-null range, gives true.
                    val typeFiltered = filter != all
                    val range: SelectedRange? = model.range
                    val filterChanged = composer.b(typeFiltered) or composer.M(range)
                    var isFiltered = composer.y()
                    if (filterChanged || isFiltered === empty) {
                        isFiltered = filter != all || range != null
                        composer.r(isFiltered)
                    }
                    val showClearButton = isFiltered as Boolean
                    val modifier = PaddingKt.h(SizeKt.f(Modifier, 1.0F), 0.0F, Bit24ThemeKt.dimens(composer).emptyStatePadding, 1)
                    val policy = BoxKt.d(boxAlignment, false)
                    val hashCode = composer.l().hashCode()
                    val locals = composer.o()
                    val nodeModifier = ComposedModifierKt.c(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, locals, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeNodeOutline.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.b(composer, nodeModifier, ComposeUiNode.Companion.d)
                    val textRes: Int? = R.string.noItemFound
                    if (showClearButton) {
                        composer.N(48720167)
                        // Transfer history uses DetailsContent(15, onAction) as its clear button.
                        emptyButton = ComposableLambdaKt.c(238808027, composer, DetailsContent(15, onAction))
                        composer.H()
                    } else {
                        composer.N(49654568)
                        composer.H()
                    }
                    Bit24ProEmptyViewKt.Bit24ProEmptyView(
                        null, null, 0.0F, 0L, null, null, 0L, 0, textRes, null, 0L, 0.0F, emptyButton,
                        composer, 0, 0, 7679
                    )
                    composer.s()
                } else {
                    composer.F()
                }
            }

            // Kind 24 is rendered in renderWithdrawEmptyState, which reads first, second, p1 and
            // p2 the same way as the inline branches.
            24 -> return renderWithdrawEmptyState(p1, p2)

            // Margin history-transfer button row: it takes the button state and a click function.
            25 -> HistoryTransferButtonRowKt.HistoryTransferButtonRow(
                first as HistoryTransferButtonState,
                second as Function0<*>,
                composer,
                RecomposeScopeImplKt.a(1)
            )

            26 -> {
                val title = first as OverviewShowCaseAction
                val subtitle = second as OverviewShowCaseAction
                val changed = p2 as Int
                // first and second are both OverviewShowCaseAction values. They go into the
                // balloon next to fixed string resources for the wallets-management showcase step.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    ProShowCaseContentKt.ProShowCaseBalloonContent(
                        null, R.string.wallets_management,
                        R.string.overall_wallet_showcase_step2_description, 1, 2, title, null, subtitle,
                        composer, 27648, 65
                    )
                } else {
                    composer.F()
                }
            }

            // Kind 27 is drawn by renderAssetTypeTabs.
            27 -> return renderAssetTypeTabs(p1, p2)

            // The two filter branches pass RecomposeScopeImplKt.a(49), while the other forwarding
            // branches pass a(1).
            28 -> BotsFilterSheetKt.BotOrderTypeFilter(
                first as BotOrderType,
                second as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.a(49)
            )

            else -> BotsFilterSheetKt.BotOrderStatusFilter(
                first as BotOrderStatusType,
                second as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.a(49)
            )
        }
        // Reached by every branch except 24 and 27, which return from their helpers.
        return Unit
    }

    /**
     * Draws one clickable text tab for each entry of first, which must be a List of AssetType.
     * second must be an OverviewTabHandler. No layout node is opened here, so the tabs are emitted
     * in list order straight into the caller's layout.
     */
    private fun renderAssetTypeTabs(p1: Any?, p2: Any?): Any {
        val assetTypes = first as List<*>
        val tabHandler = second as OverviewTabHandler
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            assetTypes.forEachIndexed { index, item ->
                val assetType = item as AssetType
                val color: Long
                // A tab gets textPrimary when its AssetType's position equals its own index in the
                // list. For example, if both entries of a two-item list report position 1, only
                // the entry at index 1 is drawn in textPrimary.
                if (assetType.position == index) {
                    composer.N(-519735106)
                    color = Bit24Theme.colors(composer).textPrimary
                } else {
                    composer.N(-519734336)
                    color = Bit24Theme.colors(composer).textSecondary
                }
                // One composer.H follows whichever composer.N ran, the same pattern used in
                // invoke.
                composer.H()
                // The chosen color and the label tabColor go to SingleValueAnimationKt.a. The text
                // color is read back from the value of the returned state.
                val animatedColor = SingleValueAnimationKt.a(color, null, "tabColor", composer, 384, 10)
                // The title depends only on the ordinal: 0 gives wallets and 1 gives cryptos. Any
                // other ordinal throws NoWhenBranchMatchedException, so an AssetType with a third
                // constant fails here. The list is indexed again, which returns the same element
                // as item.
                val titleRes = when ((assetTypes[index] as AssetType).ordinal) {
                    0 -> R.string.wallets
                    1 -> R.string.cryptos
                    else -> throw NoWhenBranchMatchedException()
                }
                val textStyle = Bit24ThemeKt.typography(composer).tabText
                val textColor = (animatedColor.value as Color).a
                val modifier = ClipKt.a(Modifier, RoundedCornerShapeKt.a(Bit24ThemeKt.dimens(composer).tabCornerRadius))
                val indication = RippleKt.a(7, 0L)
                val role = Role(4)
                // The click callback is rebuilt when tabHandler or this item's ordinal is reported
                // changed, or when nothing is stored yet. It captures both the handler and this
                // assetType.
                val clickChanged = composer.M(tabHandler) or composer.d(assetType.ordinal)
                var onClick = composer.y()
                if (clickChanged || onClick === Composer.Companion.b) {
                    onClick = FilterSheetsCallbackLambda(11, tabHandler, assetType)
                    composer.r(onClick)
                }
                // The three padding calls wrap the clickable modifier, using tabPadding twice and
                // tabBottomPadding once. The text is drawn in tabText style with the animated
                // color.
                TextKt.Text(
                    PaddingKt.j(
                        PaddingKt.h(
                            PaddingKt.j(
                                ClickableKt.b(modifier, null, indication, true, role, onClick as Function0<*>, 8),
                                0.0F, Bit24ThemeKt.dimens(composer).tabPadding, 0.0F, 0.0F, 13
                            ),
                            Bit24ThemeKt.dimens(composer).tabPadding, 0.0F, 2
                        ),
                        0.0F, 0.0F, 0.0F, Bit24ThemeKt.dimens(composer).tabBottomPadding, 7
                    ),
                    titleRes, textStyle, textColor, a_2.d(TextAlign.Companion, 3), 0, 0, composer, 0, 96
                )
            }
        } else {
            composer.F()
        }
        return Unit
    }

    /**
     * Withdraw-history empty state with the same Box layout as kinds 20 to 23. Its filter flag
     * comes from model.hasActiveFilters() or a non-null selectedRange.
     */
    private fun renderWithdrawEmptyState(p1: Any?, p2: Any?): Any {
        val model = first as WithdrawHistoryUiModel
        val onAction = second as Function1<*, *>
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            // This result feeds the change check. When the flag is rebuilt below,
            // hasActiveFilters() is called a second time.
            val hasActiveFilters = model.hasActiveFilters()
            val selectedRange: SelectedRange? = model.selectedRange
            val filterChanged = composer.b(hasActiveFilters) or composer.M(selectedRange)
            var isFiltered = composer.y()
            if (filterChanged || isFiltered === Composer.Companion.b) {
                // For example, no active filters and a null range give false, so clearButton stays
                // null and the view shows only noItemFound.
                isFiltered = model.hasActiveFilters() || selectedRange != null
                composer.r(isFiltered)
            }
            val hasFilter = isFiltered as Boolean
            val modifier = PaddingKt.h(SizeKt.f(Modifier, 1.0F), 0.0F, Bit24ThemeKt.dimens(composer).emptyStatePadding, 1)
            val policy = BoxKt.d(Alignment.Companion.f, false)
            val hashCode = composer.l().hashCode()
            val locals = composer.o()
            val nodeModifier = ComposedModifierKt.c(composer, modifier)
            val constructor = ComposeUiNode.Companion.b
            val applier = composer.j()
            // clearButton starts as null and is assigned only on the filtered path below.
            var clearButton: ComposableLambdaImpl? = null
            // Same guard as the other Box layouts: a null from composer.j() leads to
            // ComposablesKt.b() and a thrown NullPointerException.
            if (applier == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.g)
            Updater.b(composer, locals, ComposeUiNode.Companion.f)
            val setHash = ComposeUiNode.Companion.j
            if (composer.f() || composer.y() != hashCode) {
                ComposeNodeOutline.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
            }
            Updater.b(composer, nodeModifier, ComposeUiNode.Companion.d)
            val textRes: Int? = R.string.noItemFound
            if (hasFilter) {
                composer.N(775420229)
                // The withdraw clear button is DetailsContent(16, onAction).
                clearButton = ComposableLambdaKt.c(1048346749, composer, DetailsContent(16, onAction))
                composer.H()
            } else {
                composer.N(776354630)
                composer.H()
            }
            Bit24ProEmptyViewKt.Bit24ProEmptyView(
                null, null, 0.0F, 0L, null, null, 0L, 0, textRes, null, 0L, 0.0F, clearButton, composer, 0,
                0, 7679
            )
            // Closes the Box opened by composer.D above.
            composer.s()
        } else {
            composer.F()
        }
        // Returned to invoke as the kind 24 result.
        return Unit
    }
}
