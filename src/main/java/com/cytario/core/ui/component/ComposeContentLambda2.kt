/*
 * Draws one of three unrelated pieces of Compose UI, chosen by a case index fixed at construction:
 * a check box that shows either a loading indicator or a bordered, colored box with animated inner
 * content; the body of the spot order detail sheet; and the network chooser with its empty,
 * loading, error and success states. Each instance keeps its inputs in three untyped slots plus a
 * visible flag, and invoke casts them back to the types its case expects. The Composer arrives as
 * the third argument and the drawn state as the first or second; the fourth is not read. Every
 * layout node is built with the same fixed sequence of composer calls, so edits must keep that
 * sequence and its pairing intact.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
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
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ConfirmOtpViews
import com.cytario.core.domain.NetworkError
import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.view.Bit24ProEmptyViewKt
import com.cytario.core.ui.view.Bit24ProErrorViewKt
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheetAction
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheetKt
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheetViewModel
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailUiModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin.SelectCoinLambda
import com.cytario.util.common.ext.CustomExtKt
import com.cytario.wallet.core.networkChooser.NetworkChooserEmptyContent
import com.cytario.wallet.core.networkChooser.NetworkChooserSheetModel
import com.cytario.wallet.core.networkChooser.component.WalletCryptoNetworkItemKt
import helpers.CompositeKeyHashHelper
import lambdas.SizedContentLambda

/**
 * Composable content shared by the check box, the spot order detail sheet and the
 * network chooser; [caseIndex] selects which one is drawn.
 */
