/*
 * Routes one two-argument call to one of 30 bodies, picked by the caseIndex fixed at construction.
 * Cases 0 to 28 have their own branches, and any other value, negative ones included, falls to the
 * last branch. In each body, captured is cast to the single object that body needs, and a wrong
 * type throws ClassCastException. Most bodies take a Composer in p1 and call one composable. Cases
 * 1, 2, 3, 5 and 8 are plain callbacks that work on pointer, float, rect, market or URL-builder
 * arguments. Every branch returns Unit except case 3, which returns its call's result.
 */
package androidx.compose.animation.core

import android.graphics.RectF
import androidx.compose.animation.SingleValueAnimationKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.RippleKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectHelper_androidKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.core.widgets.TextAlignHelper
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserUiModel
import com.cytario.core.ui.TextKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.PopUpInfoBoxKt
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.view.Bit24ProEmptyViewKt
import com.cytario.internalTransfer.presentation.internal_transfer_result.InternalTransferResultScreenKt
import com.cytario.internalTransfer.presentation.internal_transfer_result.InternalTransferResultViewModel
import com.cytario.invite_friends.presentation.inviteDetails.InviteDetailsScreenKt
import com.cytario.invite_friends.presentation.inviteDetails.InviteDetailsScreenViewModel
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab.MyFriendsTabKt
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab.MyFriendsViewModel
import com.cytario.margin.core.MarginRuleItem
import com.cytario.margin.core.marginInfo.MarginBonusRulesBottomSheetKt
import com.cytario.margin.presentation.MarginTradeUiModel
import com.cytario.margin.presentation.component.ProfitLossDataViewKt
import com.cytario.multi_wallet.presentation.tabs.margin.MarginTabSelector
import com.cytario.multi_wallet.presentation.tabs.margin.component.MarginWalletTab
import com.cytario.news.presentation.news.NewsScreenKt
import com.cytario.news.presentation.news.NewsViewModel
import com.cytario.news.presentation.newsDetails.NewsDetailsScreenKt
import com.cytario.news.presentation.newsDetails.NewsDetailsViewModel
import com.cytario.pages.presentation.home.model.MiddleMenuModel
import com.cytario.pages.presentation.rootedDeviceScreen.RootedDeviceScreenKt
import com.cytario.pages.presentation.rootedDeviceScreen.RootedDeviceScreenViewModel
import com.cytario.price.presentation.market_chooser.MarketChooserUiModel
import com.cytario.price.presentation.markets.CategoryChip
import com.cytario.price.presentation.markets.CategoryType
import com.cytario.price.presentation.markets.MarketsScreenKt
import com.cytario.price.presentation.markets.MarketsUiModel
import com.cytario.price.presentation.markets.MarketsViewModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.security.presentation.pages.accountInfo.component.UserProInfoSectionKt
import com.cytario.security.presentation.pages.activate_email.ActivateEmailScreenKt
import com.cytario.security.presentation.pages.activate_email.ActivateEmailViewModel
import com.cytario.security.presentation.pages.add_address.AddAddressScreenKt
import com.cytario.security.presentation.pages.add_address.AddAddressViewModel
import com.cytario.security.presentation.pages.address_list.AddressListScreenKt
import com.cytario.security.presentation.pages.address_list.AddressListViewModel
import com.cytario.security.presentation.pages.advanced_security_settings.AdvancedSecuritySettingsScreenKt
import com.cytario.security.presentation.pages.advanced_security_settings.AdvancedSecuritySettingsViewModel
import com.cytario.security.presentation.pages.change_password.ChangePasswordScreenKt
import com.cytario.security.presentation.pages.change_password.ChangePasswordViewModel
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.DisableSmsAndEmailForLoginScreenKt
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.DisableSmsAndEmailForLoginViewModel
import com.cytario.security.presentation.pages.download_google_auth.DownloadGoogleAuthScreenKt
import com.cytario.security.presentation.pages.download_google_auth.DownloadGoogleAuthViewModel
import com.cytario.security.presentation.pages.filter_address.FilterAddressScreenKt
import com.cytario.security.presentation.pages.filter_address.FilterAddressViewModel
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.FilterSheetActionDispatcher
import composeutil.ComposeNodeHelper
import io.ktor.http.URLBuilder
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

// Several small composable bodies and callbacks merged into one class; caseIndex selects the body that runs.
class ScreenDispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Function2<Any, Any, Any> {

