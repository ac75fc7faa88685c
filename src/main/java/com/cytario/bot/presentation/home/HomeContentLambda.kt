/*
 * Maps an integer selector to one of 30 fixed Compose UI branches (values 0 to 28 plus a
 * fallback). The branches draw through a Composer and include two-row ranking placeholder columns,
 * dividers, spacers, tip and action texts, empty-state views, an image, a preview and a screen
 * capture guard. A caller builds HomeContentLambda with a value and later invokes it with a
 * Composer and, for most values, an Int. Because value is a val, each instance always runs the
 * same branch. Most branches pass two bits of that Int to composer.q and then either emit their
 * content or call only composer.F. The column branches follow one fixed call order: D, then E or
 * p, the Updater.b calls, N, the loop, H and s.
 */
package com.cytario.bot.presentation.home

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt

import com.cytario.bot.presentation.ranking.components.BotRankingItemKt
import com.cytario.club.presentation.core.ScoreType
import com.cytario.club.presentation.tab.history.component.ClubCustomEmptyContentKt
import com.cytario.club.presentation.tab.history.component.ScoresHistoryEmptyContentKt
import com.cytario.core.ui.EmptyViewKt
import com.cytario.core.ui.TextKt
import com.cytario.core.ui.component.Bit24ProImageKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.util.ScreenCapturePreventionKt
import com.cytario.core.ui.view.Bit24ProEmptyViewKt

import composeutil.CompositeKeyHashUpdater

import ir.myter.bit24.R

/**
 * Shared composable lambda bodies; [value] selects which one runs.
 */
public final class HomeContentLambda(public val value: Int) : Function2<Any?, Any?, Unit> {

    /**
     * Discards its first argument, so HomeContentLambda(7, 3) selects the same branch as
     * HomeContentLambda(3).
     */
    public constructor(unused: Int, value: Int) : this(value)