class ComposeContentLambda2 : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Picks the branch in invoke: 0 is the check box, 1 is the order detail sheet, and any other
     * value falls to the network chooser.
     */
    val caseIndex: Int
    /**
     * Holds a CheckBoxSize in case 0, a zero-argument close callback in case 1 and a one-argument
     * selection callback in the network chooser; invoke casts it without checking, so a value of
     * the wrong type fails with ClassCastException only when the content is drawn.
     */
    val first: Any?
    val visible: Boolean
    /**
     * The border color state in case 0, the optional text in case 1, and the mutable state holding
     * the networks already split into rows in the chooser.
     */
    val second: Any?
    val third: Any?

    constructor(size: CheckBoxSize, second: State<*>, third: State<*>, visible: Boolean) {
        // Fixes the case to 0, the branch that reads first as a CheckBoxSize and second and third
        // as the border and background color states.
        this.caseIndex = 0
        this.first = size
        this.second = second
        this.third = third
        this.visible = visible
    }

    /**
     * Takes the case from the caller; case 1 casts first to Function0 and the chooser casts it to
     * Function1, so the function passed must match the chosen case.
     */
    constructor(function: Function<*>, visible: Boolean, second: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = function
        this.visible = visible
        this.second = second
        this.third = third
    }

    /**
     * Arguments are positional: the composer is read from p2 in every case, case 1 reads its model
     * from p0, the other cases read their state from p1, and p3 is never read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        // boxAlignment is reused by every box layout below, columnAlignment by every column, and
        // empty is the value that y() is compared against before a cached lambda is rebuilt.
        val boxAlignment = Alignment.Companion.f
        val columnAlignment = Alignment.Companion.n
        val empty = Composer.Companion.b
        when (caseIndex) {
            0 -> {
                val size = first as CheckBoxSize
                val borderColor = second as State<*>
                val backgroundColor = third as State<*>
                // The check box state comes from p1 while p0 is ignored in this case.
                val viewState = p1 as ViewState
                val composer = p2 as Composer
                // Only the Loading state shows the indicator, sized to size.boxSize and tinted
                // with the theme's progress color; any other ViewState value draws the box
                // instead.
                if (viewState == ViewState.Loading) {
                    composer.N(451313928)
                    Bit24ProLoadingKt.Bit24ProLoading(
                        null, size.boxSize, Bit24Theme.colors(composer).progressColor, composer, 0, 1
                    )
                    composer.H()
                } else {
                    composer.N(451553434)
                    // The box modifier is built from size.boxSize and a rounded-corner shape using
                    // the theme's corner radius; the same radius is used again for the border
                    // shape below so the clip and the outline share one corner.
                    val modifier = ClipKt.a(
                        SizeKt.o(Modifier, size.boxSize),
                        RoundedCornerShapeKt.a(Bit24ThemeKt.dimens(composer).cornerRadius)
                    )
                    val borderWidth = Bit24ThemeKt.dimens(composer).borderWidth
                    val shape = RoundedCornerShapeKt.a(Bit24ThemeKt.dimens(composer).cornerRadius)
                    // Both color states are read here during composition, so a change in either
                    // one recomposes this box with the new color; each value is cast to Color, and
                    // any other stored type would fail.
                    val boxModifier = BackgroundKt.b(
                        BorderKt.a(modifier, borderWidth, borderColor.value as Color, shape),
                        backgroundColor.value as Color,
                        RectangleShapeKt.a
                    )
                    // From here to the modifier update the node setup follows a sequence repeated
                    // for every layout in this class: a key hash and local map from the composer,
                    // the modifier passed through ComposedModifierKt, ComposablesKt.b() when j()
                    // is null, D(), then E with the node factory or p() depending on f(), and
                    // finally the policy, locals, key hash and modifier in that order; the s()
                    // after the content pairs with this D().
                    val policy = BoxKt.d(boxAlignment, false)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val nodeModifier = ComposedModifierKt.c(composer, boxModifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // The key hash is written only when f() is true or the value returned by y()
                    // differs from the hash computed above.
                    if (composer.f() || composer.y() != keyHash) {
                        CompositeKeyHashHelper.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.b(composer, nodeModifier, ComposeUiNode.Companion.d)
                    // The inner content is shown or hidden by the visible flag with these enter
                    // and exit transitions, and its lambda is built from the same CheckBoxSize so
                    // it follows the box size.
                    val enter = EnterExitTransitionKt.g(null, 7)
                    val exit = EnterExitTransitionKt.h()
                    val content = ComposableLambdaKt.c(1925662017, composer, SizedContentLambda(size, 26))
                    AnimatedVisibilityKt.c(visible, null, enter, exit, null, content, composer, 200064, 18)
                    composer.s()
                    composer.H()
                }
            }

            // Order detail sheet body: a header, then a column holding the detail content and,
            // when there are any, the order items.
            1 -> {
                val onClose = first as Function0<*>
                val text = second as String?
                val viewModel = third as SpotOrderDetailSheetViewModel?
                val uiModel = p0 as SpotOrderDetailUiModel?
                val composer = p2 as Composer
                // A null model draws nothing, not even the header, yet still calls N and H with
                // its own key so both paths make a matching pair of calls.
                if (uiModel == null) {
                    composer.N(2108849010)
                    composer.H()
                } else {
                    composer.N(2108849011)
                    // detail may be null; then order and items are both null, the header and
                    // content receive a null order, and the items section is skipped.
                    val detail = uiModel.detail
                    val order = detail?.order
                    val items = detail?.items
                    SpotOrderDetailSheetKt.SpotOrderDetailHeader(onClose, order, composer, 0)
                    val modifier = ScrollKt.c(SizeKt.f(Modifier, 1.0f), ScrollKt.b(composer), false, true)
                    val policy = ColumnKt.a(Arrangement.c, columnAlignment, composer, 0)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val nodeModifier = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != keyHash) {
                        CompositeKeyHashHelper.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.b(composer, nodeModifier, ComposeUiNode.Companion.d)
                    // The action lambda is cached through the composer: a new
                    // SpotOrderDetailSheetAction is built and passed to r only when A(viewModel)
                    // returns true or y() returns the empty marker, otherwise the value from y()
                    // is reused across recompositions.
                    val changed = composer.A(viewModel)
                    var action = composer.y()
                    if (changed || action === empty) {
                        action = SpotOrderDetailSheetAction(viewModel, 0)
                        composer.r(action)
                    }
                    // The cached action is cast back to Function0 because the value read from y()
                    // is untyped.
                    SpotOrderDetailSheetKt.SpotOrderDetailContent(
                        null, visible, text, order, action as Function0<*>, composer, 0
                    )
                    // Items are drawn only for a non-null, non-empty list; the else branch calls N
                    // with a different key so each path makes one N call before the H that
                    // follows.
                    if (CustomExtKt.isNotNullOrEmpty(items)) {
                        composer.N(-539253099)
                        // A missing coin or symbol falls back to "-"; an order whose base symbol
                        // is "BTC" and whose quote coin is null shows the pair as "BTC" and "-".
                        val baseSymbol = CustomExtKt.orDefault(order?.baseCoin?.symbol, "-")
                        SpotOrderDetailSheetKt.SpotOrderDetailItems(
                            0,
                            composer,
                            null,
                            baseSymbol,
                            CustomExtKt.orDefault(order?.quoteCoin?.symbol, "-"),
                            items
                        )
                    } else {
                        composer.N(-543100385)
                    }
                    composer.H()
                    composer.s()
                    composer.H()
                }
            }

            else -> {
                // onSelect is handed to every network item, the retry lambda and both
                // empty-content lambdas; rows already holds the networks split into lists, and the
                // networks object takes part in deciding when item click lambdas are rebuilt.
                val onSelect = first as Function1<*, *>
                val rows = second as MutableState<*>
                val networks = third as Networks?
                val stickyState = p1 as StickyState
                val composer = p2 as Composer
                // StickyState is checked in the order Empty, Loading, Error, Success; any other
                // subtype reaches the throw further down.
                val isEmpty = stickyState is StickyState.Empty
                val centerHorizontally = Alignment.Companion.o
                val defaultText = ir.myter.bit24.R.string.nothingFound
                val columnScope = ColumnScopeInstance
                if (isEmpty) {
                    composer.N(-992288307)
                    val companion = Modifier
                    val modifier = SizeKt.f(companion, 1.0f)
                    val policy = ColumnKt.a(Arrangement.c, columnAlignment, composer, 0)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val nodeModifier = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != keyHash) {
                        CompositeKeyHashHelper.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.b(composer, nodeModifier, ComposeUiNode.Companion.d)
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).emptyViewTopSpace))
                    // With visible true the message is the no-network text, otherwise the generic
                    // nothing-found text; the empty success branch below makes the same choice.
                    val textRes = if (visible) ir.myter.bit24.R.string.noNetworkFound else defaultText
                    val textModifier = columnScope.a(
                        PaddingKt.h(SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).horizontalPadding, 0.0f, 2),
                        centerHorizontally
                    )
                    val bodyStyle = Bit24ThemeKt.typography(composer).bodyStyle
                    // The theme body style is copied with the theme text color; the other
                    // arguments are passed as given.
                    val style = TextStyle.a(
                        bodyStyle, Bit24Theme.colors(composer).textColor, 0L, null, null, 0L, null, 3, 0, 0L,
                        null, null, 16744446
                    )
                    // The empty view also receives a content lambda built from onSelect and
                    // visible; the empty success branch builds the same lambda with a different
                    // first argument and key, so the two empty screens can differ only through
                    // that lambda.
                    Bit24ProEmptyViewKt.Bit24ProEmptyView(
                        textModifier, null, 0.0f, 0L, textRes, style, 0L, 0, null, null, 0L, 0.0f,
                        ComposableLambdaKt.c(-93765073, composer, NetworkChooserEmptyContent(0, onSelect, visible)),
                        composer, 48, 3072, 8092
                    )
                    composer.s()
                    composer.H()
                } else if (stickyState is StickyState.Loading) {
                    composer.N(-991049485)
                    // The loading indicator sits in a box padded by the theme's loading padding
                    // and receives no size or color of its own, unlike the check box case.
                    val modifier = PaddingKt.f(SizeKt.f(Modifier, 1.0f), Bit24ThemeKt.dimens(composer).loadingPadding)
                    val policy = BoxKt.d(boxAlignment, false)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val nodeModifier = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != keyHash) {
                        CompositeKeyHashHelper.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.b(composer, nodeModifier, ComposeUiNode.Companion.d)
                    Bit24ProLoadingKt.Bit24ProLoading(null, 0.0f, 0L, composer, 0, 7)
                    composer.s()
                    composer.H()
                } else if (stickyState is StickyState.Error) {
                    composer.N(-990707772)
                    val modifier = PaddingKt.h(Modifier, Bit24ThemeKt.dimens(composer).horizontalPadding, 0.0f, 2)
                    // The error view always shows a no-internet error; the error carried by the
                    // state is not read here.
                    val error = NetworkError.NoInternetConnection
                    // The retry lambda wraps onSelect and is cached like the order action: it is
                    // rebuilt and stored only when M(onSelect) returns true or nothing has been
                    // stored yet.
                    val changed = composer.M(onSelect)
                    var retry = composer.y()
                    if (changed || retry === empty) {
                        retry = SelectCoinLambda(4, onSelect)
                        composer.r(retry)
                    }
                    Bit24ProErrorViewKt.Bit24ProErrorView(
                        modifier, error, 0, 0L, null, 0L, null, false, 0, 0L, 0L, retry as Function0<*>,
                        composer, 0, 2044
                    )
                    composer.H()
                } else {
                    // Any StickyState subtype other than the four handled here makes composition
                    // throw at this point.
                    if (stickyState !is StickyState.Success) {
                        throw androidx.compose.animation.b_2.s(composer, 1353466195)
                    }
                    composer.N(-990298262)
                    // If the model, its networks or the list is null, the check below yields null
                    // rather than true, so the grid branch runs and draws whatever rows holds;
                    // only a non-null empty list shows the empty view.
                    val sheetModel = stickyState.data as NetworkChooserSheetModel?
                    if (sheetModel?.networks?.list?.isEmpty() == true) {
                        composer.N(-990280623)
                        val companion = Modifier
                        val modifier = SizeKt.f(companion, 1.0f)
                        val policy = ColumnKt.a(Arrangement.c, columnAlignment, composer, 0)
                        val keyHash = composer.l().hashCode()
                        val localMap = composer.o()
                        val nodeModifier = ComposedModifierKt.c(composer, modifier)
                        val factory = ComposeUiNode.Companion.b
                        if (composer.j() == null) {
                            ComposablesKt.b()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(factory)
                        } else {
                            composer.p()
                        }
                        Updater.b(composer, policy, ComposeUiNode.Companion.g)
                        Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                        val setKeyHash = ComposeUiNode.Companion.j
                        if (composer.f() || composer.y() != keyHash) {
                            CompositeKeyHashHelper.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        Updater.b(composer, nodeModifier, ComposeUiNode.Companion.d)
                        SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).emptyViewTopSpace))
                        val textRes = if (visible) ir.myter.bit24.R.string.noNetworkFound else defaultText
                        val textModifier = columnScope.a(
                            PaddingKt.h(
                                SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).horizontalPadding, 0.0f, 2
                            ),
                            centerHorizontally
                        )
                        val bodyStyle = Bit24ThemeKt.typography(composer).bodyStyle
                        val style = TextStyle.a(
                            bodyStyle, Bit24Theme.colors(composer).textColor, 0L, null, null, 0L, null, 3, 0, 0L,
                            null, null, 16744446
                        )
                        Bit24ProEmptyViewKt.Bit24ProEmptyView(
                            textModifier, null, 0.0f, 0L, textRes, style, 0L, 0, null, null, 0L, 0.0f,
                            ComposableLambdaKt.c(1673817329, composer, NetworkChooserEmptyContent(1, onSelect, visible)),
                            composer, 48, 3072, 8092
                        )
                        composer.s()
                        composer.H()
                    } else {
                        // Network grid: a padded column whose children are rows taken from the
                        // rows state, each followed by a row spacer except the last.
                        composer.N(-988951405)
                        val modifier = PaddingKt.h(
                            SizeKt.f(Modifier, 1.0f), Bit24ThemeKt.dimens(composer).contentPadding, 0.0f, 2
                        )
                        val policy = ColumnKt.a(Arrangement.c, columnAlignment, composer, 0)
                        val keyHash = composer.l().hashCode()
                        val localMap = composer.o()
                        val nodeModifier = ComposedModifierKt.c(composer, modifier)
                        val factory = ComposeUiNode.Companion.b
                        if (composer.j() == null) {
                            ComposablesKt.b()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(factory)
                        } else {
                            composer.p()
                        }
                        Updater.b(composer, policy, ComposeUiNode.Companion.g)
                        Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                        val setKeyHash = ComposeUiNode.Companion.j
                        if (composer.f() || composer.y() != keyHash) {
                            CompositeKeyHashHelper.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        Updater.b(composer, nodeModifier, ComposeUiNode.Companion.d)
                        // A null rows value draws no rows, but the column node is still created
                        // and ended by the calls that follow.
                        val value = rows.value as List<*>?
                        if (value == null) {
                            composer.N(-964560767)
                        } else {
                            composer.N(-964560766)
                            // Each element must be a List of Network; the casts inside the loop
                            // are unchecked, so a wrong element type fails while drawing that row.
                            value.forEachIndexed { index, item ->
                                val row = item as List<*>
                                val companion = Modifier
                                val rowModifier = SizeKt.f(companion, 1.0f)
                                val arrangement = Arrangement.h(Bit24ThemeKt.dimens(composer).itemSpacing)
                                val rowPolicy = RowKt.a(arrangement, Alignment.Companion.k, composer, 0)
                                val rowKeyHash = composer.l().hashCode()
                                val rowLocalMap = composer.o()
                                val rowNodeModifier = ComposedModifierKt.c(composer, rowModifier)
                                val rowFactory = ComposeUiNode.Companion.b
                                if (composer.j() == null) {
                                    ComposablesKt.b()
                                }
                                composer.D()
                                if (composer.f()) {
                                    composer.E(rowFactory)
                                } else {
                                    composer.p()
                                }
                                Updater.b(composer, rowPolicy, ComposeUiNode.Companion.g)
                                Updater.b(composer, rowLocalMap, ComposeUiNode.Companion.f)
                                val rowSetKeyHash = ComposeUiNode.Companion.j
                                if (composer.f() || composer.y() != rowKeyHash) {
                                    CompositeKeyHashHelper.setCompositeKeyHash(
                                        rowKeyHash, composer, rowKeyHash, rowSetKeyHash
                                    )
                                }
                                Updater.b(composer, rowNodeModifier, ComposeUiNode.Companion.d)
                                val rowScope = RowScopeInstance
                                // A row with exactly one network gets an extra box placed before
                                // its item, so that row has one more child than its network count;
                                // rows of any other size skip it.
                                if (row.size == 1) {
                                    composer.N(-1810280708)
                                    BoxKt.a(rowScope.c(companion, 1.0f), composer, 0)
                                } else {
                                    composer.N(-298295927)
                                }
                                composer.H()
                                composer.N(-1810277705)
                                for (network in row as List<Network>) {
                                    // With visible true a network is disabled unless activeStatus
                                    // is 1, otherwise availableStatus decides; for example visible
                                    // false with availableStatus 0 gives disabled true even when
                                    // activeStatus is 1.
                                    val disabled = if (visible) {
                                        network.activeStatus != 1
                                    } else {
                                        network.availableStatus != 1
                                    }
                                    val itemModifier = rowScope.c(Modifier, 1.0f)
                                    // The click lambda is cached per network and rebuilt when any
                                    // of the three checks on onSelect, networks or network returns
                                    // true or nothing is stored; the non-short-circuit or makes
                                    // all three check calls run on every pass.
                                    val changed =
                                        composer.M(onSelect) or composer.A(networks) or composer.M(network)
                                    var onClick = composer.y()
                                    if (changed || onClick === empty) {
                                        onClick = androidx.compose.foundation.gestures.e(onSelect, networks, network, 23)
                                        composer.r(onClick)
                                    }
                                    // The disabled flag is passed to the item alongside a click
                                    // lambda, so how a disabled network handles clicks is decided
                                    // inside the item.
                                    WalletCryptoNetworkItemKt.WalletCryptoNetworkItem(
                                        itemModifier, network, disabled, onClick as Function0<*>, composer, 0
                                    )
                                }
                                composer.H()
                                composer.s()
                                // rows is read again to find the last index: with three rows,
                                // indexes 0 and 1 get a row spacer after them and index 2 does
                                // not; if the value read here is null, no index matches and every
                                // row gets a spacer.
                                val current = rows.value as List<*>?
                                if (current != null && index == current.lastIndex) {
                                    composer.N(877801549)
                                    composer.H()
                                } else {
                                    composer.N(-2049411474)
                                    ConfirmOtpViews.spacer(Modifier, Bit24ThemeKt.dimens(composer).rowSpacing, composer)
                                    composer.H()
                                }
                            }
                        }
                        composer.H()
                        composer.s()
                        composer.H()
                    }
                    composer.H()
                }
            }
        }
        // Every path that does not throw returns Unit; all drawing happens through the composer as
        // a side effect.
        return Unit
    }
}
