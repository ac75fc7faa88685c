/*
 * Implements a two-argument function object whose fixed caseIndex picks one of many unrelated
 * bodies inside invoke. Some bodies read a list, grid, staggered grid, text scroller or carousel
 * state from p2 and return its values as a list; one saves a TextFieldValue through a SaverScope;
 * one writes a NavHostController's navigators, back stack and saved back stacks into a Bundle. The
 * remaining bodies treat p1 as a Composer and p2 as an Int change mask, and emit UI such as
 * tooltip text, icons, a divider, a styled cancel message, an allocation help column or a skeleton
 * row. The only state an instance holds is caseIndex, a val set at construction.
 */
package app.addaddress.ui

import android.os.Bundle
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material3.DividerKt
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.internal.NavControllerImpl
import androidx.savedstate.SavedStateWriter
import androidx.savedstate.SavedStateWriterKt
import com.cytario.bot.presentation.create.smart_rebalance.components.AddCurrencyButton
import com.cytario.bot.presentation.create.smart_rebalance.components.MinimumSelectedCurrencyError
import com.cytario.bot.presentation.details.component.BotOrderItemSkeleton
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.drawIcon
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.security.presentation.pages.add_address.tabs.SharedAddressWarning
import ir.myter.bit24.R
import text.ComposeNodeHelper.ValueUtils
import app.customerclub.modifiers.ComposeHelpers

/**
 * caseIndex is the only input that selects behaviour, and every value from 0 to 26 has its own
 * branch; any other value, including negatives, falls to the else branch. p1 and p2 are cast per
 * branch, so passing the wrong types for the chosen index fails with ClassCastException.
 */
