/*
 * Supplies the composable content for lazy-list items, sheet models and layout scopes through one
 * three-argument function, picking the branch by contentIndex, which is fixed at construction.
 * Each call casts p1 to the scope or model its branch expects, p2 to the Compose Composer and p3
 * to an Int named changed, so a caller that passes other types gets a ClassCastException. Most
 * branches add a themed vertical spacer or one or two themed texts, and run their body only when
 * composer.q accepts values taken from bits of changed. Branches 13 and 18 build Row and Column
 * nodes directly through the composer. Branch 11 builds and returns a shimmer chain on the
 * Modifier it receives, with a draw block and a positioning callback that both use one size state
 * kept in the composer.
 */
package com.cytario.club.presentation.tab.mission

import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize

import com.cytario.core.presentation.coins.LiteCoinsSheetUiModel
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserUiModel
import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.CoinRiskWarningDialogUiModel
import com.cytario.core.ui.ImageKt
import com.cytario.core.ui.TextKt
import com.cytario.core.ui.component.Bit24ProIconKt
import com.cytario.core.ui.component.Bit24ProImageKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.dual_investment.presentation.DualInvestmentMainModel
import com.cytario.dual_investment.presentation.invsetmentResult.InvestmentResultModel
import com.cytario.dual_investment.presentation.sheets.faq.FAQModel
import com.cytario.dual_investment.presentation.sheets.videoGuide.VideoGuideModel

import ir.myter.bit24.R

import kotlin.jvm.functions.Function3

import outlined.ComposerOutlines

/**
 * contentIndex is only read, never changed, so an instance always takes the same branch. Values 0
 * to 28 have their own branches. Any other value, including negative ones, falls to the final else
 * branch, which casts p1 to ColumnScope.
 */