    // The middle argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(captured: Any?, unused: Int, caseIndex: Int) : this(captured, caseIndex)

    /**
     * p2 is read only by cases 1, 3, 5, 6, 7, 8, 13, 16, 18 and 20, and every other case ignores
     * it. Casts of p1 and p2 throw ClassCastException when the caller passes other types, so each
     * call site must match the argument types that its caseIndex expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any): Any {
        // sr and ca are computed on every call, whatever the case. Only cases 18 and 20 use them:
        // sr is the fallback empty-view title, and ca is the alignment given to BoxKt.d.
        val sr = ir.myter.bit24.R.string.noItemFound
        val ca: BiasAlignment = Alignment.Companion.f
        val unit = Unit
        // The when is on caseIndex alone. An index above 28 or below 0 does not fail; it runs the
        // else branch for the filter-address screen.
        return when (caseIndex) {
            // Case 0 runs the captured InfiniteTransition's t.a with the composer and no use of
            // p2.
            0 -> {
                val t = captured as InfiniteTransition
                val c = p1 as Composer
                // Every body that only forwards to one composable passes RecomposeScopeImplKt.a(1)
                // as the last argument, in the same form as here.
                t.a(c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 1 is a pointer callback: p1 is the change, and p2 is the offset whose value is
            // kept for later.
            1 -> {
                val rr = captured as Ref.LongRef
                val ch = p1 as PointerInputChange
                val of = p2 as Offset
                // ch.a() is called on the change before the offset is stored, so both steps run on
                // every invocation in this order.
                ch.a()
                // The captured LongRef is the shared slot. Whoever created this lambda reads
                // rr.element afterwards to get the value taken from the offset.
                rr.element = of.a
                unit
            }

            // Case 2 pushes a Float from p1 into the captured PullRefreshState.
            2 -> {
                val p = captured as PullRefreshState
                // p1 arrives boxed, so a null or non-Float value throws here before the state is
                // touched.
                val f = p1 as Float
                (p.e as SnapshotMutableFloatStateImpl).x(f)
                unit
            }

            // Case 3 gets both RectF arguments and converts each through RectHelper_androidKt.e
            // before passing them to the captured strategy.
            3 -> {
                val t = captured as TextInclusionStrategy
                val p = p1 as RectF
                val c = p2 as RectF
                // This is the only branch whose result is not Unit: the value of t.a becomes the
                // return value of invoke.
                t.a(RectHelper_androidKt.e(p), RectHelper_androidKt.e(c))
            }

            // Case 4 draws the profit and loss view for the captured margin trade model.
            4 -> {
                val m = captured as MarginTradeUiModel
                val c = p1 as Composer
                ProfitLossDataViewKt.ProfitLossDataView(m, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 5 turns a two-market callback into a ChangeMarket action on the captured view
            // model.
            5 -> {
                val c = captured as CreateSmartReBalanceViewModel
                val m = p1 as MarketListItem
                val m2 = p2 as MarketListItem
                // The order is kept as given: p1 becomes the first market and p2 the second, so
                // swapping them at the call site swaps them in the action.
                c.handleAction(CreateSmartReBalanceUiAction.ChangeMarket(m, m2))
                unit
            }

            // Case 6 draws an optional divider for the coins pair chooser, and reads p2 as an Int.
            6 -> {
                val u = captured as CoinsPairChooserUiModel
                val c = p1 as Composer
                val i = p2 as Int
                // c.q receives bit 0 of i and whether the low two bits differ from 2. For i = 2 it
                // gets 0 and false; for i = 3 it gets 1 and true. When it returns false, only
                // c.F() runs and nothing is drawn.
                if (c.q(i and 1, (i and 3) != 2)) {
                    // The divider is drawn only when showItemsDivider is true. It is inset by the
                    // theme's horizontalPadding on one side and endPadding on the other, and
                    // colored with the theme's divider color.
                    if (u.showItemsDivider) {
                        c.N(-849071887)
                        DividerKt.a(
                            PaddingKt.j(
                                Modifier.Companion,
                                Bit24ThemeKt.getDimens(c).horizontalPadding,
                                0f,
                                Bit24ThemeKt.getDimens(c).endPadding,
                                0f,
                                10
                            ),
                            0f,
                            Bit24Theme.getColors(c).divider,
                            c,
                            0,
                            2
                        )
                    } else {
                        // Even with no divider, this branch calls c.N with its own key so that
                        // c.H() below still follows a c.N on every path.
                        c.N(-558516062)
                    }
                    // c.H() runs once on both divider branches, after whichever c.N was called.
                    c.H()
                } else {
                    c.F()
                }
                unit
            }

            // Case 7 shows an info pop-up whose text depends on the subtype of the captured
            // ProFieldInfoType.
            7 -> {
                val p = captured as ProFieldInfoType
                val c = p1 as Composer
                val i = p2 as Int
                if (c.q(i and 1, (i and 3) != 2)) {
                    // An ErrorWithDynamicMessage supplies its text directly through message. Every
                    // other subtype is resolved from messageResId and formatArgs.
                    val str = if (p is ProFieldInfoType.ErrorWithDynamicMessage) {
                        c.N(97155656)
                        c.H()
                        p.message
                    } else {
                        c.N(97156175)
                        val s2 = p.messageResId
                        val ar = p.formatArgs
                        // formatArgs is passed as a fresh copy made by copyOf, so the callee never
                        // receives the model's own array.
                        val sv = StringResources_androidKt.a(s2, ar.copyOf(), c)
                        c.H()
                        sv
                    }
                    val localColors: DynamicProvidableCompositionLocal<*> = Bit24ThemeKt.LocalBit24Colors
                    // Only the message text and the theme's textSecondary color are given
                    // explicitly; every other parameter is left null or zero.
                    PopUpInfoBoxKt.PopUpInfoBox(
                        null,
                        str,
                        null,
                        null,
                        null,
                        0f,
                        Bit24Theme.getColors(c).textSecondary,
                        null,
                        c,
                        0,
                        379
                    )
                } else {
                    c.F()
                }
                unit
            }

            // Case 8 copies non-empty entries of the captured map into the first URLBuilder. The
            // second builder in p2 is cast but not used.
            8 -> {
                val m = captured as Map<String, Any?>
                val ub = p1 as URLBuilder
                val ub2 = p2 as URLBuilder
                val set = m.entries
                for (e in set) {
                    val k = e.key
                    val v = e.value
                    // Entries are skipped when the value is null or its toString() is empty. For
                    // the map a to 1, b to null and c to "", only the pair a and "1" reaches
                    // ub.i.f.
                    if (v != null) {
                        val sv = v.toString()
                        if (sv.length > 0) {
                            ub.i.f(k, sv)
                        }
                    }
                }
                unit
            }

            // Cases 9 to 12 each forward the captured view model or item to one composable.
            9 -> {
                val r = captured as InternalTransferResultViewModel
                val c = p1 as Composer
                InternalTransferResultScreenKt.InternalTransferResultScreen(r, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 10 shows the invite details screen for the captured view model.
            10 -> {
                val i = captured as InviteDetailsScreenViewModel
                val c = p1 as Composer
                InviteDetailsScreenKt.InviteDetailsScreen(i, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 11 shows the my-friends tab for the captured view model.
            11 -> {
                val myviewmodel = captured as MyFriendsViewModel
                val c = p1 as Composer
                MyFriendsTabKt.MyFriendsTab(myviewmodel, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 12 draws one margin bonus rule row for the captured rule item.
            12 -> {
                val r = captured as MarginRuleItem
                val c = p1 as Composer
                MarginBonusRulesBottomSheetKt.MarginRuleItemRow(r, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 13 draws one clickable, animated title for each MarginWalletTab entry, in entry
            // order.
            13 -> {
                val selector = captured as MarginTabSelector
                val c = p1 as Composer
                val i = p2 as Int
                if (c.q(i and 1, (i and 3) != 2)) {
                    // The loop index is compared with each tab's position to pick its color:
                    // textPrimary when they are equal, textSecondary otherwise.
                    MarginWalletTab.entries.forEachIndexed { index, tab ->
                        val color = if (tab.position == index) {
                            c.N(-1632153648)
                            val localColors: DynamicProvidableCompositionLocal<*> = Bit24ThemeKt.LocalBit24Colors
                            Bit24Theme.getColors(c).textPrimary
                        } else {
                            c.N(-1632152878)
                            val localColors: DynamicProvidableCompositionLocal<*> = Bit24ThemeKt.LocalBit24Colors
                            Bit24Theme.getColors(c).textSecondary
                        }
                        // c.H() follows whichever c.N the color branch called, once per tab.
                        c.H()
                        val animatedColor: State<*> = SingleValueAnimationKt.a(
                            color,
                            null,
                            "tabColor",
                            c,
                            384,
                            10
                        )

                        // The title resource comes from the entry's ordinal: 0 gives assets and 1
                        // gives positions. Adding a third entry without a branch here throws
                        // NoWhenBranchMatchedException while drawing.
                        val titleRes: Int = when (MarginWalletTab.entries[index].ordinal) {
                            0 -> {
                                ir.myter.bit24.R.string.assets
                            }

                            1 -> {
                                ir.myter.bit24.R.string.positions
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                        val ts: TextStyle = Bit24ThemeKt.getTypography(c).tabText
                        val textColor = animatedColor.value as Color
                        val clipped: Modifier = ClipKt.a(
                            Modifier.Companion,
                            RoundedCornerShapeKt.a(Bit24ThemeKt.getDimens(c).cornerRadius)
                        )
                        // Each tab's click target is clipped to the theme's corner radius and uses
                        // this ripple and a Role built from 4.
                        val ripple: IndicationNodeFactory = RippleKt.a(7, 0L)
                        val role = Role(4)
                        // changed combines c.M on the selector with c.d on the tab's ordinal.
                        val changed = c.M(selector) or c.d(tab.ordinal)
                        var onClick = c.y()
                        // A new FilterSheetActionDispatcher, built with 5, the selector and this
                        // tab, replaces the value from c.y() only when changed is true or that
                        // value equals Composer.Companion.b. The new object is then passed to c.r.
                        if (changed || onClick == Composer.Companion.b) {
                            onClick = FilterSheetActionDispatcher(5, selector, tab)
                            c.r(onClick)
                        }

                        // The clickable, clipped base modifier is wrapped in three padding calls,
                        // which use mediumSpacing twice and smallSpacing once.
                        val m: Modifier = PaddingKt.j(
                            PaddingKt.h(
                                PaddingKt.j(
                                    ClickableKt.b(clipped, null, ripple, true, role, onClick as Function0<*>, 8),
                                    0f,
                                    Bit24ThemeKt.getDimens(c).mediumSpacing,
                                    0f,
                                    0f,
                                    13
                                ),
                                Bit24ThemeKt.getDimens(c).mediumSpacing,
                                0f,
                                2
                            ),
                            0f,
                            0f,
                            0f,
                            Bit24ThemeKt.getDimens(c).smallSpacing,
                            7
                        )
                        // The title is drawn from its resource id with the theme's tabText style
                        // and the animated color.
                        TextKt.TextFromRes(
                            m,
                            titleRes,
                            ts,
                            textColor,
                            TextAlignHelper.textAlign(TextAlign.Companion, 3),
                            0,
                            0,
                            c,
                            0,
                            96
                        )
                    }
                } else {
                    // If the c.q gate fails, no tab is drawn and only c.F() runs.
                    c.F()
                }
                unit
            }

            // Cases 14 and 15 show the news list screen and the news detail screen for their view
            // models.
            14 -> {
                val r = captured as NewsViewModel
                val c = p1 as Composer
                NewsScreenKt.NewsScreen(r, c, RecomposeScopeImplKt.a(1))
                unit
            }

            15 -> {
                val r = captured as NewsDetailsViewModel
                val c = p1 as Composer
                NewsDetailsScreenKt.NewsDetailsScreen(r, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 16 draws one middle-menu title using the same c.q gate on p2 as the other gated
            // cases.
            16 -> {
                val m = captured as MiddleMenuModel
                val c = p1 as Composer
                val i = p2 as Int
                if (c.q(i and 1, (i and 3) != 2)) {
                    // The title text is looked up through StringResources_androidKt.b from the
                    // model's title, then drawn with the menuText style and textSecondary color.
                    val s = StringResources_androidKt.b(c, m.title)
                    Bit24ProTextKt.Bit24ProText(
                        s,
                        null,
                        Bit24ThemeKt.getTypography(c).menuText,
                        Bit24Theme.getColors(c).textSecondary,
                        TextAlignHelper.textAlign(TextAlign.Companion, 6),
                        0,
                        1,
                        c,
                        12582912,
                        98
                    )
                } else {
                    c.F()
                }
                unit
            }

            // Case 17 shows the rooted-device screen for the captured view model.
            17 -> {
                val r = captured as RootedDeviceScreenViewModel
                val c = p1 as Composer
                RootedDeviceScreenKt.RootedDeviceScreen(r, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 18 draws the market chooser's empty state inside a layout node built step by
            // step here. Case 20 repeats the same sequence.
            18 -> {
                val m = captured as MarketChooserUiModel
                val c = p1 as Composer
                val i = p2 as Int
                if (c.q(1 and i, (i and 3) != 2)) {
                    val mm: Modifier = Modifier.Companion
                    val dd: Modifier = SizeKt.f(mm, 1.0f)
                    // The measure policy uses ca, the alignment read once at the top of invoke.
                    val policy: MeasurePolicy = BoxKt.d(ca, false)
                    // hc is the hash of c.l(). It is compared with c.y() below to decide whether
                    // the key hash must be applied.
                    val hc: Int = c.l().hashCode()
                    val m3: PersistentCompositionLocalMap = c.o()
                    val m4: Modifier = ComposedModifierKt.c(c, dd)
                    val nodeFactory: Function0<*> = ComposeUiNode.Companion.b
                    // When c.j() is null, ComposablesKt.b() is called and a NullPointerException
                    // is thrown, so nothing below runs.
                    if (c.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    c.D()
                    // c.E receives the node factory only when c.f() is true; otherwise c.p() is
                    // called instead.
                    if (c.f()) {
                        c.E(nodeFactory)
                    } else {
                        c.p()
                    }
                    // The policy, the local map and, last, the modifier are each handed to
                    // Updater.b with their own ComposeUiNode setter, in this order.
                    Updater.b(c, policy, ComposeUiNode.Companion.g)
                    Updater.b(c, m3, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j as Function2<*, *, *>
                    // applyCompositeKeyHash runs when c.f() is true or when c.y() no longer equals
                    // hc.
                    if (c.f() || c.y() != hc) {
                        ComposeNodeHelper.applyCompositeKeyHash(hc, c, hc, setKeyHash)
                    }
                    Updater.b(c, m4, ComposeUiNode.Companion.d)
                    val imageSize = Bit24ThemeKt.getDimens(c).largeSpacing
                    val chip: CategoryChip? = m.selectedChip
                    // A null selectedChip makes chip?.type null, which is not Favorites. That case
                    // and every non-Favorites type get the plain paper image and the noItemFound
                    // title held in sr.
                    val imageRes = if ((chip?.type) is CategoryType.Favorites) {
                        ir.myter.bit24.R.drawable.ic_empty_paper_with_star
                    } else {
                        ir.myter.bit24.R.drawable.ic_empty_paper
                    }
                    // The title follows the same test as the image, so the star image and
                    // emptyFavoritesTitle always appear together.
                    val titleRes = if ((chip?.type) is CategoryType.Favorites) {
                        ir.myter.bit24.R.string.emptyFavoritesTitle
                    } else {
                        sr
                    }
                    val ts = Bit24ThemeKt.getTypography(c).emptyTitle
                    val textColor = Bit24Theme.getColors(c).textPrimary
                    // The empty view is padded by horizontalPadding and largeSpacing, and its
                    // image size is also largeSpacing.
                    Bit24ProEmptyViewKt.Bit24ProEmptyView(
                        PaddingKt.g(
                            mm,
                            Bit24ThemeKt.getDimens(c).horizontalPadding,
                            Bit24ThemeKt.getDimens(c).largeSpacing
                        ),
                        imageRes,
                        imageSize,
                        0L,
                        titleRes,
                        ts,
                        textColor,
                        0,
                        null,
                        null,
                        0L,
                        0f,
                        null,
                        c,
                        0,
                        0,
                        16152
                    )
                    // c.s() is called only after the empty view, so the empty view is the only
                    // child emitted between c.D() and this call.
                    c.s()
                } else {
                    c.F()
                }
                unit
            }

            19 -> {
                // Case 19 shows the markets screen for the captured view model.
                val i = captured as MarketsViewModel
                val c = p1 as Composer
                MarketsScreenKt.MarketsScreen(i, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 20 draws the same empty-state layout as case 18 for the markets list, with its
            // own images and the proEmptyTitle style.
            20 -> {
                val m = captured as MarketsUiModel
                val c = p1 as Composer
                val i = p2 as Int
                if (c.q(1 and i, (i and 3) != 2)) {
                    val mm: Modifier = Modifier.Companion
                    val dd: Modifier = SizeKt.f(mm, 1.0f)
                    val policy: MeasurePolicy = BoxKt.d(ca, false)
                    val hc: Int = c.l().hashCode()
                    val m3: PersistentCompositionLocalMap = c.o()
                    val m4: Modifier = ComposedModifierKt.c(c, dd)
                    val nodeFactory: Function0<*> = ComposeUiNode.Companion.b
                    if (c.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    c.D()
                    if (c.f()) {
                        c.E(nodeFactory)
                    } else {
                        c.p()
                    }
                    Updater.b(c, policy, ComposeUiNode.Companion.g)
                    Updater.b(c, m3, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j as Function2<*, *, *>
                    if (c.f() || c.y() != hc) {
                        ComposeNodeHelper.applyCompositeKeyHash(hc, c, hc, setKeyHash)
                    }
                    Updater.b(c, m4, ComposeUiNode.Companion.d)
                    val imageSize = Bit24ThemeKt.getDimens(c).largeSpacing
                    // The choice here rests on isFavoritesSelected instead of a chip type. True
                    // gives the empty-favorite image and emptyFavoritesTitle; false gives the
                    // empty-search image and sr.
                    val k = m.isFavoritesSelected
                    val imageRes =
                        if (k) ir.myter.bit24.R.drawable.empty_favorite_pro else ir.myter.bit24.R.drawable.empty_search_pro
                    val titleRes =
                        if (k) ir.myter.bit24.R.string.emptyFavoritesTitle else sr
                    val ts = Bit24ThemeKt.getTypography(c).proEmptyTitle
                    val textColor = Bit24Theme.getColors(c).textPrimary
                    Bit24ProEmptyViewKt.Bit24ProEmptyView(
                        PaddingKt.g(
                            mm,
                            Bit24ThemeKt.getDimens(c).horizontalPadding,
                            Bit24ThemeKt.getDimens(c).largeSpacing
                        ),
                        imageRes,
                        imageSize,
                        0L,
                        titleRes,
                        ts,
                        textColor,
                        0,
                        null,
                        null,
                        0L,
                        0f,
                        null,
                        c,
                        0,
                        0,
                        16152
                    )
                    // As in case 18, c.s() follows the single empty-view child.
                    c.s()
                } else {
                    c.F()
                }
                unit
            }

            // Case 21 draws the pro user info section for the captured ProUserInfo.
            21 -> {
                val p = captured as ProUserInfo
                val c = p1 as Composer
                UserProInfoSectionKt.UserProInfoSection(p, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Cases 22 to 28 each show one security screen for the view model held in captured.
            22 -> {
                val r = captured as ActivateEmailViewModel
                val c = p1 as Composer
                ActivateEmailScreenKt.ActivateEmailScreen(r, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 23 shows the add-address screen.
            23 -> {
                val a = captured as AddAddressViewModel
                val c = p1 as Composer
                AddAddressScreenKt.AddAddressScreen(a, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 24 shows the address list screen.
            24 -> {
                val r = captured as AddressListViewModel
                val c = p1 as Composer
                AddressListScreenKt.AddressListScreen(r, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 25 shows the advanced security settings screen.
            25 -> {
                val a = captured as AdvancedSecuritySettingsViewModel
                val c = p1 as Composer
                AdvancedSecuritySettingsScreenKt.AdvancedSecuritySettingsScreen(a, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 26 shows the change-password screen.
            26 -> {
                val a = captured as ChangePasswordViewModel
                val c = p1 as Composer
                ChangePasswordScreenKt.ChangePasswordScreen(a, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 27 shows the screen for turning off SMS and email at login.
            27 -> {
                val a = captured as DisableSmsAndEmailForLoginViewModel
                val c = p1 as Composer
                DisableSmsAndEmailForLoginScreenKt.DisableSmsAndEmailForLoginScreen(a, c, RecomposeScopeImplKt.a(1))
                unit
            }

            // Case 28 shows the screen for its DownloadGoogleAuthViewModel.
            28 -> {
                val a = captured as DownloadGoogleAuthViewModel
                val c = p1 as Composer
                DownloadGoogleAuthScreenKt.DownloadGoogleAuthScreen(a, c, RecomposeScopeImplKt.a(1))
                unit
            }

            else -> {
                // Every caseIndex not matched above reaches this branch, so captured must then be
                // a FilterAddressViewModel or the cast throws.
                val a = captured as FilterAddressViewModel
                val c = p1 as Composer
                FilterAddressScreenKt.FilterAddressScreen(a, c, RecomposeScopeImplKt.a(1))
                unit
            }
        }
    }
}
