/*
 * Provides a single three-argument function whose behaviour is fixed by the integer kind given at
 * construction. invoke switches on that kind and casts its untyped arguments to suit the chosen
 * branch. Most kinds read p2 as a Composer and p3 as an Int mask. Depending on composer.q, they
 * either emit one element or call composer.F. The element is a vertical spacer sized by a theme
 * dimension, an introduction, an empty view, an information text or a boxed loading indicator.
 * Kinds 21 and 24 instead treat p1 as a LazyListScope and p2 as a screen model, feeding
 * news-detail or FAQ entries into it. Kinds 9 and 15 return a Modifier, and every other kind
 * returns Unit.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProNewLoadingKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.ext.ComposeExtKt
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.view.Bit24ProEmptyViewKt
import com.cytario.multi_wallet.presentation.tabs.main.component.MainWalletIntroductionKt
import com.cytario.multi_wallet.presentation.tabs.margin.MarginWalletUiModel
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabUiModel
import com.cytario.multi_wallet.presentation.tabs.overview.component.OverallViewIntroductionKt
import com.cytario.news.presentation.newsDetails.`ComposableSingletons$NewsDetailsScreenKt`
import com.cytario.news.presentation.newsDetails.NewsDetailsItemContent
import com.cytario.news.presentation.newsDetails.NewsDetailsUiModel
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailUiModel
import com.cytario.pages.presentation.faq.`ComposableSingletons$FaqScreenKt`
import com.cytario.pages.presentation.faq.`FaqScreenKt$FaqScreen$lambda$3$0$0$$inlined$itemsIndexed$default$2`
import com.cytario.pages.presentation.faq.`FaqScreenKt$FaqScreen$lambda$3$0$0$$inlined$itemsIndexed$default$3`
import com.cytario.pages.presentation.faq.FaqUiModel
import com.cytario.pages.presentation.help.tab.trade.TradeHelpTabUiModel
import com.cytario.pages.presentation.help.tab.wallet.WalletHelpTabUiModel
import com.cytario.pages.presentation.home.model.HomeUiModel
import com.cytario.services.news.domain.entity.NewsDetails
import kotlin.jvm.functions.Function3
import outlines.ComposerOutlines

/** Composable lambda bodies shared by several screens, selected by [kind]. */
class LazyItemRenderer(val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * The meaning of p1, p2 and p3 depends on kind, so callers must pass arguments matching the
     * branch. Each cast throws on a value of the wrong type, and a null p3 fails every cast to
     * Int. The only state read is kind, which is set once in the constructor.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Several kinds share identical bodies. Kinds 0, 7 and 14 all use sectionSpacing. Kinds 1
        // and 20 use itemSpacing. Kinds 2, 6 and 13 use footerSpacing. Kinds 5 and 12 use
        // headerSpacing. Kind 28 and the else branch use bottomSpacing. Changing one branch
        // therefore leaves its twins unchanged.
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                // The first argument keeps only bit 0 of the mask, and the second tests whether
                // bits 0 and 4 together equal exactly 16. For mask 16 this gives 0 and false. Mask
                // 17 gives 1 and true, mask 0 gives 0 and true, and mask 18 gives 0 and false. The
                // same pair is computed in every branch that receives a mask.
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    // The spacer height is read from the theme through this composer on each call,
                    // so it follows whatever dimens the current theme supplies.
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).sectionSpacing,
                        ),
                    )
                } else {
                    // When composer.q returns false, this branch emits nothing and only calls
                    // composer.F. Every masked branch below follows this same split.
                    composer.F()
                }
            }

            // Same layout as kind 0, but the spacer height is itemSpacing instead of
            // sectionSpacing.
            1 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).itemSpacing,
                        ),
                    )
                } else {
                    composer.F()
                }
            }

            // Spacer sized by footerSpacing, identical to kinds 6 and 13.
            2 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).footerSpacing,
                        ),
                    )
                } else {
                    composer.F()
                }
            }

            3 -> {
                val model = p1 as MarginWalletUiModel?
            }

            4 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    // horizontalScreenPadding is read twice and passed to both nested padding
                    // calls, so changing that dimension affects both. Kind 11 builds exactly the
                    // same modifier chain around OverallViewIntroduction.
                    MainWalletIntroductionKt.MainWalletIntroduction(
                        PaddingKt.j(
                            PaddingKt.h(
                                androidx.compose.ui.Modifier.Companion,
                                Bit24ThemeKt.dimens(composer).horizontalScreenPadding,
                                0f,
                                2,
                            ),
                            0f,
                            Bit24ThemeKt.dimens(composer).horizontalScreenPadding,
                            0f,
                            0f,
                            13,
                        ),
                        composer,
                        0,
                    )
                } else {
                    composer.F()
                }
            }

            // Spacer sized by headerSpacing, identical to kind 12.
            5 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).headerSpacing,
                        ),
                    )
                } else {
                    composer.F()
                }
            }

            // Spacer sized by footerSpacing, identical to kinds 2 and 13.
            6 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).footerSpacing,
                        ),
                    )
                } else {
                    composer.F()
                }
            }

            // Spacer sized by sectionSpacing, identical to kinds 0 and 14.
            7 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).sectionSpacing,
                        ),
                    )
                } else {
                    composer.F()
                }
            }

            8 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    // Only the first argument carries a built value: SizeKt.f with 1f, wrapped by
                    // PaddingKt.f with contentPadding. Every other parameter up to the composer is
                    // passed as null or a zero of its type, and the trailing integers are 0, 0 and
                    // 16382.
                    Bit24ProEmptyViewKt.Bit24ProEmptyView(
                        PaddingKt.f(
                            androidx.compose.foundation.layout.SizeKt.f(
                                androidx.compose.ui.Modifier.Companion,
                                1f,
                            ),
                            Bit24ThemeKt.dimens(composer).contentPadding,
                        ),
                        null,
                        0f,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        null,
                        null,
                        0L,
                        0f,
                        null,
                        composer,
                        0,
                        0,
                        16382,
                    )
                } else {
                    composer.F()
                }
            }

            9 -> {
                val composer = p2 as Composer
                // Kind 9 ignores p1 and p3 and reads no mask. The Modifier lookup sits between
                // composer.N with this key and composer.H. Kind 15 repeats the same body with a
                // different key.
                composer.N(-88819481)
                val localModifier = ComposeExtKt.conditionalModifier(androidx.compose.ui.Modifier.Companion)
                composer.H()
                // Kinds 9 and 15 are the only ones that return something other than Unit. A caller
                // using either of them gets the result of conditionalModifier applied to an empty
                // Modifier.
                return localModifier
            }

            10 -> {
                val model = p1 as WalletOverviewTabUiModel?
            }

            11 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    // Same padded modifier as kind 4, with horizontalScreenPadding fed into both
                    // padding calls. Only the composable receiving it differs.
                    OverallViewIntroductionKt.OverallViewIntroduction(
                        PaddingKt.j(
                            PaddingKt.h(
                                androidx.compose.ui.Modifier.Companion,
                                Bit24ThemeKt.dimens(composer).horizontalScreenPadding,
                                0f,
                                2,
                            ),
                            0f,
                            Bit24ThemeKt.dimens(composer).horizontalScreenPadding,
                            0f,
                            0f,
                            13,
                        ),
                        composer,
                        0,
                    )
                } else {
                    composer.F()
                }
            }

            // Spacer sized by headerSpacing, identical to kind 5.
            12 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).headerSpacing,
                        ),
                    )
                } else {
                    composer.F()
                }
            }

            // Spacer sized by footerSpacing, identical to kinds 2 and 6.
            13 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).footerSpacing,
                        ),
                    )
                } else {
                    composer.F()
                }
            }

            // Spacer sized by sectionSpacing, identical to kinds 0 and 7.
            14 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).sectionSpacing,
                        ),
                    )
                } else {
                    composer.F()
                }
            }

            15 -> {
                val composer = p2 as Composer
                // Uses its own key for composer.N, unlike kind 9; otherwise it produces and
                // returns the Modifier the same way.
                composer.N(656298725)
                val localModifier = ComposeExtKt.conditionalModifier(androidx.compose.ui.Modifier.Companion)
                composer.H()
                return localModifier
            }

            16 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                // The whole block from here to composer.s runs only when composer.q returns true.
                // Otherwise nothing is started and only composer.F is called.
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    // Inlined Box layout around the loading indicator
                    val modifier = PaddingKt.h(
                        androidx.compose.foundation.layout.SizeKt.f(
                            androidx.compose.ui.Modifier.Companion,
                            1f,
                        ),
                        0f,
                        Bit24ThemeKt.dimens(composer).loadingPadding,
                        1,
                    )
                    // The measure policy is built from Alignment.Companion.f with false. It is
                    // written into the node before the composition local map, the hash and the
                    // modifier.
                    val policy: MeasurePolicy = BoxKt.d(Alignment.Companion.f, false)
                    // The hash is captured before composer.D starts the node. The later comparison
                    // with composer.y() therefore uses the value read at this point.
                    val hashCode = composer.l().hashCode()
                    val map: PersistentCompositionLocalMap = composer.o()
                    // The raw padding modifier is not stored directly. It first goes through
                    // ComposedModifierKt.c with this composer, and the result is what is written
                    // to the node afterwards.
                    val localModifier = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // If composer.j() returns null, ComposablesKt.b runs and a
                    // NullPointerException is thrown. No node is started and the loading indicator
                    // is never emitted.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    // Every call from composer.D through composer.s belongs to this single box.
                    // The loading indicator is the only content placed between them.
                    composer.D()
                    // When composer.f() is true, the node is created through composer.E with the
                    // factory. Otherwise composer.p is called instead.
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    // Values are written through Updater.b in this order: the measure policy, then
                    // the composition local map, then the hash if needed, and finally the composed
                    // modifier.
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    // The hash is rewritten when composer.f() is true or composer.y() differs from
                    // the value captured earlier. Otherwise the stored one is kept and
                    // updateCompositeKeyHash is skipped.
                    if (composer.f() || composer.y() != hashCode) {
                        ComposerOutlines.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.b(composer, localModifier, ComposeUiNode.Companion.d)
                    // The indicator receives only 0, 7, 0L and two nulls besides the composer. The
                    // vertical loadingPadding and the size applied around it come from the box
                    // modifier, not from these arguments.
                    Bit24ProNewLoadingKt.Bit24ProNewLoading(
                        0,
                        7,
                        0L,
                        composer,
                        null,
                        null,
                    )
                    // Closes the box started by composer.D. Adding content after this call would
                    // place it outside the box.
                    composer.s()
                } else {
                    composer.F()
                }
            }

            // Spacer sized by blockSpacing; no other kind uses this dimension.
            17 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).blockSpacing,
                        ),
                    )
                } else {
                    composer.F()
                }
            }

            // Spacer sized by verticalContentPadding, the same value kind 23 uses for the FAQ text
            // padding.
            18 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).verticalContentPadding,
                        ),
                    )
                } else {
                    composer.F()
                }
            }

            // Spacer sized by bannerSpacing; no other kind uses this dimension.
            19 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).bannerSpacing,
                        ),
                    )
                } else {
                    composer.F()
                }
            }

            // Spacer sized by itemSpacing, identical to kind 1.
            20 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).itemSpacing,
                        ),
                    )
                } else {
                    composer.F()
                }
            }

            21 -> {
                val scope = p1 as LazyListScope
                val model = p2 as NewsDetailsUiModel?
                val snackbarHostState = p3 as SnackbarHostState
                // A null model and a model whose newsDetails is null both leave the scope without
                // any call.
                val newsDetails: NewsDetails? = model?.newsDetails
                if (newsDetails != null) {
                    // Six LazyListScope.e calls are made in a fixed order: singleton a, content 0,
                    // singleton b, content 1, singleton c, content 2. Moving a call changes the
                    // order in which they are passed to the scope.
                    LazyListScope.e(scope, null, `ComposableSingletons$NewsDetailsScreenKt`.a, 3)
                    val firstContent = NewsDetailsItemContent(newsDetails, 0)
                    // Each NewsDetailsItemContent holds the same newsDetails with a different
                    // index, 0, 1 or 2. Each wrapping ComposableLambdaImpl is given its own
                    // distinct fixed key.
                    LazyListScope.e(scope, null, ComposableLambdaImpl(firstContent, true, 2140006824), 3)
                    LazyListScope.e(scope, null, `ComposableSingletons$NewsDetailsScreenKt`.b, 3)
                    val secondContent = NewsDetailsItemContent(newsDetails, 1)
                    LazyListScope.e(scope, null, ComposableLambdaImpl(secondContent, true, -1263885850), 3)
                    LazyListScope.e(scope, null, `ComposableSingletons$NewsDetailsScreenKt`.c, 3)
                    val thirdContent = NewsDetailsItemContent(newsDetails, 2)
                    LazyListScope.e(scope, null, ComposableLambdaImpl(thirdContent, true, -372811228), 3)
                }
            }

            22 -> {
                val model = p1 as SpotOrderDetailUiModel?
            }

            23 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    // The text modifier applies SizeKt.f with 1f, then a surface-coloured
                    // background on RectangleShapeKt.a. Padding is added last, with contentPadding
                    // first and verticalContentPadding second. The string is the faqInfo resource,
                    // styled with the body typography.
                    Bit24ProTextKt.Bit24ProText(
                        PaddingKt.g(
                            BackgroundKt.b(
                                androidx.compose.foundation.layout.SizeKt.f(
                                    androidx.compose.ui.Modifier.Companion,
                                    1f,
                                ),
                                Bit24Theme.colors(composer).surface,
                                RectangleShapeKt.a,
                            ),
                            Bit24ThemeKt.dimens(composer).contentPadding,
                            Bit24ThemeKt.dimens(composer).verticalContentPadding,
                        ),
                        StringResources_androidKt.b(composer, ir.myter.bit24.R.string.faqInfo),
                        Bit24ThemeKt.typography(composer).body,
                        0L,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3),
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        488,
                    )
                } else {
                    composer.F()
                }
            }

            24 -> {
                val scope = p1 as LazyListScope
                val model = p2 as FaqUiModel?
                val snackbarHostState = p3 as SnackbarHostState

                // Singleton a is passed before any model check. Even a null model or null faqs
                // list still produces this one call.
                LazyListScope.e(scope, null, `ComposableSingletons$FaqScreenKt`.a, 3)

                // Both a null model and a null faqs list skip the indexed entries entirely. Only
                // the call above remains.
                if (model != null) {
                    val faqs = model.faqs
                    if (faqs != null) {
                        val size = faqs.size
                        // The content-type object holds only the faqs list, while the item content
                        // holds both the list and the model. Both must see the same list whose
                        // size is passed below.
                        val contentType = `FaqScreenKt$FaqScreen$lambda$3$0$0$$inlined$itemsIndexed$default$2`(faqs)
                        val itemContent = `FaqScreenKt$FaqScreen$lambda$3$0$0$$inlined$itemsIndexed$default$3`(
                            faqs,
                            model,
                        )
                        // scope.a receives the list size as its count, so an empty faqs list
                        // passes 0. For example, three FAQs pass 3 together with the shared
                        // content-type and item-content objects.
                        scope.a(size, null, contentType, ComposableLambdaImpl(itemContent, true, 2039820996))
                    }
                }
            }

            25 -> {
                val model = p1 as TradeHelpTabUiModel?
                val composer = p2 as Composer
                val mask = p3 as Int
                if (!composer.q(mask and 1, (mask and 17) != 16)) {
                    composer.F()
                }
            }

            26 -> {
                val model = p1 as WalletHelpTabUiModel?
                val composer = p2 as Composer
                val mask = p3 as Int
                if (!composer.q(mask and 1, (mask and 17) != 16)) {
                    composer.F()
                }
            }

            27 -> {
                val model = p1 as HomeUiModel?
                val composer = p2 as Composer
                val mask = p3 as Int
                if (!composer.q(mask and 1, (mask and 17) != 16)) {
                    composer.F()
                }
            }

            // Spacer sized by bottomSpacing, identical to the else branch.
            28 -> {
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).bottomSpacing,
                        ),
                    )
                } else {
                    composer.F()
                }
            }

            else -> {
                // Any kind outside 0 to 28, including negative values, lands here and draws the
                // same bottomSpacing spacer as kind 28.
                val composer = p2 as Composer
                val mask = p3 as Int
                if (composer.q(mask and 1, (mask and 17) != 16)) {
                    androidx.compose.foundation.layout.SpacerKt.a(
                        composer,
                        androidx.compose.foundation.layout.SizeKt.h(
                            androidx.compose.ui.Modifier.Companion,
                            Bit24ThemeKt.dimens(composer).bottomSpacing,
                        ),
                    )
                } else {
                    composer.F()
                }
            }
        }
        // Every kind except 9 and 15 ends here and returns Unit, whether or not composer.q
        // returned true.
        return Unit
    }
}