    /**
     * first must be a Composer in every branch except 20, and second must be a non-null Int in
     * every branch except 2, 20 and 22; otherwise the cast throws before anything is emitted.
     */
    public operator override fun invoke(first: Any?, second: Any?) {
        // Read on every call but used only by the column branches 0 and 4 to 7, where it is handed
        // to ColumnKt.a together with Arrangement.c.
        val horizontalAlignment = Alignment.Companion.n
        // Any value outside 0 to 28, negatives such as -1 included, and 29 and above, falls to the
        // else branch and shows the margin trade bonus text.
        when (value) {
            0 -> {
                val composer = first as Composer
                val intValue = second as Int
                // Passes bit 0 of intValue and whether its low two bits differ from 2. For
                // intValue 2 the arguments are 0 and false, for 3 they are 1 and true, and for 0
                // they are 0 and true. The same guard is repeated in every branch that reads
                // second.
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Column with two ranking item rows.
                    val companion = Modifier.Companion
                    val verticalArrangement = Arrangement.c
                    val policy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0)
                    // Captured before the node calls so it can be compared with composer.y()
                    // below; map and modifier are also taken here, from the composer's state at
                    // this point.
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier = ComposedModifierKt.c(composer, companion)
                    val factory = ComposeUiNode.Companion.b
                    // If j() returns null, ComposablesKt.b() runs and then a NullPointerException
                    // is thrown in any case, so D and everything after it never run.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    // D comes first. When f() is true, E receives the factory taken above;
                    // otherwise p is called instead, and the Updater.b calls follow in both cases.
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    // The three Updater.b calls pair policy, map and modifier with companion
                    // members g, f and d. Policy and map come before the key hash step and
                    // modifier after it, and all four column copies keep this order.
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val compositeKeyHashSetter = ComposeUiNode.Companion.j
                    // The hash update runs when f() is true or when y() no longer equals the
                    // captured hash; otherwise it is skipped. The same hash is passed twice.
                    if (composer.f() || composer.y() != hashCode) {
                        CompositeKeyHashUpdater.update(hashCode, composer, hashCode, compositeKeyHashSetter)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.d)
                    // The number given to N is the only difference between the five column
                    // branches, and H and s follow the loop in that order in each of them.
                    composer.N(1515100620)
                    // Two passes give four children in order: placeholder, spacer, placeholder,
                    // spacer. A spacer of contentPadding height therefore also follows the second
                    // row.
                    for (i in 0 until 2) {
                        val itemModifier = Modifier.Companion
                        // The placeholder's padding and the spacer's height below both read
                        // contentPadding from dimens, so changing that one theme value changes
                        // both.
                        BotRankingItemKt.BotRankingItemPlaceholder(PaddingKt.h(itemModifier, Bit24ThemeKt.dimens(composer).contentPadding, 0.0f, 2), composer, 0)
                        SpacerKt.a(composer, SizeKt.h(itemModifier, Bit24ThemeKt.dimens(composer).contentPadding))
                    }
                    composer.H()
                    composer.s()
                } else {
                    // On this path none of the column calls run, not even the j() null check.
                    composer.F()
                }
            }
            1 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Resolves bots_total_profit_tip through the composer before passing it to
                    // Text, styled with tipTextStyle and textColor.
                    TextKt.Text(null, null, StringResources_androidKt.b(composer, R.string.bots_total_profit_tip), Bit24ThemeKt.typography(composer).tipTextStyle, Bit24Theme.colors(composer).textColor, null, 0, 0, null, composer, 0, 483)
                } else {
                    composer.F()
                }
            }
            2 -> {
                val composer = first as Composer
                // second is never read here, so this branch works even when it is null; the
                // composer and RecomposeScopeImplKt.a(1) are passed straight to the preview.
                BotRankingItemKt.BotRankingItemPreview(composer, RecomposeScopeImplKt.a(1))
            }
            3 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Unlike branch 1, the resource id goes to Bit24ProText unresolved, and the
                    // style is infoTextStyle.
                    Bit24ProTextKt.Bit24ProText(null, R.string.total_profit_tooltip, Bit24ThemeKt.typography(composer).infoTextStyle, Bit24Theme.colors(composer).textColor, false, null, 0, 0, composer, 0, 241)
                } else {
                    composer.F()
                }
            }
            4 -> {
                val composer = first as Composer
                val intValue = second as Int
                // Builds the same column as branch 0; only the number given to N, 594842390,
                // differs. A layout change made to one copy has to be repeated in branches 0 and 4
                // to 7 to keep them alike.
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    val companion = Modifier.Companion
                    val verticalArrangement = Arrangement.c
                    val policy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier = ComposedModifierKt.c(composer, companion)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val compositeKeyHashSetter = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        CompositeKeyHashUpdater.update(hashCode, composer, hashCode, compositeKeyHashSetter)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.d)
                    composer.N(594842390)
                    for (i in 0 until 2) {
                        val itemModifier = Modifier.Companion
                        BotRankingItemKt.BotRankingItemPlaceholder(PaddingKt.h(itemModifier, Bit24ThemeKt.dimens(composer).contentPadding, 0.0f, 2), composer, 0)
                        SpacerKt.a(composer, SizeKt.h(itemModifier, Bit24ThemeKt.dimens(composer).contentPadding))
                    }
                    composer.H()
                    composer.s()
                } else {
                    composer.F()
                }
            }
            5 -> {
                val composer = first as Composer
                val intValue = second as Int
                // Same column as branch 0, with 360549401 given to N.
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    val companion = Modifier.Companion
                    val verticalArrangement = Arrangement.c
                    val policy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier = ComposedModifierKt.c(composer, companion)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val compositeKeyHashSetter = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        CompositeKeyHashUpdater.update(hashCode, composer, hashCode, compositeKeyHashSetter)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.d)
                    composer.N(360549401)
                    for (i in 0 until 2) {
                        val itemModifier = Modifier.Companion
                        BotRankingItemKt.BotRankingItemPlaceholder(PaddingKt.h(itemModifier, Bit24ThemeKt.dimens(composer).contentPadding, 0.0f, 2), composer, 0)
                        SpacerKt.a(composer, SizeKt.h(itemModifier, Bit24ThemeKt.dimens(composer).contentPadding))
                    }
                    composer.H()
                    composer.s()
                } else {
                    composer.F()
                }
            }
            6 -> {
                val composer = first as Composer
                val intValue = second as Int
                // Same column as branch 0, with 1633578290 given to N.
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    val companion = Modifier.Companion
                    val verticalArrangement = Arrangement.c
                    val policy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier = ComposedModifierKt.c(composer, companion)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val compositeKeyHashSetter = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        CompositeKeyHashUpdater.update(hashCode, composer, hashCode, compositeKeyHashSetter)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.d)
                    composer.N(1633578290)
                    for (i in 0 until 2) {
                        val itemModifier = Modifier.Companion
                        BotRankingItemKt.BotRankingItemPlaceholder(PaddingKt.h(itemModifier, Bit24ThemeKt.dimens(composer).contentPadding, 0.0f, 2), composer, 0)
                        SpacerKt.a(composer, SizeKt.h(itemModifier, Bit24ThemeKt.dimens(composer).contentPadding))
                    }
                    composer.H()
                    composer.s()
                } else {
                    composer.F()
                }
            }
            7 -> {
                val composer = first as Composer
                val intValue = second as Int
                // Same column as branch 0, with the negative key -546856885 given to N; the sign
                // makes no other difference in this code.
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    val companion = Modifier.Companion
                    val verticalArrangement = Arrangement.c
                    val policy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier = ComposedModifierKt.c(composer, companion)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val compositeKeyHashSetter = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        CompositeKeyHashUpdater.update(hashCode, composer, hashCode, compositeKeyHashSetter)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.d)
                    composer.N(-546856885)
                    for (i in 0 until 2) {
                        val itemModifier = Modifier.Companion
                        BotRankingItemKt.BotRankingItemPlaceholder(PaddingKt.h(itemModifier, Bit24ThemeKt.dimens(composer).contentPadding, 0.0f, 2), composer, 0)
                        SpacerKt.a(composer, SizeKt.h(itemModifier, Bit24ThemeKt.dimens(composer).contentPadding))
                    }
                    composer.H()
                    composer.s()
                } else {
                    composer.F()
                }
            }
            8 -> {
                // Empty content: only skips the group when not executing.
                val composer = first as Composer
                val intValue = second as Int
                // Unlike the other guarded branches, nothing follows a true result from q.
                if (!composer.q(intValue and 1, (intValue and 3) != 2)) {
                    composer.F()
                }
            }
            9 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    val modifier = SizeKt.f(Modifier.Companion, 1.0f)
                    val colorsLocal = Bit24ThemeKt.LocalColors
                    // The thickness argument is 0.0f and the color is dividerColor. Branch 13
                    // builds the same divider but adds contentPadding to its modifier.
                    DividerKt.a(modifier, 0.0f, Bit24Theme.colors(composer).dividerColor, composer, 6, 2)
                } else {
                    composer.F()
                }
            }
            10 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // A single spacer whose height is sectionSpacing. Branches 25 and 28 have the
                    // same shape with itemSpacing and separatorHeight.
                    SpacerKt.a(composer, SizeKt.h(Modifier.Companion, Bit24ThemeKt.dimens(composer).sectionSpacing))
                } else {
                    composer.F()
                }
            }
            11 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    val companion = Modifier.Companion
                    // contentPadding fills the second argument of PaddingKt.j and
                    // dividerEndPadding the fourth, both read from dimens on each call. Thickness
                    // here comes from dividerThickness rather than the 0.0f used in branch 9.
                    val dividerEndPadding = Bit24ThemeKt.dimens(composer).dividerEndPadding
                    DividerKt.a(PaddingKt.j(companion, Bit24ThemeKt.dimens(composer).contentPadding, 0.0f, dividerEndPadding, 0.0f, 10), Bit24ThemeKt.dimens(composer).dividerThickness, Bit24Theme.colors(composer).dividerColor, composer, 0, 0)
                } else {
                    composer.F()
                }
            }
            12 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Only a null first argument and 0 are supplied; everything shown comes from
                    // ScoresHistoryEmptyContent itself.
                    ScoresHistoryEmptyContentKt.ScoresHistoryEmptyContent(null, composer, 0)
                } else {
                    composer.F()
                }
            }
            13 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // SizeKt.f runs before PaddingKt.h here; branch 26 chains the same two calls
                    // in the reverse order.
                    DividerKt.a(PaddingKt.h(SizeKt.f(Modifier.Companion, 1.0f), Bit24ThemeKt.dimens(composer).contentPadding, 0.0f, 2), 0.0f, Bit24Theme.colors(composer).dividerColor, composer, 0, 2)
                } else {
                    composer.F()
                }
            }
            14 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // The mission score type receives youHaveNotAnyMissionsDone,
                    // emptyContentDescriptionForAllScore and gainScoreWays in that order, and both
                    // boolean arguments are false.
                    ClubCustomEmptyContentKt.ClubCustomEmptyContent(null, ScoreType.MissionScores(R.string.youHaveNotAnyMissionsDone, R.string.emptyContentDescriptionForAllScore, R.string.gainScoreWays), false, false, null, composer, 3456, 17)
                } else {
                    composer.F()
                }
            }
            15 -> {
                val composer = first as Composer
                val intValue = second as Int
                // Same body as branch 8, and branches 17 and 19 repeat it as well.
                if (!composer.q(intValue and 1, (intValue and 3) != 2)) {
                    composer.F()
                }
            }
            16 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Only the drawable empty_search_pro and the noItemFound string are set; the
                    // remaining arguments are null or zero.
                    Bit24ProEmptyViewKt.Bit24ProEmptyView(null, R.drawable.empty_search_pro, 0.0f, 0L, R.string.noItemFound, null, 0L, 0, null, null, 0L, 0.0f, null, composer, 0, 0, 16349)
                } else {
                    composer.F()
                }
            }
            17 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (!composer.q(intValue and 1, (intValue and 3) != 2)) {
                    composer.F()
                }
            }
            18 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Unlike branch 3, which passes a null modifier, this text receives a modifier
                    // built by SizeKt.f with 1.0f. It uses actionTextStyle and the clearAll
                    // string.
                    Bit24ProTextKt.Bit24ProText(SizeKt.f(Modifier.Companion, 1.0f), R.string.clearAll, Bit24ThemeKt.typography(composer).actionTextStyle, Bit24Theme.colors(composer).textColor, false, null, 0, 0, composer, 6, 240)
                } else {
                    composer.F()
                }
            }
            19 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (!composer.q(intValue and 1, (intValue and 3) != 2)) {
                    composer.F()
                }
            }
            20 -> {
                // Takes an alignment and a flag; both are ignored.
            }
            21 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Besides the column branches, this is the only branch that calls N. The
                    // divider sits between N and H and uses separatorColor and dividerThickness.
                    composer.N(1705967492)
                    DividerKt.a(SizeKt.f(Modifier.Companion, 1.0f), Bit24ThemeKt.dimens(composer).dividerThickness, Bit24Theme.colors(composer).separatorColor, composer, 6, 0)
                    composer.H()
                } else {
                    composer.F()
                }
            }
            22 -> {
                val composer = first as Composer
                // Like branch 2, only first is read; the composer and RecomposeScopeImplKt.a(1) go
                // to ScreenCapturePrevention.
                ScreenCapturePreventionKt.ScreenCapturePrevention(composer, RecomposeScopeImplKt.a(1))
            }
            23 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // separatorHeight and separatorColor reach the divider only through its
                    // modifier, built by SizeKt.h and then BackgroundKt.b with RectangleShapeKt.a.
                    // The divider's own thickness and color arguments are 0.0f and 0L.
                    DividerKt.a(BackgroundKt.b(SizeKt.h(Modifier.Companion, Bit24ThemeKt.dimens(composer).separatorHeight), Bit24Theme.colors(composer).separatorColor, RectangleShapeKt.a), 0.0f, 0L, composer, 0, 6)
                } else {
                    composer.F()
                }
            }
            24 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // emptyViewTopPadding and emptyViewBottomPadding are the third and fifth
                    // arguments of PaddingKt.j. empty_apr_list_title and empty_apr_list_content
                    // are the only strings given to EmptyView.
                    EmptyViewKt.EmptyView(PaddingKt.j(Modifier.Companion, 0.0f, Bit24ThemeKt.dimens(composer).emptyViewTopPadding, 0.0f, Bit24ThemeKt.dimens(composer).emptyViewBottomPadding, 5), null, 0.0f, 0L, R.string.empty_apr_list_title, null, 0L, 0, R.string.empty_apr_list_content, null, 0L, 0.0f, null, composer, 0, 0, 15838)
                } else {
                    composer.F()
                }
            }
            25 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Spacer whose height is itemSpacing from dimens.
                    SpacerKt.a(composer, SizeKt.h(Modifier.Companion, Bit24ThemeKt.dimens(composer).itemSpacing))
                } else {
                    composer.F()
                }
            }
            26 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // PaddingKt.h runs before SizeKt.f here, the reverse of branch 13. The color
                    // is separatorColor and the thickness is dividerThickness, where branch 13
                    // uses dividerColor and 0.0f.
                    DividerKt.a(SizeKt.f(PaddingKt.h(Modifier.Companion, Bit24ThemeKt.dimens(composer).contentPadding, 0.0f, 2), 1.0f), Bit24ThemeKt.dimens(composer).dividerThickness, Bit24Theme.colors(composer).separatorColor, composer, 0, 0)
                } else {
                    composer.F()
                }
            }
            27 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Shows the circular_play drawable; every other argument is null apart from
                    // the composer and the trailing ints.
                    Bit24ProImageKt.Bit24ProImage(null, R.drawable.circular_play, null, null, null, composer, 0, 29)
                } else {
                    composer.F()
                }
            }
            28 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Spacer whose height is separatorHeight, the same dimension that sets the bar
                    // height in branch 23.
                    SpacerKt.a(composer, SizeKt.h(Modifier.Companion, Bit24ThemeKt.dimens(composer).separatorHeight))
                } else {
                    composer.F()
                }
            }
            else -> {
                val composer = first as Composer
                val intValue = second as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Has the same call shape as branch 1 but resolves
                    // margin_trade_bonus_info_text and uses infoTextStyle. It runs for every value
                    // not matched above.
                    TextKt.Text(null, null, StringResources_androidKt.b(composer, R.string.margin_trade_bonus_info_text), Bit24ThemeKt.typography(composer).infoTextStyle, Bit24Theme.colors(composer).textColor, null, 0, 0, null, composer, 0, 483)
                } else {
                    composer.F()
                }
            }
        }
    }
}
