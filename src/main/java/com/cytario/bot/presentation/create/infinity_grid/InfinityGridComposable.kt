/*
 * Emits one of fifteen pieces of Compose UI from a single Function3 object. invoke casts the
 * stored model to the type its kind expects and writes that content into the Composer passed as
 * the second argument. Kinds 0 to 3 draw a bot market chart, kind 4 wraps slider content, and kind
 * 5 lays out chart asset items. The rest build a category chip, an address book entry, order book
 * icons, a ticket row, a button bound to the margin bonus history view model and reminder option
 * rows, and every value outside 0 to 13 falls to the reminder repeat type row. darkMode is the one
 * flag shared by all kinds, but it steers something different in each: the argument to
 * buildTradingViewUrl, whether content, a badge, a tick or a button appears, or which colors and
 * strings are picked.
 */
package com.cytario.bot.presentation.create.infinity_grid

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ComposeGroupHelper
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiModel
import com.cytario.bot.presentation.create.view.BotMarketChartKt
import com.cytario.core.domain.model.pro.ProOrderBookDisplayType
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProIconKt
import com.cytario.core.ui.component.Bit24ProImageKt
import com.cytario.core.ui.component.Bit24ProNewBadgeKt
import com.cytario.core.ui.component.Bit24ProNewButtonKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.slider.SliderPositions
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.portfolio.prsentation.ui.components.ChartAssetItemKt
import com.cytario.reminder.presentation.ReminderExtKt
import com.cytario.security.presentation.components.addressBookChooser.AddressBookChooserSheetKt
import com.cytario.security.presentation.components.addressBookChooser.`ComposableSingletons$AddressBookChooserSheetKt`
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.services.lite.addressBook.domain.entity.AddressStatus
import com.cytario.services.lite.core.domain.entity.CoinCategory
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import com.cytario.services.portfolio.domain.entity.ChartAsset
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.spot_trade.components.SpotOrderBookDisplayType
import com.cytario.util.common.ext.CustomExtKt
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.MarginBonusHistoryActionHandler
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.MarginBonusHistoryViewModel
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import text.ComposeNodeHelper

/**
 * Shared composable content lambda; [kind] selects which content is emitted for [model].
 */
