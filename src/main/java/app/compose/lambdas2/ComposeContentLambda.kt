/*
 * Holds many composable bodies in one Function3, and the constructor's index picks which one
 * invoke runs. Each branch casts the three untyped arguments to a receiver (BalloonWindow,
 * LazyItemScope, BoxScope, NavBackStackEntry or AnimatedVisibilityScope), the Composer and an Int,
 * then calls UI functions with that Composer. Index 0 builds an info icon button. The lazy-item
 * and box branches pass theme spacing, a title, an image or a "details" text, and most of them
 * first test the Int against a bit mask. Indices 19 to 26 read a typed route from a back-stack
 * entry and show a dialog. Index 28 and every other index lay out a loading bar.
 */
package app.compose.lambdas2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryKt
import app.ui.BalloonShowAction
import app.customerclub.modifiers.ComposeHelpers
import text.ValueUtils
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.LoadingBar
import com.cytario.core.ui.component.StringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.internalTransfer.presentation.component.dialog.UserNotEligibleForTransferDialogWithNavigation
import com.cytario.reminder.presentation.component.dialog.ActivateNotificationDialog
import com.cytario.reminder.presentation.component.dialog.AddEmailDialog
import com.cytario.reminder.presentation.component.dialog.ReminderLimitDialog
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderDialog
import com.cytario.trade.presentation.lite.component.dialog.online_video_player.OnlineVideoPlayerDialog
import com.cytario.trade.presentation.lite.component.dialog.zero_balance.ZeroBalanceDialogWithNav
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

