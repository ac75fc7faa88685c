/*
 * Supplies three composable bodies from one Function3 class, chosen by variant. Variants 0 and 1
 * cast captured to CoinScreenUiModel and flags to Int, while the remaining variant casts captured
 * to CoinScreenViewModel and reads the ui model from the receiver instead. Every layout node
 * follows the same fixed sequence on the composer: build the measure policy, key hash, locals and
 * materialized modifier, open the node with D(), apply the values through Updater.b, emit the
 * children, then close it with s(). Values missing from CoinDetails become "-" or an empty title.
 * Toolbar clicks reach CoinScreenViewModel through CoinScreenActionLambda objects that are handed
 * to composer.r and read back with composer.y.
 */
package com.cytario.price.presentation.coin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.price.presentation.coin.component.PriceInfoBox
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import composeoutline.KeyHashOutline
import ir.myter.bit24.R
import layoutoutline.SpacerOutline

/**
 * Composable lambdas of the coin screen:
 * 0 - coin price info item, 1 - recent orders header item, other - toolbar.
 */
class CoinScreenContentLambda(
    val captured: Any?,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch returns Unit. A captured, receiver or flags value of the wrong type makes the
     * as-casts throw, and a null receiver is accepted only by the toolbar branch, where it is
     * declared nullable.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        when (variant) {
            0 -> {
                val uiModel = captured as CoinScreenUiModel
                val composer = composerArg as Composer
                val changed = flags as Int
                // The layout runs only when composer.q returns true for the lowest flag bit and
                // the 0x11 mask test; otherwise the else branch calls composer.F() and nothing is
                // laid out here.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion: Modifier.Companion = Modifier.Companion
                    // Starts from full width (fraction 1.0f) and adds spacingLarge padding in two
                    // PaddingKt steps; every other padding argument is 0.0f.
                    val rowModifier = PaddingKt.j(
                        PaddingKt.h(SizeKt.f(companion, 1.0f), currentProDimensions(composer).spacingLarge, 0.0f, 2),
                        0.0f, currentProDimensions(composer).spacingLarge, 0.0f, 0.0f, 13
                    )
                    // Row holding the sell/market column and the buy/volume column
                    val rowPolicy = RowKt.a(Arrangement.b, Alignment.Companion.l, composer, 54)
                    // Key hash, locals and materialized modifier are all taken before the node is
                    // opened with D(), because the setters that follow apply them to that node.
                    val rowKeyHash = composer.l().hashCode()
                    val rowLocals = composer.o()
                    val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
                    val constructor = ComposeUiNode.Companion.b
                    // If composer.j() returns null, ComposablesKt.b() is called before going on;
                    // the same guard precedes each of the four nodes opened in this class.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    // composer.f() chooses between creating the node with the shared constructor
                    // and the p() path, and the same f() test later forces the key-hash write.
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    // The setter objects read from ComposeUiNode.Companion in this block are
                    // reused for both columns, which apply them in the same order: measure policy,
                    // locals, key hash, then modifier.
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.f
                    Updater.b(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // The key hash is written when f() is true or when y() returns a value other
                    // than rowKeyHash; for example, a stored 41 against a current 57 triggers
                    // updateKeyHash.
                    if (composer.f() || composer.y() != rowKeyHash) {
                        KeyHashOutline.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, rowMaterialized, setModifier)
                    val rowScope = RowScopeInstance.a

                    // Left column: sell price and market value
                    val leftModifier = rowScope.c(companion, 1.0f)
                    // Arrangement and alignment are shared by both columns, so a change here
                    // affects the left and right columns alike.
                    val columnArrangement = Arrangement.c
                    val columnAlignment = Alignment.Companion.p
                    val leftPolicy = ColumnKt.a(columnArrangement, columnAlignment, composer, 48)
                    val leftKeyHash = composer.l().hashCode()
                    val leftLocals = composer.o()
                    val leftMaterialized = ComposedModifierKt.c(composer, leftModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, leftPolicy, setMeasurePolicy)
                    Updater.b(composer, leftLocals, setLocals)
                    if (composer.f() || composer.y() != leftKeyHash) {
                        KeyHashOutline.updateKeyHash(leftKeyHash, composer, leftKeyHash, setKeyHash)
                    }
                    Updater.b(composer, leftMaterialized, setModifier)
                    // coinDetails is nullable. When it is null every safe call yields null, so all
                    // four boxes pass null to orPlaceholder together with "-".
                    val coinDetails: CoinDetails? = uiModel.coinDetails
                    // In each column the first PriceInfoBox gets true as its last argument and the
                    // second gets false, while the 3072 and null arguments are the same for all
                    // four boxes.
                    PriceInfoBox(
                        R.string.sellPrice, 3072, composer, null,
                        (coinDetails?.sellPrice).orPlaceholder("-").formatWithGrouping(), true
                    )
                    // The same spacingSmall spacer separates the two boxes in both columns.
                    SpacerKt.a(composer, SizeKt.h(companion, currentProDimensions(composer).spacingSmall))
                    PriceInfoBox(
                        R.string.marketValue, 3072, composer, null,
                        (coinDetails?.marketCap).orPlaceholder("-").formatWithGrouping(), false
                    )
                    // Closes the left column. Each D() in this branch is matched by one s(), three
                    // in all.
                    composer.s()

                    // Right column: buy price and 24h volume
                    val rightModifier = rowScope.c(companion, 1.0f)
                    val rightPolicy = ColumnKt.a(columnArrangement, columnAlignment, composer, 48)
                    val rightKeyHash = composer.l().hashCode()
                    val rightLocals = composer.o()
                    val rightMaterialized = ComposedModifierKt.c(composer, rightModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, rightPolicy, setMeasurePolicy)
                    Updater.b(composer, rightLocals, setLocals)
                    if (composer.f() || composer.y() != rightKeyHash) {
                        KeyHashOutline.updateKeyHash(rightKeyHash, composer, rightKeyHash, setKeyHash)
                    }
                    Updater.b(composer, rightMaterialized, setModifier)
                    PriceInfoBox(
                        R.string.buyPrice, 3072, composer, null,
                        (coinDetails?.buyPrice).orPlaceholder("-").formatWithGrouping(), true
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, currentProDimensions(composer).spacingSmall))
                    PriceInfoBox(
                        R.string.volume24H, 3072, composer, null,
                        (coinDetails?.volume).orPlaceholder("-").formatWithGrouping(), false
                    )
                    // The first s() closes the right column and the second closes the row, so the
                    // divider below is emitted after the row rather than inside it.
                    composer.s()
                    composer.s()

                    // The divider spans the full width with spacingLarge side padding, uses the
                    // theme's divider color, and is followed by a spacingMedium spacer that ends
                    // the item.
                    DividerKt.a(
                        PaddingKt.h(
                            SpacerOutline.spacedFullWidth(
                                companion, currentProDimensions(composer).spacingMedium, composer, companion, 1.0f
                            ),
                            currentProDimensions(composer).spacingLarge, 0.0f, 2
                        ),
                        0.0f, Bit24Theme.currentColorSystem(composer).divider, composer, 0, 2
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, currentProDimensions(composer).spacingMedium))
                } else {
                    composer.F()
                }
                return Unit
            }
            1 -> {
                val uiModel = captured as CoinScreenUiModel
                val composer = composerArg as Composer
                val changed = flags as Int
                // Uses the same flag test as variant 0; when it fails, composer.F() is called
                // instead of building the header.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion: Modifier.Companion = Modifier.Companion
                    val boxModifier =
                        PaddingKt.h(SizeKt.f(companion, 1.0f), currentProDimensions(composer).spacingLarge, 0.0f, 2)
                    // A single Box node, opened, set up and closed in the same sequence as the row
                    // in variant 0.
                    val boxPolicy = BoxKt.d(Alignment.Companion.g, false)
                    val keyHash = composer.l().hashCode()
                    val locals = composer.o()
                    val materialized = ComposedModifierKt.c(composer, boxModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, boxPolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, locals, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != keyHash) {
                        KeyHashOutline.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    val coinDetails: CoinDetails? = uiModel.coinDetails
                    // recentOrdersOfCoin is formatted with one argument, the coin symbol, or "-"
                    // when coinDetails or its symbol is null; for example, a symbol of BTC puts
                    // BTC into the resource string.
                    val header = StringResources_androidKt.a(
                        R.string.recentOrdersOfCoin,
                        arrayOf<Any?>((coinDetails?.symbol).orPlaceholder("-")),
                        composer
                    )
                    // The header text uses a style derived from sectionTitle through TextStyle.a,
                    // not sectionTitle itself.
                    val headerStyle: TextStyle = currentTypography(composer).sectionTitle
                    Bit24ProText(
                        null, header,
                        TextStyle.a(headerStyle, 0L, 0L, null, null, 0L, null, 0, 3, 0L, null, null, 16711679),
                        0L, null, false, 0, 0, null, composer, 0, 505
                    )
                    // s() closes the Box, so the spacingSmall spacer is emitted after it as a
                    // sibling.
                    composer.s()
                    SpacerKt.a(composer, SizeKt.h(companion, currentProDimensions(composer).spacingSmall))
                } else {
                    composer.F()
                }
                return Unit
            }
            else -> {
                // In this branch captured is the view model, and the ui model comes from the
                // nullable receiver.
                val viewModel = captured as CoinScreenViewModel
                val uiModel = receiver as CoinScreenUiModel?
                val composer = composerArg as Composer
                // For a null ui model N is followed directly by H with nothing in between, so no
                // toolbar is emitted; the non-null path is closed by the last H() in its branch.
                if (uiModel == null) {
                    composer.N(-185803549)
                    composer.H()
                } else {
                    val isFavorite = uiModel.isFavorite
                    composer.N(-185803548)
                    val horizontal = currentProDimensions(composer).spacingLarge
                    val vertical = currentProDimensions(composer).spacingMedium
                    // Both horizontal sides get spacingLarge and both vertical sides get
                    // spacingMedium.
                    val contentPadding = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
                    val coinDetails: CoinDetails? = uiModel.coinDetails
                    // Falls back to an empty title when coinDetails or displayName is null.
                    val title = coinDetails?.displayName ?: ""
                    val titleStyle: TextStyle = currentTypography(composer).toolbarTitle
                    // No favorite icon is passed when canAddFavorite is false; otherwise
                    // isFavorite picks the filled or the unfilled star.
                    val favoriteIcon: Int? = if (uiModel.canAddFavorite) {
                        if (isFavorite) R.drawable.ic_star_filled else R.drawable.ic_star_unfilled
                    } else {
                        null
                    }
                    // The tint depends only on isFavorite, not on canAddFavorite: with
                    // canAddFavorite false and isFavorite true, favoriteIcon is null yet the tint
                    // is still the favorite color.
                    val favoriteTint: Long
                    if (isFavorite) {
                        // Each branch opens with its own N key, and the single H after the if
                        // closes whichever one ran.
                        composer.N(591953121)
                        favoriteTint = Bit24Theme.currentColorSystem(composer).favorite
                    } else {
                        composer.N(591953827)
                        favoriteTint = Bit24Theme.currentColorSystem(composer).iconDefault
                    }
                    composer.H()
                    val alertState: ViewState = uiModel.alertState
                    val favoriteState: ViewState = uiModel.favoriteState
                    val alertEnabled = uiModel.alertEnabled
                    val iconTint = Bit24Theme.currentColorSystem(composer).iconDefault
                    // The alert icon is the same drawable on every call; only alertEnabled and
                    // alertState vary.
                    val alertIcon: Int? = R.drawable.alert
                    val empty = Composer.Companion.b

                    // Each callback is rebuilt only when composer.A(viewModel) returns true or
                    // composer.y() returns the empty marker; otherwise the object from y() is
                    // reused. The checks run in a fixed order, with CoinScreenActionLambda
                    // variants 1, 2 and 3 for alert, favorite and back.
                    val alertChanged = composer.A(viewModel)
                    var onAlertClick = composer.y()
                    if (alertChanged || onAlertClick === empty) {
                        onAlertClick = CoinScreenActionLambda(viewModel, 1)
                        composer.r(onAlertClick)
                    }
                    val favoriteChanged = composer.A(viewModel)
                    var onFavoriteClick = composer.y()
                    if (favoriteChanged || onFavoriteClick === empty) {
                        onFavoriteClick = CoinScreenActionLambda(viewModel, 2)
                        composer.r(onFavoriteClick)
                    }
                    val backChanged = composer.A(viewModel)
                    var onBackClick = composer.y()
                    if (backChanged || onBackClick === empty) {
                        onBackClick = CoinScreenActionLambda(viewModel, 3)
                        composer.r(onBackClick)
                    }
                    // The three callbacks are cast to () -> Unit without checks; each holds a
                    // CoinScreenActionLambda, either just built or returned by y().
                    @Suppress("UNCHECKED_CAST")
                    Bit24ProToolbar(
                        null, null, title, titleStyle, 0L, null, null, alertIcon, favoriteIcon, alertEnabled, 0,
                        false, 0L, iconTint, favoriteTint, 0.0f, 0L, 0L, contentPadding, null, alertState,
                        favoriteState, onAlertClick as () -> Unit, onFavoriteClick as () -> Unit, null,
                        onBackClick as () -> Unit, composer, 0, 0, 0, 17538163
                    )
                    // Closes the N opened for the non-null ui model.
                    composer.H()
                }
                return Unit
            }
        }
    }
}