@Suppress("UNCHECKED_CAST")
class InfinityGridComposable(
    @JvmField val model: Any?,
    @JvmField val darkMode: Boolean,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Secondary constructor that takes darkMode first and only reorders arguments into the primary
     * one. InfinityGridComposable(true, m, 3) and InfinityGridComposable(m, true, 3) therefore end
     * with the same model, darkMode and kind fields.
     */
    constructor(darkMode: Boolean, model: Any?, kind: Int) : this(model, darkMode, kind)

    /**
     * o1 is cast to Composer in every branch. o2 is read as the Int change mask only from kind 4
     * on, and o is used only by kinds 4 and 5, for the slider positions and the flow row scope.
     * Kinds 0 to 3 ignore both. Each cast throws when the caller passes another type, so the
     * arguments must match the kind fixed at construction.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?) {
        // All five values are read on every call, whatever the kind. rowVerticalAlignment feeds
        // kinds 6 and 7, horizontalAlignment kinds 7 and 9, and contentAlignment kinds 6 and 10.
        // rowScope and itemVerticalAlignment are used only by kinds 12, 13 and the else row.
        val rowVerticalAlignment = Alignment.Companion.l
        val horizontalAlignment = Alignment.Companion.p
        val contentAlignment = Alignment.Companion.f
        val rowScope = RowScopeInstance.a
        val itemVerticalAlignment = Alignment.Companion.k
        // Kinds 0 to 13 each have their own branch. Any other value, negative ones included,
        // reaches else and must come with a ReminderRepeatType model.
        when (kind) {
            0 -> {
                // Kinds 0 to 3 emit the same BotMarketChart and differ only in the model type and
                // in where marketDetails is found. They have no change-mask test, so the chart is
                // emitted on every invocation.
                val uiModel = model as CreateInfinityGridBotUiModel
                val composer = o1 as Composer
                val marketDetails = uiModel.marketInformation.marketDetails
                // If marketDetails or its market is null, the safe calls yield null, and
                // BotMarketChart receives a null URL instead of failing.
                val tradingMarketView = marketDetails?.market?.buildTradingViewUrl(darkMode)
                BotMarketChartKt.BotMarketChart(null, tradingMarketView, composer, 0)
            }
            1 -> {
                val uiModel = model as CreateMartingaleUiModel
                val composer = o1 as Composer
                // Unlike kinds 0, 2 and 3, the martingale model holds marketDetails directly
                // rather than under marketInformation.
                val marketDetails = uiModel.marketDetails
                val tradingMarketView = marketDetails?.market?.buildTradingViewUrl(darkMode)
                BotMarketChartKt.BotMarketChart(null, tradingMarketView, composer, 0)
            }
            2 -> {
                val uiModel = model as CreateSmartReBalanceUiModel
                val composer = o1 as Composer
                val marketDetails = uiModel.marketInformation.marketDetails
                val tradingMarketView = marketDetails?.market?.buildTradingViewUrl(darkMode)
                BotMarketChartKt.BotMarketChart(null, tradingMarketView, composer, 0)
            }
            3 -> {
                val uiModel = model as CreateSpotGridBotUiModel
                val composer = o1 as Composer
                val marketDetails = uiModel.marketInformation.marketDetails
                val tradingMarketView = marketDetails?.market?.buildTradingViewUrl(darkMode)
                BotMarketChartKt.BotMarketChart(null, tradingMarketView, composer, 0)
            }
            4 -> {
                // Here the model is itself the content lambda. It is invoked with the same
                // positions and composer, but only when darkMode is true.
                val content = model as Function3<SliderPositions, Composer, Int, Unit>
                val positions = o as SliderPositions
                val composer = o1 as Composer
                var changed = o2 as Int
                // The bits worth 6 are filled in only when the caller left both clear. changed
                // becomes changed or 4 when composer.M(positions) is true, and changed or 2
                // otherwise. For changed = 16 this gives 20 or 18. A caller passing 2 or 4 skips
                // the M call.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(positions)) 4 else 2
                }
                // Traced: 20 and 0x13 = 16, which differs from 18, so the second argument is true.
                // 18 and 0x13 = 18, so it is false. When composer.q returns false nothing is
                // emitted, and composer.F() runs instead.
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    // Both sides call composer.N with their own constant and share the single
                    // composer.H() below. The call count is therefore the same whether or not the
                    // content runs.
                    if (darkMode) {
                        composer.N(678827237)
                        // Only the bits in 0xe are forwarded. With changed = 20, 20 and 0xe = 4,
                        // so the inner content receives 4 and none of the higher bits.
                        content.invoke(positions, composer, changed and 0xe)
                    } else {
                        composer.N(-438529242)
                    }
                    composer.H()
                } else {
                    composer.F()
                }
            }
            5 -> {
                val assets = model as PersistentList<ChartAsset>
                // The flow row scope from o is used both for the mask and as the receiver of each
                // item's modifier.
                val scope: RowScope = o as FlowRowScope
                val composer = o1 as Composer
                var changed = o2 as Int
                // The mask is handled as in kind 4, with the scope in place of the slider
                // positions.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(scope)) 4 else 2
                }
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    // Items are emitted in list order, each with the same
                    // scope.c(Modifier.Companion, 1.0f) modifier and the darkMode flag. An empty
                    // list still takes the emitting branch but produces no items.
                    for (asset in assets) {
                        ChartAssetItemKt.ChartAssetItem(scope.c(Modifier.Companion, 1.0f), asset, darkMode, composer, 64, 0)
                    }
                } else {
                    composer.F()
                }
            }
            6 -> {
                val category = model as CoinCategory
                val composer = o1 as Composer
                val changed = o2 as Int
                // From kind 6 on, the mask is not extended but tested as given. For changed = 16,
                // 16 and 0x11 = 16, so the second argument is false. For 17 or 0 the result
                // differs from 16, so it is true.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Companion
                    // The chip is a box sized from chipHeight, holding a padded row with the
                    // category name. The modifier grows in three steps: height, then background,
                    // then border. The background and border share one rounded shape built from
                    // chipCornerRadius, which is read from dimens twice.
                    val modifier = SizeKt.h(companion, Bit24ThemeKt.dimens(composer).chipHeight)
                    val background: Long
                    // darkMode selects the selected* theme colors for background, border and text.
                    // Otherwise the background is Color.g, the border uses the plain border color,
                    // and the text uses textSecondary.
                    if (darkMode) {
                        // In this chip, composer.H() sits inside each side of the if rather than
                        // after it. Each path still makes exactly one N and one H call.
                        composer.N(205021955)
                        background = Bit24Theme.colors(composer).selectedBackground
                        composer.H()
                    } else {
                        composer.N(205024347)
                        composer.H()
                        background = Color.g
                    }
                    val modifier1 = BackgroundKt.b(modifier, background,
                        RoundedCornerShapeKt.a(Bit24ThemeKt.dimens(composer).chipCornerRadius))
                    val borderWidth = Bit24ThemeKt.dimens(composer).borderWidth
                    val borderColor: Long
                    if (darkMode) {
                        composer.N(205032124)
                        borderColor = Bit24Theme.colors(composer).selectedBorder
                        composer.H()
                    } else {
                        composer.N(205034335)
                        borderColor = Bit24Theme.colors(composer).border
                        composer.H()
                    }
                    val modifier2 = BorderKt.a(modifier1, borderWidth, borderColor,
                        RoundedCornerShapeKt.a(Bit24ThemeKt.dimens(composer).chipCornerRadius))
                    // The outer box node is prepared in a fixed order. Its policy, the composer's
                    // local map and the composed modifier are gathered first. Then Updater.b
                    // applies the policy, then the map, an optional key hash, and the modifier
                    // last, each paired with its ComposeUiNode setter. Every layout node in this
                    // class repeats this same sequence.
                    val policy = BoxKt.d(contentAlignment, false)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier3 = ComposedModifierKt.c(composer, modifier2)
                    val constructor = ComposeUiNode.Companion.b
                    // If composer.j() returns null, ComposablesKt.b() is called and a
                    // NullPointerException is thrown. No node is created and the rest of the
                    // branch does not run.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // composer.f() picks between composer.E(constructor) and composer.p(). The
                    // same constructor value serves every node opened in the branch.
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, policy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.b(composer, map, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // The key hash setter is applied only when composer.f() is true or
                    // composer.y() differs from the hash computed just above. An unchanged hash on
                    // a later pass skips the call.
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeNodeHelper.composeWithKeyComposer(hashCode, composer, hashCode, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, modifier3, setModifier)
                    val verticalPadding = Bit24ThemeKt.dimens(composer).chipVerticalPadding
                    // The inner row is padded horizontally by spacingLarge and vertically by
                    // chipVerticalPadding. It then goes through the same node setup as the box,
                    // reusing the setters read above.
                    val modifier4 = PaddingKt.g(companion, Bit24ThemeKt.dimens(composer).spacingLarge, verticalPadding)
                    val policy1 = RowKt.a(Arrangement.a, rowVerticalAlignment, composer, 48)
                    val hashCode1 = composer.l().hashCode()
                    val map1 = composer.o()
                    val modifier5 = ComposedModifierKt.c(composer, modifier4)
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
                    Updater.b(composer, policy1, setMeasurePolicy)
                    Updater.b(composer, map1, setLocalMap)
                    if (composer.f() || composer.y() != hashCode1) {
                        ComposeNodeHelper.composeWithKeyComposer(hashCode1, composer, hashCode1, setKeyHash)
                    }
                    Updater.b(composer, modifier5, setModifier)
                    val name = category.name
                    // A null category name becomes empty text rather than an exception.
                    val text = name ?: ""
                    val textStyle = Bit24ThemeKt.typography(composer).bodyMedium
                    val textColor: Long
                    // Each side calls N with its own constant, and the one composer.H() after the
                    // if serves both.
                    if (darkMode) {
                        composer.N(-2020354897)
                        textColor = Bit24Theme.colors(composer).selectedText
                    } else {
                        composer.N(-2020354189)
                        textColor = Bit24Theme.colors(composer).textSecondary
                    }
                    composer.H()
                    Bit24ProTextKt.Bit24ProText(null, text, textStyle, textColor, null, false, 0, 0, null, composer, 0, 497)
                    // There are two composer.s() calls, one for each of the two composer.D() calls
                    // above. The first pairs with the row and the second with the box.
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
            }
            7 -> {
                val book = model as AddressBook
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The address book entry is a full-width padded column. Its first child is a
                    // row holding an optional badge and the name. A spacer and the network and
                    // address detail rows follow inside the column.
                    val companion = Modifier.Companion
                    val modifier = PaddingKt.g(SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).itemHorizontalPadding,
                        Bit24ThemeKt.dimens(composer).itemVerticalPadding)
                    val verticalArrangement = Arrangement.c
                    val policy = ColumnKt.a(verticalArrangement, Alignment.Companion.n, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier1 = ComposedModifierKt.c(composer, modifier)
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
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, policy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.b(composer, map, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeNodeHelper.composeWithKeyComposer(hashCode, composer, hashCode, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, modifier1, setModifier)
                    val modifier2 = SizeKt.f(companion, 1.0f)
                    val policy1 = RowKt.a(Arrangement.i(Bit24ThemeKt.dimens(composer).spacingSmall, horizontalAlignment),
                        rowVerticalAlignment, composer, 48)
                    val hashCode1 = composer.l().hashCode()
                    val map1 = composer.o()
                    val modifier3 = ComposedModifierKt.c(composer, modifier2)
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
                    Updater.b(composer, policy1, setMeasurePolicy)
                    Updater.b(composer, map1, setLocalMap)
                    if (composer.f() || composer.y() != hashCode1) {
                        ComposeNodeHelper.composeWithKeyComposer(hashCode1, composer, hashCode1, setKeyHash)
                    }
                    Updater.b(composer, modifier3, setModifier)
                    // The safeWithdraw badge appears only when the status is
                    // AddressStatus.Whitelist. Any other status, null included, takes the else
                    // side, which still calls composer.N so the H() below stays paired.
                    if (book.status is AddressStatus.Whitelist) {
                        composer.N(236515518)
                        val badgeText = StringResources_androidKt.b(composer, R.string.safeWithdraw)
                        val badgeHex = Bit24Theme.colors(composer).textSecondary
                        val color = Color(badgeHex)
                        val badgeStyle = Bit24ThemeKt.typography(composer).caption
                        val icon = `ComposableSingletons$AddressBookChooserSheetKt`.b
                        // The badge text, icon, textSecondary color and caption style travel in
                        // one BadgeType.Text. The badge background comes separately from
                        // badgeBackground.
                        Bit24ProNewBadgeKt.Bit24ProNewBadge(null, BadgeType.Text(badgeText, icon, color, null, badgeStyle, 40),
                            Bit24Theme.colors(composer).badgeBackground, composer, 0, 1)
                    } else {
                        composer.N(226394514)
                    }
                    composer.H()
                    // The name, network and address each pass through CustomExtKt.orDefault with
                    // "-" as the second argument.
                    val title = CustomExtKt.orDefault(book.name, "-")
                    val titleStyle = Bit24ThemeKt.typography(composer).titleSmall
                    // darkMode serves as the enabled flag here. It picks plain textPrimary, or
                    // Color.b of textPrimary with 0.4f, for the title, and it is passed on to both
                    // detail rows.
                    val enabled = darkMode
                    val titleColor: Long
                    if (enabled) {
                        composer.N(-823626181)
                        titleColor = Bit24Theme.colors(composer).textPrimary
                    } else {
                        composer.N(-823625031)
                        titleColor = Color.b(Bit24Theme.colors(composer).textPrimary, 0.4f)
                    }
                    composer.H()
                    Bit24ProTextKt.Bit24ProText(null, title, titleStyle, titleColor, null, false, 0, 0, null, composer, 0, 497)
                    // This closes the row opened above, so the spacer and detail rows that follow
                    // belong to the column. The last composer.s() in this branch then pairs with
                    // the column.
                    composer.s()
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).spacingSmall))
                    AddressBookChooserSheetKt.AddressDetailRow(R.string.networkWithColon, 0, composer, null,
                        CustomExtKt.orDefault(book.network, "-"), enabled)
                    AddressBookChooserSheetKt.AddressDetailRow(R.string.addressWithColon, 0, composer, null,
                        CustomExtKt.orDefault(book.address, "-"), enabled)
                    composer.s()
                } else {
                    composer.F()
                }
            }
            8 -> {
                val type = model as SpotOrderBookDisplayType
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // darkMode chooses selectedIcon over icon. The image is sized from
                    // spacingLarge with no content description. Kind 11 does the same for
                    // ProOrderBookDisplayType.
                    val icon = if (darkMode) type.selectedIcon else type.icon
                    Bit24ProImageKt.Bit24ProImage(SizeKt.o(Modifier.Companion, Bit24ThemeKt.dimens(composer).spacingLarge), icon,
                        null, null, null, composer, 0, 28)
                } else {
                    composer.F()
                }
            }
            9 -> {
                // This is the only nullable model. A null order is accepted, and order?.title and
                // order?.subtitle then hand null to orDefault.
                val order = model as TicketOrder?
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = PaddingKt.h(SizeKt.f(Modifier.Companion, 1.0f), 0.0f,
                        Bit24ThemeKt.dimens(composer).spacingSmall, 1)
                    val horizontalArrangement = Arrangement.a
                    // The column stacks the title and the optional subtitle with spacingTiny
                    // between them.
                    val policy = ColumnKt.a(Arrangement.h(Bit24ThemeKt.dimens(composer).spacingTiny), horizontalAlignment,
                        composer, 48)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier1 = ComposedModifierKt.c(composer, modifier)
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
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeNodeHelper.composeWithKeyComposer(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.b(composer, modifier1, ComposeUiNode.Companion.d)
                    val text: String
                    // When darkMode is true, the row shows the R.string.none text and no subtitle.
                    // The stringResourceInGroup helper receives its own constant in place of an N
                    // and H pair. Otherwise the row shows the order title and then the subtitle.
                    if (darkMode) {
                        text = ComposeGroupHelper.stringResourceInGroup(composer, 956254365, R.string.none, composer)
                    } else {
                        composer.N(956256422)
                        composer.H()
                        text = CustomExtKt.orDefault(order?.title, "-")
                    }
                    // Both texts pass 0L as the color with mask 505, unlike the other texts in
                    // this class, which pass an explicit theme color with 497.
                    Bit24ProTextKt.Bit24ProText(null, text, Bit24ThemeKt.typography(composer).bodyLarge, 0L, null, false, 0, 0,
                        null, composer, 0, 505)
                    // The subtitle appears only when darkMode is false, the reverse of the title
                    // choice above. Both paths call N once, to pair with the H() below.
                    if (!darkMode) {
                        composer.N(956258572)
                        Bit24ProTextKt.Bit24ProText(null, CustomExtKt.orDefault(order?.subtitle, "-"),
                            Bit24ThemeKt.typography(composer).bodySmall, 0L, null, false, 0, 0, null, composer, 0, 505)
                    } else {
                        composer.N(-422307353)
                    }
                    composer.H()
                    composer.s()
                } else {
                    composer.F()
                }
            }
            10 -> {
                val viewModel = model as MarginBonusHistoryViewModel
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The full-size box holds the button only when darkMode is true. Otherwise the
                    // box is still emitted, but empty.
                    val modifier = SizeKt.f(Modifier.Companion, 1.0f)
                    val policy = BoxKt.d(contentAlignment, false)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier1 = ComposedModifierKt.c(composer, modifier)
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
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeNodeHelper.composeWithKeyComposer(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.b(composer, modifier1, ComposeUiNode.Companion.d)
                    if (darkMode) {
                        composer.N(1386496914)
                        val colorsLocal = Bit24ThemeKt.LocalColors
                        val backgroundColor = Bit24Theme.colors(composer).buttonBackground
                        val strokeColor = Bit24Theme.colors(composer).border
                        // The button is an outline in buttonBackground and border colors, medium
                        // sized, with textPrimary text and the declineFilters label. colorsLocal
                        // is read but not passed on.
                        val buttonType = ButtonType.Outline(backgroundColor, strokeColor)
                        val buttonSize = ButtonSize.Medium.INSTANCE
                        val textColor = Bit24Theme.colors(composer).textPrimary
                        val textRes: Int? = R.string.declineFilters
                        val viewModelChanged = composer.A(viewModel)
                        var onClick = composer.y()
                        // Reuse the remembered click handler unless the view model instance changed
                        if (viewModelChanged || onClick == Composer.Companion.b) {
                            // The handler is built from the view model and 4 and stored through
                            // composer.r. Later passes with the same view model read it back from
                            // composer.y() instead of allocating a new one.
                            onClick = MarginBonusHistoryActionHandler(viewModel, 4)
                            composer.r(onClick)
                        }
                        Bit24ProNewButtonKt.Bit24ProNewButton(null, null, buttonSize, buttonType, null, null, null, null, null, 0L,
                            textRes, null, 0.0f, null, 0L, 0L, false, false, null, null, textColor, null,
                            onClick as Function0<Unit>, composer, 0, 0, 0, 6289395)
                    } else {
                        composer.N(1382753168)
                    }
                    composer.H()
                    composer.s()
                } else {
                    composer.F()
                }
            }
            11 -> {
                val type = model as ProOrderBookDisplayType
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // This mirrors kind 8 for ProOrderBookDisplayType: darkMode chooses
                    // selectedIcon, and the size comes from spacingLarge.
                    val icon = if (darkMode) type.selectedIcon else type.icon
                    Bit24ProImageKt.Bit24ProImage(SizeKt.o(Modifier.Companion, Bit24ThemeKt.dimens(composer).spacingLarge), icon,
                        null, null, null, composer, 0, 28)
                } else {
                    composer.F()
                }
            }
            12 -> {
                val direction = model as ReminderChangeDirection
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The reminder direction option is a full-width row padded by spacingLarge and
                    // rowVerticalPadding. Kind 13 and the else branch build the same row. They
                    // differ only in the model type, the function that maps it to a string
                    // resource, and the N constants.
                    val companion = Modifier.Companion
                    val modifier = PaddingKt.g(SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).spacingLarge,
                        Bit24ThemeKt.dimens(composer).rowVerticalPadding)
                    val horizontalArrangement = Arrangement.a
                    val policy = RowKt.a(horizontalArrangement, itemVerticalAlignment, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier1 = ComposedModifierKt.c(composer, modifier)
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
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeNodeHelper.composeWithKeyComposer(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.b(composer, modifier1, ComposeUiNode.Companion.d)
                    // The tick_checker icon in accent color is emitted only when darkMode is true,
                    // so the flag marks the chosen option. The spacer and title always follow,
                    // after the tick when it is present.
                    if (darkMode) {
                        composer.N(1110067911)
                        Bit24ProIconKt.Bit24ProIcon(SizeKt.o(companion, Bit24ThemeKt.dimens(composer).iconSize),
                            R.drawable.tick_checker, Bit24Theme.colors(composer).accent, composer, 0, 0)
                    } else {
                        composer.N(1106687113)
                    }
                    composer.H()
                    // The spacer gets rowScope.c(companion, 1.0f) from RowScopeInstance rather
                    // than from a scope passed in through o.
                    SpacerKt.a(composer, rowScope.c(companion, 1.0f))
                    // ReminderExtKt.directionTitleRes turns the direction into a resource id. That
                    // id goes with the composer to StringResources_androidKt.b to produce the
                    // title text.
                    Bit24ProTextKt.Bit24ProText(null, StringResources_androidKt.b(composer, ReminderExtKt.directionTitleRes(direction)),
                        Bit24ThemeKt.typography(composer).bodyMedium, Bit24Theme.colors(composer).textPrimary, null, false, 0, 0,
                        null, composer, 0, 497)
                    // This single composer.s() pairs with the one composer.D() opened for the row.
                    composer.s()
                } else {
                    composer.F()
                }
            }
            13 -> {
                // Kind 13 builds the same row as kind 12 for a ReminderChangesTimeFrame, titled
                // through timeFrameTitleRes.
                val frame = model as ReminderChangesTimeFrame
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Companion
                    val modifier = PaddingKt.g(SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).spacingLarge,
                        Bit24ThemeKt.dimens(composer).rowVerticalPadding)
                    val horizontalArrangement = Arrangement.a
                    val policy = RowKt.a(horizontalArrangement, itemVerticalAlignment, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier1 = ComposedModifierKt.c(composer, modifier)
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
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeNodeHelper.composeWithKeyComposer(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.b(composer, modifier1, ComposeUiNode.Companion.d)
                    // As in kind 12, the tick appears only when darkMode is true, and the
                    // constants passed to N differ from every other branch.
                    if (darkMode) {
                        composer.N(-607157880)
                        Bit24ProIconKt.Bit24ProIcon(SizeKt.o(companion, Bit24ThemeKt.dimens(composer).iconSize),
                            R.drawable.tick_checker, Bit24Theme.colors(composer).accent, composer, 0, 0)
                    } else {
                        composer.N(-611416598)
                    }
                    composer.H()
                    SpacerKt.a(composer, rowScope.c(companion, 1.0f))
                    // timeFrameTitleRes gives the resource id that is turned into the title text.
                    // The title keeps bodyMedium and textPrimary whatever darkMode is.
                    Bit24ProTextKt.Bit24ProText(null, StringResources_androidKt.b(composer, ReminderExtKt.timeFrameTitleRes(frame)),
                        Bit24ThemeKt.typography(composer).bodyMedium, Bit24Theme.colors(composer).textPrimary, null, false, 0, 0,
                        null, composer, 0, 497)
                    composer.s()
                } else {
                    composer.F()
                }
            }
            else -> {
                // The else branch is reached for every kind other than 0 to 13. It builds the kind
                // 12 row for a ReminderRepeatType.
                val type = model as ReminderRepeatType
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Companion
                    val modifier = PaddingKt.g(SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).spacingLarge,
                        Bit24ThemeKt.dimens(composer).rowVerticalPadding)
                    val horizontalArrangement = Arrangement.a
                    val policy = RowKt.a(horizontalArrangement, itemVerticalAlignment, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier1 = ComposedModifierKt.c(composer, modifier)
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
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeNodeHelper.composeWithKeyComposer(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.b(composer, modifier1, ComposeUiNode.Companion.d)
                    // The tick is shown for the chosen repeat type only, under the same darkMode
                    // rule as the other reminder rows.
                    if (darkMode) {
                        composer.N(85838099)
                        Bit24ProIconKt.Bit24ProIcon(SizeKt.o(companion, Bit24ThemeKt.dimens(composer).iconSize),
                            R.drawable.tick_checker, Bit24Theme.colors(composer).accent, composer, 0, 0)
                    } else {
                        composer.N(82469205)
                    }
                    composer.H()
                    SpacerKt.a(composer, rowScope.c(companion, 1.0f))
                    // repeatTypeTitleRes supplies the resource id for the repeat type's title. The
                    // text style and color do not depend on darkMode.
                    Bit24ProTextKt.Bit24ProText(null, StringResources_androidKt.b(composer, ReminderExtKt.repeatTypeTitleRes(type)),
                        Bit24ThemeKt.typography(composer).bodyMedium, Bit24Theme.colors(composer).textPrimary, null, false, 0, 0,
                        null, composer, 0, 497)
                    composer.s()
                } else {
                    // When composer.q returns false, composer.F() runs and no row, tick or text is
                    // emitted on this pass.
                    composer.F()
                }
            }
        }
    }
}