class MissionTabItemContent(val contentIndex: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * The casts at the top of each branch run before anything is emitted, so a mismatched argument
     * fails on entry to that branch. Every branch except 11 ends at the shared return of Unit;
     * branch 11 returns the chain it builds from p1 instead.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both values are read on every call, whatever the branch. Only the row branches 13 and 18
        // use them: verticalAlignment is the row's alignment, and rectangleShape is the shape of
        // their background fills.
        val verticalAlignment = Alignment.Companion.k
        val rectangleShape = RectangleShapeKt.a
        when (contentIndex) {
            0 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                // The body runs only when composer.q returns true for the pair (changed and 1,
                // (changed and 17) != 16); otherwise composer.F is called and nothing is emitted.
                // Worked values: changed = 16 gives 0 and false, changed = 0 gives 0 and true, and
                // changed = 17 gives 1 and true. Every gated branch below uses the same test.
                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // A single spacer whose height is the theme's xxl size. Branches 19 and 22
                    // emit exactly the same spacer, so changing the gap for one index means
                    // editing that branch alone.
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.sizes(composer).xxl))
                } else {
                    composer.F()
                }
            }

            1 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // Same spacer shape as branch 0, but with the xxxxl size token.
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.sizes(composer).xxxxl))
                } else {
                    composer.F()
                }
            }

            2 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // Same spacer shape as branch 0, but with the xxvl size token.
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.sizes(composer).xxvl))
                } else {
                    composer.F()
                }
            }

            3 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // Same spacer shape as branch 0, but with the md size token.
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.sizes(composer).md))
                } else {
                    composer.F()
                }
            }

            4 -> {
                val p11 = p1 as LiteCoinsSheetUiModel
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (!composer.q(changed and 1, (changed and 17) != 16)) {
                    composer.F()
                }
            }

            5 -> {
                val p11 = p1 as CoinsPairChooserUiModel
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (!composer.q(changed and 1, (changed and 17) != 16)) {
                    composer.F()
                }
            }

            6 -> {
                val p11 = p1 as CoinRiskWarningDialogUiModel
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (!composer.q(changed and 1, (changed and 17) != 16)) {
                    composer.F()
                }
            }

            7 -> {
                val p11 = p1 as RowScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (!composer.q(changed and 1, (changed and 17) != 16)) {
                    composer.F()
                }
            }

            8 -> {
                val p11 = p1 as ColumnScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // Emits a heading and then the buy-and-sell memo warning into the ColumnScope
                    // given as p1, so the call order here is the top-to-bottom order on screen.
                    // The heading uses body2Medium in foregroundTertiaryDark.
                    Bit24ProTextKt.Bit24ProText(
                        null,
                        R.string.warning,
                        Bit24ThemeKt.fontStyles(composer).body2Medium,
                        Bit24Theme.colors(composer).foregroundTertiaryDark,
                        false,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3),
                        0,
                        0,
                        composer,
                        0,
                        209
                    )
                    // The second text takes its style from the body1Regular of the value returned
                    // by the helper, which is given Modifier, the barsButton size and the
                    // composer. It is coloured foregroundPrimary, unlike the heading, and gets its
                    // alignment from TextAlign(3) directly rather than through the helper call the
                    // heading uses.
                    Bit24ProTextKt.Bit24ProText(
                        null,
                        R.string.buyAndSellMemoWarning,
                        com.google.android.gms.internal.mlkit_common.a_2.d(
                            Modifier,
                            Bit24ThemeKt.sizes(composer).barsButton,
                            composer,
                            composer
                        ).body1Regular,
                        Bit24Theme.colors(composer).foregroundPrimary,
                        false,
                        TextAlign(3),
                        0,
                        0,
                        composer,
                        0,
                        209
                    )
                } else {
                    composer.F()
                }
            }

            9 -> {
                val p11 = p1 as BoxScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // There are two composer.N calls here, with keys 797882973 and then 797887884,
                    // and two composer.H calls after the builder. The accent colour read sits
                    // between the inner N and the first H. Keep the counts and this nesting intact
                    // when moving lines.
                    composer.N(797882973)
                    // The sentence is appended in three parts: dontHaveAccesToCode, a single
                    // space, and then callSupport. The callSupport part is appended between the m
                    // call, which receives the SpanStyle carrying accentColor, and the j call,
                    // which receives the value that m returned.
                    val annotatedStringBuilderX = AnnotatedString.Builder()
                    annotatedStringBuilderX.h(StringResources_androidKt.b(composer, R.string.dontHaveAccesToCode))
                    annotatedStringBuilderX.h(" ")
                    composer.N(797887884)
                    val accentColor = Bit24Theme.colors(composer).interactiveAccent
                    val pushStyle = annotatedStringBuilderX.m(
                        SpanStyle(
                            accentColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, 65534
                        )
                    )
                    // Because of the finally block, j(pushStyle) runs whether the callSupport
                    // lookup and append finish normally or throw.
                    try {
                        annotatedStringBuilderX.h(StringResources_androidKt.b(composer, R.string.callSupport))
                    } finally {
                        annotatedStringBuilderX.j(pushStyle)
                    }
                    composer.H()
                    val annotatedString: AnnotatedString = annotatedStringBuilderX.n()
                    composer.H()
                    val textStyle = Bit24ThemeKt.fontStyles(composer).caption1Regular
                    val color = Bit24Theme.colors(composer).foregroundPrimary
                    // The base colour foregroundPrimary and caption1Regular apply to the whole
                    // annotated text, while accentColor is carried only by the SpanStyle given
                    // around the callSupport part. The text is aligned with TextAlign(3) and
                    // padded with the xs size.
                    Bit24ProTextKt.Bit24ProAnnotatedText(
                        PaddingKt.f(Modifier, Bit24ThemeKt.sizes(composer).xs),
                        annotatedString,
                        textStyle,
                        color,
                        TextAlign(3),
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        480
                    )
                } else {
                    composer.F()
                }
            }

            10 -> {
                val p11 = p1 as BoxScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // Draws the play_button drawable inside the BoxScope from p1, with no
                    // modifier, so its size comes from the image call's own handling.
                    Bit24ProImageKt.Bit24ProImage(null, R.drawable.play_button, null, null, null, composer, 0, 29)
                } else {
                    composer.F()
                }
            }

            11 -> {
                // Shimmer effect: animates a gradient offset across the measured width
                val p11 = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int

                // This composer.N is matched by the composer.H just before the return. Any new
                // early return placed between them would skip the H.
                composer.N(1735181972)
                // The value read from composer.y() is reused unless it is identical to `empty`. In
                // that case a new state holding IntSize(0L) is created and passed to composer.r.
                // That state is later handed to both the draw block and the positioning callback.
                var sizeState = composer.y()
                val empty = Composer.Companion.b
                if (sizeState === empty) {
                    sizeState = SnapshotStateKt.h(IntSize(0L))
                    composer.r(sizeState)
                }
                val mutableState = sizeState as MutableState<IntSize>
                // The animated float runs between -2 and +2 times the upper 32 bits of the stored
                // IntSize, which is where IntSize keeps its width. For example, a width of 300
                // gives a range of -600f to 600f. While the state still holds IntSize(0L), both
                // ends are 0f, so the value stays at 0f.
                val transition = InfiniteTransitionKt.a(
                    InfiniteTransitionKt.c("shimmer:infiniteTransition", composer, 0),
                    -2f * (mutableState.value.a shr 32).toInt(),
                    2f * (mutableState.value.a shr 32).toInt(),
                    AnimationSpecKt.a(AnimationSpecKt.e(1000, 0, null, 6), null, 0L, 6),
                    "shimmer:startOffsetAnimation",
                    composer,
                    28680,
                    0
                )
                val color = Bit24Theme.colors(composer).foregroundQuaternary
                val color2 = Bit24Theme.colors(composer).backgroundTertiaryLight
                // The chain starts from p11, the caller's modifier, so whatever the caller already
                // put on p11 comes before this clip, the shimmer draw block and the positioning
                // callback. The clip shape has rounded corners of the sm size.
                val clip = ClipKt.a(p11, RoundedCornerShapeKt.a(Bit24ThemeKt.sizes(composer).sm))
                // Boolean `or` evaluates both sides, unlike `||`, so composer.e runs for both
                // colours and composer.M runs for the transition on every pass, even when an
                // earlier check is already true.
                val colorsChanged = composer.e(color) or composer.e(color2) or composer.M(transition)
                var drawBlock = composer.y()
                // The draw block is rebuilt when colorsChanged is true or when the read value is
                // `empty`; otherwise the stored block is reused. A rebuilt block is created from
                // the two colours, the transition and mutableState.
                if (colorsChanged || drawBlock === empty) {
                    drawBlock = androidx.compose.foundation.c(color, color2, transition, mutableState)
                    composer.r(drawBlock)
                }
                val drawn = DrawModifierKt.d(clip, drawBlock as Function1<DrawScope, Unit>)
                var onPositioned = composer.y()
                // Unlike the draw block, the positioning callback has no change check. It is
                // created only when the read value is `empty`, from mutableState and 12.
                if (onPositioned === empty) {
                    onPositioned = androidx.compose.foundation.text.contextmenu.provider.c(mutableState, 12)
                    composer.r(onPositioned)
                }
                val c2 = OnGloballyPositionedModifierKt.a(drawn, onPositioned as Function1<LayoutCoordinates, Unit>)
                composer.H()
                // Returns the finished chain straight away, which skips the shared return of Unit
                // at the end of invoke.
                return c2
            }

            12 -> {
                val p11 = p1 as DualInvestmentMainModel
                p2 as Composer
                p3 as Int
            }

            13 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // Builds a full-width banner by hand. The chain is fill width, then a
                    // mutedSoftAccent fill with rectangleShape, then padding of xlv at start and
                    // end and lg and xvl for the other two arguments. The row node holds the
                    // illustration and a column node with the title and description.
                    val companion = Modifier
                    val fillWidth = SizeKt.f(companion, 1.0f)
                    val background = BackgroundKt.b(
                        fillWidth,
                        Bit24Theme.colors(composer).mutedSoftAccent,
                        rectangleShape
                    )
                    val start = Bit24ThemeKt.sizes(composer).xlv
                    val end = Bit24ThemeKt.sizes(composer).xlv
                    val padding = PaddingKt.i(
                        background,
                        start,
                        Bit24ThemeKt.sizes(composer).lg,
                        end,
                        Bit24ThemeKt.sizes(composer).xvl
                    )
                    // The row's children are spaced with the theme's muted size, and they are
                    // aligned with verticalAlignment, which was read at the top of invoke.
                    val arrangement = Arrangement.h(Bit24ThemeKt.sizes(composer).muted)
                    val rowMeasurePolicy = RowKt.a(arrangement, verticalAlignment, composer, 0)
                    // The hash, the map from composer.o() and the composed modifier are all taken
                    // before the node is opened. They are written into the node afterwards through
                    // Updater.b.
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val composedModifier = ComposedModifierKt.c(composer, padding)
                    val constructor = ComposeUiNode.Companion.b
                    // If composer.j() returns null, ComposablesKt.b() is called, and a
                    // NullPointerException is thrown if that call returns. So the node is only
                    // opened after a non-null result.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // composer.f() decides which call follows D(): E(constructor) when it is true,
                    // p() when it is false. The same flag also forces the key-hash write below.
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    // The values are set in this order: measure policy, then the composition-local
                    // map, then the key hash, then the modifier. The column below and branch 18
                    // use the same order.
                    Updater.b(composer, rowMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.Companion.f
                    Updater.b(composer, map, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    // The hash is written when composer.f() is true or when composer.y() returns
                    // something other than hashCode. For example, a hash of 42 read back as 42 on
                    // a pass where f() is false skips the write.
                    if (composer.f() || composer.y() != hashCode) {
                        ComposerOutlines.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, composedModifier, setModifier)
                    // The illustration is the row's first child, given a fixed illustrationSize.
                    // The column comes after it, so it sits at the trailing side.
                    ImageKt.Image(
                        SizeKt.t(companion, Bit24ThemeKt.sizes(composer).illustrationSize),
                        R.drawable.dual_investment_illustration,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        28
                    )
                    // weighted is made from the row scope with 1.0f. It becomes the column's
                    // modifier through composedModifier2, so the column is measured under the
                    // row's rules and not under its own.
                    val weighted = RowScopeInstance.a.c(companion, 1.0f)
                    // The column places its two texts with the xxs size between them, using the
                    // alignment from Alignment.Companion.p.
                    val columnMeasurePolicy = ColumnKt.a(
                        Arrangement.h(Bit24ThemeKt.sizes(composer).xxs),
                        Alignment.Companion.p,
                        composer,
                        48
                    )
                    // Repeats the row's node sequence with the column's own hash, map and
                    // modifier, and reuses the setter values and constructor captured for the row.
                    val hashCode2 = composer.l().hashCode()
                    val map2 = composer.o()
                    val composedModifier2 = ComposedModifierKt.c(composer, weighted)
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
                    Updater.b(composer, columnMeasurePolicy, setMeasurePolicy)
                    Updater.b(composer, map2, setCompositionLocals)
                    if (composer.f() || composer.y() != hashCode2) {
                        ComposerOutlines.updateCompositeKeyHash(hashCode2, composer, hashCode2, setCompositeKeyHash)
                    }
                    Updater.b(composer, composedModifier2, setModifier)
                    // Title and description share foregroundSecondary and alignment 2. They differ
                    // only in weight: body2Medium for the title and body1Regular for the
                    // description.
                    TextKt.Text(
                        null,
                        R.string.dual_investment_title,
                        Bit24ThemeKt.fontStyles(composer).body2Medium,
                        Bit24Theme.colors(composer).foregroundSecondary,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 2),
                        0,
                        0,
                        composer,
                        0,
                        97
                    )
                    TextKt.Text(
                        null,
                        R.string.dual_investment_description,
                        Bit24ThemeKt.fontStyles(composer).body1Regular,
                        Bit24Theme.colors(composer).foregroundSecondary,
                        TextAlign(2),
                        0,
                        0,
                        composer,
                        0,
                        97
                    )
                    // These two s() calls pair in reverse with the two D() calls above: the first
                    // pairs with the column's D() and the second with the row's. Adding or
                    // removing a node means adjusting both lists.
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
            }

            14 -> {
                val p11 = p1 as BoxScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // A copy icon placed in the BoxScope from p1, sized with xlv and tinted with
                    // iconDefault.
                    Bit24ProIconKt.Bit24ProIcon(
                        SizeKt.o(Modifier, Bit24ThemeKt.sizes(composer).xlv),
                        R.drawable.ic_copy,
                        Bit24Theme.colors(composer).iconDefault,
                        composer,
                        0,
                        0
                    )
                } else {
                    composer.F()
                }
            }

            15 -> {
                val p11 = p1 as InvestmentResultModel
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (!composer.q(changed and 1, (changed and 17) != 16)) {
                    composer.F()
                }
            }

            16 -> {
                val p11 = p1 as FAQModel
                p2 as Composer
                p3 as Int
            }

            17 -> {
                val p11 = p1 as VideoGuideModel
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (!composer.q(changed and 1, (changed and 17) != 16)) {
                    composer.F()
                }
            }

            18 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // The mutedSoftAccent fill is added before the ClipKt.a call, and the
                    // backgroundTertiaryLight fill after it. The corner shape gets the muted size
                    // for its first two corner arguments and 0.0f for the other two.
                    val fillWidth = SizeKt.f(Modifier, 1.0f)
                    val background = BackgroundKt.b(
                        ClipKt.a(
                            BackgroundKt.b(fillWidth, Bit24Theme.colors(composer).mutedSoftAccent, rectangleShape),
                            RoundedCornerShapeKt.c(
                                Bit24ThemeKt.sizes(composer).muted,
                                Bit24ThemeKt.sizes(composer).muted,
                                0.0f,
                                0.0f,
                                12
                            )
                        ),
                        Bit24Theme.colors(composer).backgroundTertiaryLight,
                        rectangleShape
                    )
                    val top = Bit24ThemeKt.sizes(composer).xlv
                    // Padding of xlv goes on the first three sides and 0.0f on the fourth, so this
                    // header adds no space below its texts.
                    val padding = PaddingKt.j(
                        background,
                        Bit24ThemeKt.sizes(composer).xlv,
                        top,
                        Bit24ThemeKt.sizes(composer).xlv,
                        0.0f,
                        8
                    )
                    val arrangement = Arrangement.b
                    // Unlike branch 13, this row uses Arrangement.b and passes 6 as the flag
                    // argument. Its vertical alignment is the same verticalAlignment value.
                    val rowMeasurePolicy = RowKt.a(arrangement, verticalAlignment, composer, 6)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val composedModifier = ComposedModifierKt.c(composer, padding)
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
                    Updater.b(composer, rowMeasurePolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposerOutlines.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    Updater.b(composer, composedModifier, ComposeUiNode.Companion.d)
                    // The step title and the slash_3 text sit side by side in this row. The title
                    // uses foregroundTertiaryDark and the second text uses foregroundTertiary,
                    // both in body2Medium.
                    TextKt.Text(
                        null,
                        R.string.term_and_apr_selection_step_title,
                        Bit24ThemeKt.fontStyles(composer).body2Medium,
                        Bit24Theme.colors(composer).foregroundTertiaryDark,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 2),
                        0,
                        0,
                        composer,
                        0,
                        97
                    )
                    TextKt.Text(
                        null,
                        R.string.slash_3,
                        Bit24ThemeKt.fontStyles(composer).body2Medium,
                        Bit24Theme.colors(composer).foregroundTertiary,
                        TextAlign(2),
                        0,
                        0,
                        composer,
                        0,
                        97
                    )
                    // There is only one s() here because this branch opens a single node with D(),
                    // where branch 13 opens two.
                    composer.s()
                } else {
                    composer.F()
                }
            }

            19 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // Identical to branch 0; both add an xxl-high spacer.
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.sizes(composer).xxl))
                } else {
                    composer.F()
                }
            }

            20 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // A spacer of the sm size, the smallest gap among these spacer branches.
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.sizes(composer).sm))
                } else {
                    composer.F()
                }
            }

            21 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // An xl spacer. Branches 25 and 26 emit the same one.
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.sizes(composer).xl))
                } else {
                    composer.F()
                }
            }

            22 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.sizes(composer).xxl))
                } else {
                    composer.F()
                }
            }

            23 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // A full-width title padded with xlv, passed 0L as its colour argument, and
                    // then followed by an sm spacer. The spacer is emitted inside this same item,
                    // after the title.
                    val textStyle = Bit24ThemeKt.fontStyles(composer).title3Medium
                    val companion = Modifier
                    TextKt.Text(
                        PaddingKt.h(SizeKt.f(companion, 1.0f), Bit24ThemeKt.sizes(composer).xlv, 0.0f, 2),
                        R.string.choose_design,
                        textStyle,
                        0L,
                        null,
                        0,
                        0,
                        composer,
                        0,
                        120
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.sizes(composer).sm))
                } else {
                    composer.F()
                }
            }

            24 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // A spacer of the xxxl size.
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.sizes(composer).xxxl))
                } else {
                    composer.F()
                }
            }

            25 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // An xl spacer, the same as branches 21 and 26.
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.sizes(composer).xl))
                } else {
                    composer.F()
                }
            }

            26 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // An xl spacer, the same as branches 21 and 25.
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.sizes(composer).xl))
                } else {
                    composer.F()
                }
            }

            27 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // An xvl spacer. Branch 28 emits the same one.
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.sizes(composer).xvl))
                } else {
                    composer.F()
                }
            }

            28 -> {
                val p11 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // An xvl spacer, the same as branch 27.
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.sizes(composer).xvl))
                } else {
                    composer.F()
                }
            }

            else -> {
                // Reached for every contentIndex outside 0 to 28. It expects a ColumnScope and
                // shows the authenticator prompt.
                val p11 = p1 as ColumnScope
                val composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // The first text spans the full width in body2Medium with colour argument 0L
                    // and passes 6 where the other texts pass 0. The description below gets
                    // body1Regular and foregroundPrimary, aligned with TextAlign(3).
                    val textStyle = Bit24ThemeKt.fontStyles(composer).body2Medium
                    val companion = Modifier
                    Bit24ProTextKt.Bit24ProText(
                        SizeKt.f(companion, 1.0f),
                        R.string.activate_authenticator,
                        textStyle,
                        0L,
                        false,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3),
                        0,
                        0,
                        composer,
                        6,
                        216
                    )
                    Bit24ProTextKt.Bit24ProText(
                        null,
                        R.string.activate_authenticator_desc,
                        com.google.android.gms.internal.mlkit_common.a_2.d(
                            companion,
                            Bit24ThemeKt.sizes(composer).xs,
                            composer,
                            composer
                        ).body1Regular,
                        Bit24Theme.colors(composer).foregroundPrimary,
                        false,
                        TextAlign(3),
                        0,
                        0,
                        composer,
                        0,
                        209
                    )
                } else {
                    composer.F()
                }
            }
        }
        // Shared exit for every branch except 11, including the branches that emit nothing or only
        // cast their arguments.
        return Unit
    }
}