class EmptyStateContentLambda(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    constructor(ignored: Int, caseIndex: Int) : this(caseIndex)

    constructor(node: DragAndDropSourceNode) : this(1)

    /**
     * The result type depends on the branch: Unit for the UI bodies, a List for the state readers,
     * a GridItemSpan for case 3, and a nullable Bundle for case 10.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // Cases 0, 24 and 25 ignore p2 and call a composable with p1 as the Composer and the
            // fixed value RecomposeScopeImplKt.a(1).
            0 -> {
                SharedAddressWarning(p1 as Composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            1 -> throw NullPointerException()
            // Cases 2, 4 and 5 ignore p1 and return a two-element list read from the state in p2,
            // in the order shown.
            2 -> {
                val state = p2 as LazyListState
                listOf(state.h(), state.i())
            }
            // Returns a span of 1 whatever p1 and p2 are.
            3 -> GridItemSpan(1)
            4 -> {
                val state = p2 as LazyGridState
                listOf(state.g(), state.h())
            }
            // Reads two values from the c property of the staggered grid state rather than from
            // the state itself.
            5 -> {
                val position = (p2 as LazyStaggeredGridState).c
                listOf(position.b, position.d)
            }
            // The second list element is a Boolean, true only when the stored orientation equals
            // Orientation.Vertical; the first is the float read from the state holder a.
            6 -> {
                val position = p2 as TextFieldScrollerPosition
                listOf(
                    (position.a as SnapshotMutableFloatStateImpl).a(),
                    (position.f as SnapshotMutableStateImpl<*>).value as Orientation == Orientation.Vertical
                )
            }
            // The middle value is clamped to the range -0.5 to 0.5: 0.8 becomes 0.5, -0.7 becomes
            // -0.5, and 0.2 is kept as is.
            7 -> {
                val state = p2 as CarouselPagerState
                listOf(state.k(), state.l().coerceIn(-0.5f, 0.5f), (state.J as SnapshotMutableStateImpl<*>).value)
            }
            // firstIndex and pagerState come from the same object, state.a, so the three list
            // entries are k(), l() and n() of that one object, with k() read first.
            8 -> {
                val state = p2 as CarouselState
                val firstIndex = state.a.k()
                val pagerState = state.a
                listOf(firstIndex, pagerState.l(), pagerState.n())
            }
            // Returns a two-element ArrayList: value.a saved with SaversKt.a and value.b saved
            // with SaversKt.p, both through the SaverScope in p1.
            9 -> {
                val scope = p1 as SaverScope
                val value = p2 as TextFieldValue
                arrayListOf(SaversKt.a(value.a, SaversKt.a, scope), SaversKt.a(value.b, SaversKt.p, scope))
            }
            // Builds the controller's saved Bundle section by section; each section creates the
            // bundle on first need, so the result stays null when there are no navigator states,
            // the back queue is empty, both maps are empty and controller.e is false.
            10 -> {
                val controller: NavController = p2 as NavHostController
                val impl: NavControllerImpl = controller.b
                val backStackStates = impl.n
                val backQueue = impl.f_2
                val backStackMap = impl.m
                // Remains null until the first section that has something to store assigns it.
                var bundle: Bundle? = null
                val navigatorNames = ArrayList<String>()
                val navigatorState = bundleOf()
                // Each navigator that returns saved state adds its name and state here.
                for (entry in impl.t.a.toMap().entries) {
                    val name = entry.key as String
                    val savedState = (entry.value as Navigator<*>).onSaveState()
                    if (savedState != null) {
                        navigatorNames.add(name)
                        SavedStateWriter.e(navigatorState, name, savedState)
                    }
                }
                // The names list goes into navigatorState before navigatorState is nested under
                // its own key in the new bundle. If no navigator returned state, the
                // navigatorState bundle built above is dropped and nothing is written.
                if (navigatorNames.isNotEmpty()) {
                    val state = bundleOf()
                    bundle = state
                    SavedStateWriter.h(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                    SavedStateWriter.e(state, "android-support-nav:controller:navigatorState", navigatorState)
                }
                // Each back queue entry becomes one Bundle through
                // NavBackStackEntryState(entry).b(), kept in queue order.
                if (!backQueue.isEmpty()) {
                    val state = bundle ?: bundleOf()
                    bundle = state
                    val entryStates = ArrayList<Bundle>()
                    // The list order follows backQueue iteration, so the first entry of the queue
                    // becomes the first Bundle.
                    for (entry in backQueue) {
                        entryStates.add(NavBackStackEntryState(entry).b())
                    }
                    state.putParcelableArrayList("android-support-nav:controller:backStack", SavedStateWriterKt.a(entryStates))
                }
                // Writes two parallel collections, destIds and ids, filled in the same iteration,
                // so position i in both always refers to the same map entry; for a two-entry map,
                // destIds has size 2 and ids gets two strings.
                if (!backStackMap.isEmpty()) {
                    val state = bundle ?: bundleOf()
                    bundle = state
                    val destIds = IntArray(backStackMap.size)
                    val ids = ArrayList<String>()
                    var index = 0
                    for ((destId, id) in backStackMap) {
                        destIds[index] = destId
                        // A null id is replaced by a string so that ids keeps exactly one element
                        // per destination id and both collections stay the same length.
                        ids.add(id ?: "")
                        index++
                    }
                    SavedStateWriter.b(state, "android-support-nav:controller:backStackDestIds", destIds)
                    SavedStateWriter.h(state, "android-support-nav:controller:backStackIds", ids)
                }
                // Each saved back stack gets its own key made from the base key plus ":" and its
                // id, and the list of all ids is stored afterwards under the base key so each
                // per-id key can be rebuilt from it.
                if (!backStackStates.isEmpty()) {
                    val state = bundle ?: bundleOf()
                    bundle = state
                    val ids = ArrayList<String>()
                    for ((id, entryStates) in backStackStates) {
                        ids.add(id)
                        val savedStates = ArrayList<Bundle>()
                        for (entryState in entryStates) {
                            savedStates.add(entryState.b())
                        }
                        // For id "x" the key is the base key followed by ":x".
                        state.putParcelableArrayList(
                            "android-support-nav:controller:backStackStates:$id",
                            SavedStateWriterKt.a(savedStates)
                        )
                    }
                    SavedStateWriter.h(state, "android-support-nav:controller:backStackStates", ids)
                }
                // The flag is written only when controller.e is true, so the stored value is
                // always true.
                if (controller.e) {
                    val state = bundle ?: bundleOf()
                    bundle = state
                    state.putBoolean("android-support-nav:controller:deepLinkHandled", controller.e)
                }
                // Null when no section above wrote anything.
                bundle
            }
            // Builds one annotated string from three string resources joined by single spaces,
            // with only the middle resource given the accent color, and shows it with theme
            // padding, the body style and the secondary text color.
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The second argument is false only when the low two bits of changed equal 2:
                // changed = 2 or 6 gives false, while 0, 1 or 3 give true. When q returns false,
                // only composer.F() runs and nothing is emitted.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    composer.N(1939929641)
                    val builder = AnnotatedString.Builder()
                    // Each N call is matched by a later H call, with the inner pair (1939936266)
                    // closed before the outer one (1939929641); keep the pairs matched when adding
                    // or moving content.
                    builder.h(StringResources_androidKt.b(composer, R.string.cancelWithdrawOrder1))
                    builder.h(" ")
                    composer.N(1939936266)
                    // The index returned by m is handed to j in the finally block, so j runs even
                    // if reading the middle string throws, and text appended afterwards is outside
                    // that span.
                    val styleIndex = builder.m(SpanStyle(color = Bit24Theme.currentColorSystem(composer).accentColor))
                    try {
                        builder.h(StringResources_androidKt.b(composer, R.string.cancelWithdrawOrder2))
                    } finally {
                        builder.j(styleIndex)
                    }
                    composer.H()
                    builder.h(" ")
                    builder.h(StringResources_androidKt.b(composer, R.string.cancelWithdrawOrder3))
                    val text = builder.n()
                    // The builder result is taken before this H call, so the annotated text is
                    // complete when the outer pair closes.
                    composer.H()
                    val textColor = Bit24Theme.currentColorSystem(composer).secondaryTextColor
                    val style = currentTypography(composer).bodyStyle
                    val verticalPadding = currentProDimensions(composer).verticalPadding
                    annotatedText(
                        PaddingKt.g(Modifier.Companion, currentProDimensions(composer).horizontalPadding, verticalPadding),
                        text, style, textColor, null, false, 0, 0, null, composer, 0, 496
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            // Four case indexes share this body and show the same total-profit tooltip text in the
            // caption style and secondary text color.
            12, 20, 22, 26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    ResourceText(
                        null,
                        R.string.total_profit_tooltip,
                        currentTypography(composer).captionStyle,
                        Bit24Theme.currentColorSystem(composer).secondaryTextColor,
                        null,
                        0,
                        0,
                        composer,
                        0,
                        113
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            // Draws the trade icon tinted with the theme's trade icon color.
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    drawIcon(null, R.drawable.ic_trade, Bit24Theme.currentColorSystem(composer).tradeIconColor, composer, 0, 1)
                } else {
                    composer.F()
                }
                Unit
            }
            // Shows the error image sized by the theme icon size, with no color filter.
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    renderImage(
                        SizeKt.o(Modifier.Companion, currentProDimensions(composer).iconSize),
                        R.drawable.error_icon, null, null, null, composer, 0, 28
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            // Emits nothing in either path; when q returns true the body is empty, and otherwise
            // only F is called.
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.q(changed and 1, (changed and 3) != 2)) {
                    composer.F()
                }
                Unit
            }
            // Cases 16 and 17 are the same: a divider whose modifier comes from SizeKt.f with
            // 1.0f, passed 0.0f and the theme divider color.
            16, 17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.f(Modifier.Companion, 1.0f)
                    DividerKt.a(modifier, 0.0f, Bit24Theme.currentColorSystem(composer).dividerColor, composer, 6, 2)
                } else {
                    composer.F()
                }
                Unit
            }
            // Cases 18 and 19 pass the same pending icon, size and color filter, but 18 goes
            // through renderImage and 19 through drawImage.
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    renderImage(
                        SizeKt.o(Modifier.Companion, currentProDimensions(composer).iconSize), R.drawable.ic_pending, null, null,
                        ColorFilter.Companion.a(ColorFilter.Companion, Bit24Theme.currentColorSystem(composer).pendingIconColor),
                        composer, 0, 12
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    drawImage(
                        SizeKt.o(Modifier.Companion, currentProDimensions(composer).iconSize), R.drawable.ic_pending, null, null,
                        ColorFilter.Companion.a(ColorFilter.Companion, Bit24Theme.currentColorSystem(composer).pendingIconColor),
                        composer, 0, 12
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            // Draws the add image through drawImage with no modifier and no color filter.
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    drawImage(null, R.drawable.add_, null, null, null, composer, 0, 29)
                } else {
                    composer.F()
                }
                Unit
            }
            // Emits a layout node built with ColumnKt.a measurement, holding four texts in order:
            // allocation title, its description, equal allocation title and its description.
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val composed = Modifier.Companion
                    val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.p, composer, 48)
                    // The hash comes from Long.hashCode of composer.l(), which folds the 64-bit
                    // value into an Int by XORing its high and low halves.
                    val compositeKeyHash = java.lang.Long.hashCode(composer.l())
                    val localMap = composer.o()
                    val materialized = ComposedModifierKt.c(composer, composed)
                    val constructor = ComposeUiNode.Companion.b
                    // A null j() stops the branch before any node work: ComposablesKt.b() is
                    // called and then a NullPointerException is thrown.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // E receives the node constructor only when f() is true; otherwise p is called
                    // instead.
                    if (composer.f()) composer.E(constructor) else composer.p()
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    // The key hash is written when f() is true or when y() differs from the value
                    // computed above, so an unchanged hash skips the call.
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        ValueUtils.composeWithKeyComposer(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    StyledText(
                        null,
                        null,
                        StringResources_androidKt.b(composer, R.string.allocation),
                        currentTypography(composer).titleStyle,
                        0L,
                        null,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        499
                    )
                    StyledText(
                        null,
                        null,
                        StringResources_androidKt.b(composer, R.string.allocation_tooltip_description),
                        currentTypography(composer).bodyStyle,
                        Bit24Theme.currentColorSystem(composer).secondaryTextColor,
                        null,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        483
                    )
                    // Unlike the other three texts, this string comes from
                    // ComposeHelpers.spacedStringResource, built from the plain modifier, the
                    // theme item spacing and R.string.equal_allocation.
                    StyledText(
                        null,
                        null,
                        ComposeHelpers.spacedStringResource(composed, currentProDimensions(composer).itemSpacing, composer, R.string.equal_allocation, composer),
                        currentTypography(composer).titleStyle,
                        0L,
                        null,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        499
                    )
                    StyledText(
                        null,
                        null,
                        StringResources_androidKt.b(composer, R.string.equal_allocation_tooltip_description),
                        currentTypography(composer).bodyStyle,
                        Bit24Theme.currentColorSystem(composer).secondaryTextColor,
                        null,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        483
                    )
                    // s() comes only after the fourth StyledText, so all four texts sit between
                    // D() and s().
                    composer.s()
                } else {
                    composer.F()
                }
                Unit
            }
            24 -> {
                AddCurrencyButton(p1 as Composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            25 -> {
                MinimumSelectedCurrencyError(p1 as Composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            else -> {
                // Reached for any caseIndex not listed above, such as 27 or -1, and shows one
                // BotOrderItemSkeleton when q returns true.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    BotOrderItemSkeleton(null, composer, 0)
                } else {
                    composer.F()
                }
                Unit
            }
        }
    }
}