// Composable content lambdas; [index] selects which body runs.
class ComposeContentLambda(val index: Int) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Control flows through a single when over index, and nothing is returned. The cast order is
     * fixed for every branch: p1 is the receiver, p2 the Composer and p3 the Int. If an argument
     * has the wrong type, the matching `as` cast throws before any UI call is made. Any index
     * outside 0 to 28, including negative ones, falls into the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The suppression covers the generic `info as () -> Unit` cast in branch 0. A `return@run`
        // leaves this run block, and since the block is the whole body, it also ends invoke.
        @Suppress("UNCHECKED_CAST") run {
            when (index) {
                0 -> {
                    val window = p1 as BalloonWindow
                    val composer = p2 as Composer
                    var intValue = p3 as Int
                    // Bits 2 and 4 are filled in only when neither is already set. For example,
                    // with intValue 0, M(window) returning true gives 4 and returning false gives
                    // 2. With intValue 6, M is never called and the value stays 6.
                    if ((intValue and 6) == 0) {
                        val flag: Int = if (composer.M(window)) 4 else 2
                        intValue = intValue or flag
                    }

                    // Two values are passed to q: the lowest bit, and whether the 0x13 mask
                    // differs from 0x12. Example: intValue 0x12 gives (0, false), and 0x14 gives
                    // (0, true) because 0x14 and 0x13 is 0x10. When q returns false, F() is called
                    // and invoke returns before any button state is built.
                    if (!composer.q(
                            intValue and 1,
                            intValue and 0x13 != 0x12
                        ) // condition for when it should be recomposed
                    ) {
                        // skipping ...
                        composer.F()
                        return@run
                    }

                    // The button styling comes from the theme: the background color plus a full
                    // curve and an Icon type.
                    val color = Bit24Theme.colorSystem(composer).iconButtonBackground
                    val curveType = CurveType.Full
                    val iconButtonType = IconButtonType.Icon()
                    // Both height and iconSize read the same iconSize dimension, while width reads
                    // iconButtonWidth. Three separate currentProDimensions lookups are made with
                    // the same composer.
                    val size = IconButtonSize.Custom(
                        height = currentProDimensions(composer).iconSize,
                        width = currentProDimensions(composer).iconButtonWidth,
                        iconSize = currentProDimensions(composer).iconSize,
                    )
                    // Only bits 1 to 3 are kept, and windowChanged is true only for exactly 4.
                    // Examples: intValue 4 gives true, 2 gives false, and 6 gives 6, which is also
                    // false. So only the M-returned-true case from the step at 57, or a caller
                    // already passing 4 there, counts as a change.
                    val result = intValue and 0xe
                    val flag = result == 4
                    val windowChanged = flag
                    // The value from y() is replaced only when windowChanged is true or the value
                    // equals Composer.Companion.b. In that case a new BalloonShowAction(window, 2)
                    // is built and handed to r(). Otherwise, whatever y() returned goes on
                    // unchanged to IconButton.
                    var info = composer.y()
                    if ((windowChanged) || info == Composer.Companion.b) {
                        info = BalloonShowAction(window, 2)
                        composer.r(info)
                    }
                    // The info_white_bg drawable, the size, curve and color above, and info cast
                    // to a function type all go to IconButton. The trailing 0, 0, 16097 are passed
                    // as they stand.
                    IconButton(
                        null,
                        iconButtonType,
                        R.drawable.info_white_bg,
                        size,
                        curveType,
                        null,
                        0L,
                        0.0f,
                        color,
                        false,
                        false,
                        null,
                        0L,
                        info as () -> Unit,
                        composer, 0, 0, 16097
                    )
                }

                // Indices 1, 2, 3, 4 and 7 share this body. The q test uses the 0x11 mask here.
                // Examples: intValue 0x10 passes false, while 0x11 and 0 both pass true. On true,
                // SpacerKt.a gets a SizeKt.h modifier sized by itemSpacing; on false, only F() is
                // called.
                1, 2, 3, 4, 7 -> {
                    val scope = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    if (composer.q(intValue and 1, (intValue and 0x11) != 0x10)) {
                        SpacerKt.a(composer, SizeKt.h(Modifier.Companion, currentProDimensions(composer).itemSpacing))
                    } else {
                        composer.F()
                    }
                }

                // This has the same shape and mask as the branch at 107, but uses sectionSpacing;
                // index 12 below matches it exactly.
                5, 6 -> {
                    val scope = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    if (composer.q(intValue and 1, (intValue and 0x11) != 0x10)) {
                        SpacerKt.a(composer, SizeKt.h(Modifier.Companion, currentProDimensions(composer).sectionSpacing))
                    } else {
                        composer.F()

                    }
                }

                // This is the same test as the spacing branches, with the two q arguments named,
                // and the height read from extraSpacing.
                8 -> {
                    val scope = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    val forceFlag = intValue and 1
                    val hasChanges = (intValue and 0x11) != 0x10
                    if (composer.q(forceFlag, hasChanges)) {
                        SpacerKt.a(composer, SizeKt.h(Modifier.Companion, currentProDimensions(composer).extraSpacing))
                    } else {
                        composer.F()
                    }
                }

                // On a true q result, index 9 builds a layout node step by step, then adds a
                // trailing spacer; on false, only F() is called.
                9 -> {
                    val scope = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    if (composer.q(intValue and 1, (intValue and 0x11) != 0x10)) {
                        val companion = Modifier.Companion
                        // The modifier comes from ComposeHelpers.spaced, with itemSpacing and
                        // 1.0f; Modifier.Companion is passed in two argument positions.
                        val modifier = ComposeHelpers.spaced(
                            companion,
                            currentProDimensions(composer).itemSpacing,
                            composer,
                            companion,
                            1.0f
                        )

                        val modifier1 = Alignment.Companion.f
                        // Four values are computed before the node steps: the BoxKt.d result for
                        // alignment f with false, the hash of l(), the o() result, and the
                        // ComposedModifierKt.c result for the spaced modifier.
                        val shouldFlipLayout =
                            BoxKt.d(modifier1, false)
                        val hashCode = composer.l().hashCode()
                        val updateRootForOnyRotating = composer.o()
                        val modifier2 = ComposedModifierKt.c(composer, modifier)
                        val nodeFactory = ComposeUiNode.Companion.b
                        run {
                            // If j() returns null, ComposablesKt.b() is called and a
                            // NullPointerException is thrown, so no node step below runs.
                            if (composer.j() == null) {
                                ComposablesKt.b()
                                throw NullPointerException()
                            }
                            composer.D()
                            // After D(), f() picks the path: when true, E receives the node
                            // factory; when false, p() is called instead. Exactly one of the two
                            // runs per pass.
                            if (composer.f()) {
                                composer.E(nodeFactory)
                            } else {
                                composer.p()
                            }
                            // The Updater.b calls run in a fixed sequence. The BoxKt.d result goes
                            // with field g, then o() with field f, then the keyed step, and last
                            // modifier2 with field d.
                            Updater.b(
                                composer,
                                shouldFlipLayout,
                                ComposeUiNode.Companion.g
                            )
                            Updater.b(
                                composer,
                                updateRootForOnyRotating,
                                ComposeUiNode.Companion.f
                            )
                            val k = ComposeUiNode.Companion.j
                            // composeWithKeyComposer runs when f() is true or when y() differs
                            // from the hash computed before the node steps. That hash is passed
                            // twice.
                            if (composer.f() || composer.y() != hashCode) {
                                ValueUtils.composeWithKeyComposer(
                                    hashCode,
                                    composer,
                                    hashCode,
                                    k
                                )
                            }
                            Updater.b(
                                composer,
                                modifier2,
                                ComposeUiNode.Companion.d
                            )
                            // The tordatro_1 drawable goes to the image. Its modifier starts from
                            // SizeKt.y(companion, 2) and is passed to PaddingKt.g with
                            // imageSpacing and imagePadding; all other arguments are left at the
                            // values shown.
                            Bit24ProAsyncImage(
                                PaddingKt.g(
                                    SizeKt.y(companion, 2),
                                    currentProDimensions(composer).imageSpacing,
                                    currentProDimensions(composer).imagePadding
                                ),
                                null,
                                R.drawable.tordatro_1,
                                0.0f,
                                0,
                                null,
                                null,
                                false,
                                0.0f,
                                null,
                                0.0f,
                                0L,
                                null,
                                composer, 0, 16378
                            )
                            // The image call sits between D() and s(). The imageSpacing spacer is
                            // passed to SpacerKt.a only after s().
                            composer.s()

                            val spacerHeight = currentProDimensions(composer).imageSpacing
                            SpacerKt.a(composer, SizeKt.h(companion, spacerHeight))
                        }
                    } else {
                        composer.F()
                    }
                }

                // Indices 10 and 11 share this body: it has the same mask and skip path as the
                // other spacing branches, with the height taken from titleSpacing.
                10, 11 -> {
                    val scope = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    if (composer.q(intValue and 1, (intValue and 0x11) != 0x10)) {
                        SpacerKt.a(composer, SizeKt.h(Modifier.Companion, currentProDimensions(composer).titleSpacing))
                    } else {
                        composer.F()
                    }
                }

                12 -> {
                    val scope = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    // Written in decimal, 17 and 16 are the same 0x11 and 0x10 used by the sibling
                    // branches, so this branch behaves like index 5 and 6.
                    if (composer.q(intValue and 1, (intValue and 17) != 16)) {
                        SpacerKt.a(composer, SizeKt.h(Modifier.Companion, currentProDimensions(composer).sectionSpacing))
                    } else {
                        composer.F()
                    }
                }

                // Seven indices run in a BoxScope and share this body: 13, 14, 15, 16, 18, 24 and
                // 27. It uses the same 0x11 mask, and on true passes the details string to
                // StringResourceText with the clickable text style and color. The trailing 0 and
                // 241 are passed as they stand.
                13, 14, 15, 16, 18, 24, 27 -> {
                    val scope = p1 as BoxScope
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    val forceFlag = intValue and 1
                    val hasChanges = (intValue and 0x11) != 0x10
                    if (composer.q(forceFlag, hasChanges)) {
                        StringResourceText(
                            null,
                            R.string.details,
                            currentTypography(composer).clickableTextStyle,
                            Bit24Theme.colorSystem(composer).clickableText,
                            false,
                            null,
                            0,
                            0,
                            composer, 0, 241
                        )
                    } else {
                        composer.F()
                    }
                }

                17 -> {
                    val scope = p1 as LazyItemScope
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    val forceFlag = intValue and 1
                    val hasChanges = (intValue and 0x11) != 0x10
                    if (composer.q(
                            forceFlag,
                            hasChanges
                        )
                    ) { // condition for when it should be recomposed
                        // The text and the spacer below are both inside the true branch, so on a
                        // false q result neither call is made. The text modifier goes through
                        // SizeKt.f with 1.0f, then PaddingKt.h with iconSize, 0.0f and 2.
                        val style = currentTypography(composer).titleStyle
                        val modifier = PaddingKt.h(
                            SizeKt.f(Modifier.Companion, 1.0f),
                            currentProDimensions(composer).iconSize,
                            0.0f,
                            2
                        )
                        // The assets_list string is rendered with titleStyle, and 0L, null and
                        // zeros are left as given. A titleSpacing spacer then follows.
                        ResourceText(
                            modifier,
                            R.string.assets_list,
                            style,
                            0L,
                            null,
                            0,
                            0,
                            composer, 0, 120
                        )
                        SpacerKt.a(composer, SizeKt.h(Modifier.Companion, currentProDimensions(composer).titleSpacing))
                    } else {
                        // skipping ...
                        composer.F()
                    }
                }

                19 -> {
                    // Branches 19 to 26 have no q test, so their dialog is called on every invoke.
                    val backStackEntry = p1 as NavBackStackEntry
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    // The entry is handed to NavBackStackEntryKt.a with the route class, and the
                    // result is cast to that class. A different result type throws
                    // ClassCastException before the dialog is reached. Only canShowAlert is taken
                    // from the route.
                    val user = NavBackStackEntryKt.a(
                        backStackEntry,
                        NavRoutes.Wallet.UserNotEligibleForTransferDialogRoute::class
                    ) as NavRoutes.Wallet.UserNotEligibleForTransferDialogRoute
                    UserNotEligibleForTransferDialogWithNavigation(user.canShowAlert, composer, 0)
                }

                20 -> {
                    val backStackEntry = p1 as NavBackStackEntry
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    // Nothing from the back-stack entry is read here, and the dialog receives just
                    // the composer and 0. Index 21 does the same with AddEmailDialog.
                    ActivateNotificationDialog(composer, 0)
                }

                21 -> {
                    val backStackEntry = p1 as NavBackStackEntry
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    AddEmailDialog(composer, 0)
                }

                22 -> {
                    val backStackEntry = p1 as NavBackStackEntry
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    // limit is read from ReminderLimitDialogRoute. Unlike the other dialogs, this
                    // call takes 0 before the composer.
                    ReminderLimitDialog(
                        (NavBackStackEntryKt.a(backStackEntry, NavRoutes.Reminders.ReminderLimitDialogRoute::class) as NavRoutes.Reminders.ReminderLimitDialogRoute).limit,
                        0,
                        composer
                    )
                }

                23 -> {
                    val backStackEntry = p1 as NavBackStackEntry
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    // The first argument is computed from the route's isBulk field, and the second
                    // argument is null.
                    DeleteReminderDialog(
                        (NavBackStackEntryKt.a(backStackEntry, NavRoutes.Reminders.DeleteReminderDialogRoute::class) as NavRoutes.Reminders.DeleteReminderDialogRoute).isBulk == null,
                        null,
                        composer,
                        0
                    )
                }

                25 -> {
                    val backStackEntry = p1 as NavBackStackEntry
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    // The three route fields (title, description and url) go to
                    // OnlineVideoPlayerDialog in that order.
                    val provider3 =
                        NavBackStackEntryKt.a(backStackEntry, NavRoutes.Trade.OnlineVideoPlayerDialogRoute::class) as NavRoutes.Trade.OnlineVideoPlayerDialogRoute
                    OnlineVideoPlayerDialog(
                        provider3.title,
                        provider3.description,
                        provider3.url,
                        composer,
                        0
                    )
                }

                26 -> {
                    val backStackEntry = p1 as NavBackStackEntry
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    // The route's executePin, isCode2fa and code2fa are passed straight through,
                    // in that order.
                    val provider2 =
                        NavBackStackEntryKt.a(backStackEntry, NavRoutes.Trade.ZeroBalanceDialogRoute::class) as NavRoutes.Trade.ZeroBalanceDialogRoute
                    ZeroBalanceDialogWithNav(
                        provider2.executePin,
                        provider2.isCode2fa,
                        provider2.code2fa,
                        composer,
                        0
                    )
                }

                // Index 28 has no q test, so the node steps run on every call. The layout value
                // comes from RowKt.a, with Arrangement.a, alignment l, the composer and 48.
                28 -> {
                    val scope = p1 as AnimatedVisibilityScope
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    val verticalAlignment = Alignment.Companion.l
                    val shouldFlipLayout = RowKt.a(
                        Arrangement.a,
                        verticalAlignment,
                        composer,
                        48
                    )
                    // The same four values are prepared as in index 9: the l() hash, the o()
                    // result, and ComposedModifierKt.c applied here to a bare Modifier.Companion.
                    val hashCode1 = composer.l().hashCode()
                    val updateRootForOnyRotating = composer.o()
                    val composableBody = composer
                    val modifier2 = ComposedModifierKt.c(composableBody, Modifier.Companion)
                    val nodeFactory = ComposeUiNode.Companion.b
                    run {
                        // This node sequence mirrors index 9. A null j() leads to
                        // ComposablesKt.b() and a NullPointerException. Otherwise D() runs, then
                        // either E or p() depending on f(), then the Updater.b calls and the keyed
                        // step in the same order.
                        if (composer.j() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(nodeFactory)
                        } else {
                            composer.p()
                        }
                        Updater.b(composer, shouldFlipLayout, ComposeUiNode.Companion.g)
                        Updater.b(composer, updateRootForOnyRotating, ComposeUiNode.Companion.f)
                        val k = ComposeUiNode.Companion.j
                        if (composer.f() || composer.y() != hashCode1) {
                            ValueUtils.composeWithKeyComposer(hashCode1, composer, hashCode1, k)
                        }
                        Updater.b(composer, modifier2, ComposeUiNode.Companion.d)
                        // The LoadingBar modifier is built from loadingPadding and a start of 0.0
                        // converted to 0.0f. Both go to PaddingKt.h with 2, and SizeKt.o then
                        // applies iconSize.
                        val height = currentProDimensions(composer).loadingPadding
                        val start = 0.0
                        val modifier3 = Modifier.Companion
                        val modifier = SizeKt.o(
                            PaddingKt.h(
                                modifier3,
                                height,
                                start.toFloat(),
                                2
                            ), currentProDimensions(composer).iconSize
                        )
                        // LoadingBar is called before s(), inside the node sequence. The 0.0f, 0L,
                        // 0 and 6 are passed as they stand.
                        LoadingBar(
                            modifier,
                            0.0f,
                            0L,
                            composer,
                            0,
                            6
                        )
                        composer.s()
                    }
                }

                else -> {
                    // This body matches index 28 line for line, so every index not listed above
                    // also lays out the loading bar, with no q test.
                    val scope = p1 as AnimatedVisibilityScope
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    val verticalAlignment = Alignment.Companion.l
                    val shouldFlipLayout = RowKt.a(
                        Arrangement.a,
                        verticalAlignment,
                        composer,
                        48
                    )
                    val hashCode1 = composer.l().hashCode()
                    val updateRootForOnyRotating = composer.o()
                    val composableBody = composer
                    val modifier2 = ComposedModifierKt.c(composableBody, Modifier.Companion)
                    val nodeFactory = ComposeUiNode.Companion.b
                    run {
                        // As in the other node sequences, a null j() ends the call with a
                        // NullPointerException after ComposablesKt.b().
                        if (composer.j() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(nodeFactory)
                        } else {
                            composer.p()
                        }
                        Updater.b(composer, shouldFlipLayout, ComposeUiNode.Companion.g)
                        Updater.b(composer, updateRootForOnyRotating, ComposeUiNode.Companion.f)
                        val k = ComposeUiNode.Companion.j
                        if (composer.f() || composer.y() != hashCode1) {
                            ValueUtils.composeWithKeyComposer(hashCode1, composer, hashCode1, k)
                        }
                        Updater.b(composer, modifier2, ComposeUiNode.Companion.d)
                        // The modifier is built as in index 28: loadingPadding with a 0.0f start
                        // through PaddingKt.h, then iconSize through SizeKt.o.
                        val height = currentProDimensions(composer).loadingPadding
                        val start = 0.0
                        val modifier3 = Modifier.Companion
                        val modifier = SizeKt.o(
                            PaddingKt.h(
                                modifier3,
                                height,
                                start.toFloat(),
                                2
                            ), currentProDimensions(composer).iconSize
                        )
                        LoadingBar(
                            modifier,
                            0.0f,
                            0L,
                            composer,
                            0,
                            6
                        )
                        // s() follows LoadingBar, and nothing is emitted after it in this branch.
                        composer.s()
                    }
                }
            }
        }
    }
}
