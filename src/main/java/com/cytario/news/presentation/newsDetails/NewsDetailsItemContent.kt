/*
 * Draws one row of the news details list from a NewsDetails value, and the variant fixed at
 * construction picks which row. Each branch casts its three untyped arguments to a LazyItemScope,
 * a Composer and an Int flag word. Depending on composer.q, it then either emits its content or
 * calls composer.F() instead. The title and content rows are a single full-width plainText call.
 * The metadata row sets up a row node step by step and places text, a divider, spacers and a dot
 * inside it. Every size, typography and colour is read from the current theme through the
 * composer.
 */
package com.cytario.news.presentation.newsDetails

import android.text.Html
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.core.widgets.a_2
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ThemedSpacer
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.news.domain.entity.NewsDetails
import com.cytario.util.common.ext.orPlaceholder
import composeutil.CompositeKeyHash
import kotlin.jvm.functions.Function3

/**
 * Lazy list items of the news details screen.
 * Variant 0 shows the title, variant 1 the date/category row and any other variant the HTML content.
 */
class NewsDetailsItemContent(
    @JvmField val details: NewsDetails,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The first argument is only cast and never read, so only its type matters. A wrong type for
     * any of the three arguments throws ClassCastException at the casts.
     */
    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (this.variant) {
            0 -> {
                arg as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // q receives the low bit of changed and whether changed masked with 0x11 differs
                // from 16. For changed = 16 that is 0 and false; for changed = 17 it is 1 and
                // true. When q returns false, F() runs and nothing is drawn.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The modifier fills the full width with the theme's horizontal padding. The
                    // title goes through orPlaceholder with "-" and is styled with the theme title
                    // typography.
                    plainText(
                        PaddingKt.h(
                            SizeKt.f(Modifier.Companion_2, 1.0f), currentProDimensions(composer).paddingHorizontal,
                            0.0f, 2
                        ), details.title.orPlaceholder("-"), currentTypography(composer).title, 0L,
                        a_2.d(TextAlign.Companion, 2), false, 0, 0, null,
                        composer, 0, 488
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            1 -> {
                arg as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // This one companion is the base for every child modifier in the row below.
                    val companion: Modifier.Companion = Modifier.Companion_2
                    val modifier = PaddingKt.h(
                        SizeKt.f(companion, 1.0f), currentProDimensions(composer).paddingHorizontal, 0.0f, 2
                    )
                    val arrangement: Arrangement.Horizontal = Arrangement.b
                    // The measure policy combines the horizontal arrangement with a vertical
                    // alignment. It is later written into the node, together with the local map
                    // and the materialized modifier, by the Updater.b calls.
                    val policy: RowMeasurePolicy = RowKt.a(arrangement, Alignment.Companion.l, composer, 54)
                    // This hash is taken before the node is started and is compared later with
                    // composer.y() to decide whether the key hash must be rewritten.
                    val hashCode = composer.l().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.o()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // Emit the row layout node by hand
                    if (composer.j() == null) {
                        // ComposablesKt.b() is called first. If it returns normally, a
                        // NullPointerException is thrown, so the row is never built when j() is
                        // null.
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // f() chooses between E, which is given the node factory, and p(). The same
                    // f() result later also forces the key hash update.
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    // These Updater writes come after D() and the E/p choice, so they apply to the
                    // node that step just handled.
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        CompositeKeyHash.update(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    val details = this.details
                    // From here until s(), the children are emitted in order: date, divider,
                    // spacer, category, spacer, dot. Only the date and category texts come from
                    // the details.
                    plainText(
                        null, details.createdAt.orPlaceholder("-"), currentTypography(composer).caption,
                        Bit24Theme.colors(composer).contentText, null, false, 0, 0, null, composer, 0, 497
                    )
                    // The divider's height is the dividerHeight that ThemedSpacer computes from
                    // spaceSmall, and its width is dividerWidth. It is then filled with the theme
                    // divider colour on a rectangle.
                    val dividerModifier = SizeKt.t(
                        SizeKt.h(
                            companion,
                            ThemedSpacer.spacerWidthWithTheme(
                                companion, currentProDimensions(composer).spaceSmall, composer, composer
                            ).dividerHeight
                        ),
                        currentProDimensions(composer).dividerWidth
                    )
                    val dividerColor = Bit24Theme.colors(composer).divider
                    val rectangle: Shape = RectangleShapeKt.a
                    DividerKt.b(BackgroundKt.b(dividerModifier, dividerColor, rectangle), 0.0f, 0L, composer, 0, 6)
                    // A spaceSmall-wide spacer separates the divider from the category; a second
                    // one separates the category from the dot.
                    SpacerKt.a(composer, SizeKt.t(companion, currentProDimensions(composer).spaceSmall))
                    plainText(
                        null, details.newsCategory.orPlaceholder("-"), currentTypography(composer).caption, 0L, null,
                        false, 0, 0, null, composer, 0, 505
                    )
                    SpacerKt.a(composer, SizeKt.t(companion, currentProDimensions(composer).spaceSmall))
                    // The dot is a box clipped to RoundedCornerShapeKt.a, sized dotSize and
                    // painted with the theme indicator colour.
                    BoxKt.a(
                        BackgroundKt.b(
                            SizeKt.o(ClipKt.a(companion, RoundedCornerShapeKt.a), currentProDimensions(composer).dotSize),
                            Bit24Theme.colors(composer).indicator, rectangle
                        ), composer, 0
                    )
                    // s() is reached only after every child, closing out the sequence that D()
                    // opened.
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
            else -> {
                arg as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Content passes through Html.fromHtml and then toString, which keeps the
                    // plain text and drops any formatting spans. The "-" placeholder goes through
                    // the same parsing.
                    plainText(
                        PaddingKt.h(
                            SizeKt.f(Modifier.Companion_2, 1.0f), currentProDimensions(composer).paddingHorizontal,
                            0.0f, 2
                        ), Html.fromHtml(details.content.orPlaceholder("-"), 0).toString(),
                        currentTypography(composer).body, Bit24Theme.colors(composer).contentText, null, false, 0, 0,
                        null, composer, 0, 496
                    )
                } else {
                    // The content row, like the other two, falls back to F() when q returns false.
                    composer.F()
                }
                return Unit
            }
        }
    }
}
