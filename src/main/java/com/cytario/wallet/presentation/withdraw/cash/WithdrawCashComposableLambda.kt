/*
 * Bundles many small Compose bodies into one function object, where the lambdaId fixed at
 * construction picks which body runs on each invoke. Most ids read the second argument as a
 * Composer and the third as an Int of change bits, then emit content only when composer.q accepts
 * those bits and otherwise call composer.F(). Ids 12, 22, 23 and 25 also read the first argument,
 * as a LazyListScope or a NavBackStackEntry. Ids 1, 2, 4, 16 and the else branch build layout
 * nodes with one fixed sequence of calls: composer.D(), then E or p, then four
 * Updater.b/ValueUtils.z steps, then the children.
 */
package com.cytario.wallet.presentation.withdraw.cash

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryKt

import com.cytario.bot.presentation.guidance.GuidanceContentLambda2
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.TextKt
import com.cytario.core.ui.component.Bit24ProAsyncImageKt
import com.cytario.core.ui.component.Bit24ProIconKt
import com.cytario.core.ui.component.Bit24ProImageKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.security.presentation.pages.filter_address.WalletHistoryTabLambda
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.DirectDebitSuccessfulActivationDialogKt
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.LimitedContractDialogKt
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract.DirectDebitContractCancellationDialogKt
import com.cytario.wallet.presentation.withdraw.cash.component.dialog.error.ErrorDialogKt
import com.cytario.wallet.presentation.withdraw.cash.component.dialog.vpn_is_on.VpnInOnDialogKt
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoStateReducer
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.CommissionDetailSheetUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.`ComposableSingletons$PositionCommissionsDetailSheetKt`
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.`PositionCommissionsDetailSheetKt$PositionCommissionsDetailSheet$lambda$3$0$0$2$$inlined$items$default$1`
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.`PositionCommissionsDetailSheetKt$PositionCommissionsDetailSheet$lambda$3$0$0$2$$inlined$items$default$2`
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.`PositionCommissionsDetailSheetKt$PositionCommissionsDetailSheet$lambda$3$0$0$2$$inlined$items$default$3`
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.`PositionCommissionsDetailSheetKt$PositionCommissionsDetailSheet$lambda$3$0$0$2$$inlined$items$default$4`

import text.ValueUtils
import ir.myter.bit24.R

/**
 * Because lambdaId is a val and the when below branches only on it, one instance runs the same
 * branch on every invoke. Ids 0, 5, 8, 13 and 14 have empty bodies, so invoking them has no
 * effect. Any id outside 0 to 28, such as 29 or -1, falls to the else branch.
 */
class WithdrawCashComposableLambda(val lambdaId: Int): (Any?, Any?, Any?) -> Unit {
    /**
     * Each branch casts only the arguments it needs, and a value of another type makes that cast
     * throw. Ids 21 and 24 never read st3, and the else branch reads only st2.
     */
    override fun invoke(st1: Any?, st2: Any?, st3: Any?) {
        // Read once before the when, but only id 18 and the else branch pass it on, as the shape
        // argument of BackgroundKt.b.
        val rectangleShape = RectangleShapeKt.a
        // Branches are independent of each other: none falls through or shares locals with
        // another, so one id can be edited without touching the rest.
        when(lambdaId) {
            // Id 0 does nothing, and no argument is cast, so any values are accepted.
            0 -> {
            }
            // Id 1 emits a Row holding an arrow icon, a small spacer and the walletHistory text.
            // Id 4 passes exactly the same arguments, so both ids draw the same row.
            1 -> {
                val composer = st2 as Composer
                // The change bits arrive boxed as Any?, so a null or non-Int third argument makes
                // this cast throw before anything is composed.
                val changed = st3 as Int
                // q receives bit 0 of changed and whether the bits masked by 0x11 differ from 16.
                // Worked values: changed = 16 gives (0, false), changed = 17 gives (1, true),
                // changed = 0 gives (0, true). Content is built only when q returns true;
                // otherwise the else path calls composer.F() and nothing else.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The bare Modifier.Companion is used both for the Row node itself and as the
                    // base of the child sizes below.
                    val companion = Modifier.Companion
                    // Inlined Row layout node
                    val rowMeasure = RowKt.a(Arrangement.a, Alignment.Companion.l, composer, 48)

                    // Long.hashCode folds the 64-bit value from composer.l() into an Int by XOR of
                    // its upper and lower 32 bits. For example, 0x1_0000_0002 becomes 1 xor 2 = 3.
                    // This Int is compared with composer.y() further down.
                    val compositeKeyHash = java.lang.Long.hashCode(composer.l())

                    // Captured before the node calls so that the same value can be handed to
                    // Updater.b once the node is set up.
                    val localMap = composer.o()

                    // Built from the same companion modifier before composer.D(), and written to
                    // the node as the last Updater.b step.
                    val materializedModifier = ComposedModifierKt.c(composer, companion)

                    // Only passed to composer.E, which runs on the path where composer.f() is
                    // true.
                    val nodeFactory = ComposeUiNode.Companion.b
                    // When composer.j() returns null, ComposablesKt.b() runs and then a
                    // NullPointerException is thrown. Nothing after this check runs in that case,
                    // including the Row's children.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    // composer.D() comes before the f() check, and composer.s() after the children
                    // closes out the same branch. The two calls must stay paired around the Row's
                    // content.
                    composer.D()
                    // composer.f() picks the path: E(nodeFactory) when it is true, p() when it is
                    // false. The same f() result also forces the key-hash step below.
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    // The four Updater.b/ValueUtils.z steps run in the same order in every node
                    // built in this class: measure policy (g), local map (f), key hash (j), then
                    // modifier (d).
                    Updater.b(composer, rowMeasure, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    // The hash goes to ValueUtils.z when composer.f() is true, or when
                    // composer.y() differs from the value just computed. When neither holds, the
                    // step is skipped.
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        ValueUtils.z(compositeKeyHash,
                            composer, compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    // The modifier is written last, after the local map, matching the order used
                    // in every other node here.
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // Ids 1 and 4 read the tint from field A, while id 2 reads field p. Apart from
                    // text and style, that field is the only difference between their icons.
                    val iconTint = Bit24Theme.a(composer).A

                    // The icon's size comes from the horizontalPadding dimension rather than a
                    // dedicated icon size, so changing that padding also resizes the arrow.
                    Bit24ProIconKt.a(SizeKt.o(companion, Bit24ThemeKt.currentProDimensions(composer).horizontalPadding), R.drawable.arrow_left,
                        iconTint,
                        composer, 0, 0)
                    // SizeKt.t with spaceSmall puts the gap between the arrow and the label.
                    SpacerKt.a(composer, SizeKt.t(companion, Bit24ThemeKt.currentProDimensions(composer).spaceSmall))
                    // These are the Row's last child, so it must come before composer.s(). The
                    // trailing 209 differs from the 249 used by id 2 and the 241 used by the plain
                    // text ids, matching the different set of explicit arguments passed here.
                    Bit24ProTextKt.b(
                        null, R.string.walletHistory,
                        Bit24ThemeKt.currentTypography(composer).body3,
                        Bit24Theme.a(composer).l,
                        false,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3),
                        0,
                        0,
                        composer,
                        0,
                        209
                    )
                    // This closes the Row opened by composer.D() above. Moving any child call
                    // below it would place that child outside the Row.
                    composer.s()

                } else {
                    composer.F()
                }
            }
            // Id 2 builds the same Row shape as id 1, but with tint field p, the howToSettleTitle
            // text and button2 style. It passes 0L and null where id 1 passes a color and an
            // alignment.
            2 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Companion
                    val rowMeasure = RowKt.a(Arrangement.a, Alignment.Companion.l, composer, 48)

                    val compositeKeyHash = java.lang.Long.hashCode(composer.l())

                    val localMap = composer.o()

                    val materializedModifier = ComposedModifierKt.c(composer, companion)

                    val nodeFactory = ComposeUiNode.Companion.b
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
                    Updater.b(composer, rowMeasure, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        ValueUtils.z(compositeKeyHash,
                            composer, compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                    val iconTint = Bit24Theme.a(composer).p

                    Bit24ProIconKt.a(SizeKt.o(companion, Bit24ThemeKt.currentProDimensions(composer).horizontalPadding), R.drawable.arrow_left,
                        iconTint,
                        composer, 0, 0)
                    SpacerKt.a(composer, SizeKt.t(companion, Bit24ThemeKt.currentProDimensions(composer).spaceSmall))
                    Bit24ProTextKt.b(
                        null, R.string.howToSettleTitle,
                        Bit24ThemeKt.currentTypography(composer).button2,
                        0L,
                        false,
                        null,
                        0,
                        0,
                        composer,
                        0,
                        249
                    )
                    composer.s()

                } else {
                    composer.F()
                }
            }
            // Id 3 only makes the same bit test. When the test fails it calls composer.F(); when
            // it passes nothing is emitted at all.
            3 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (!composer.q(changed and 1, (changed and 0x11) != 16)) {
                    composer.F()
                }
            }
            // Same arguments as id 1, including the 209 mask, the A tint and the walletHistory
            // text.
            4 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Companion
                    val rowMeasure = RowKt.a(Arrangement.a, Alignment.Companion.l, composer, 48)

                    val compositeKeyHash = java.lang.Long.hashCode(composer.l())

                    val localMap = composer.o()

                    val materializedModifier = ComposedModifierKt.c(composer, companion)

                    val nodeFactory = ComposeUiNode.Companion.b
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
                    Updater.b(composer, rowMeasure, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        ValueUtils.z(compositeKeyHash,
                            composer, compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                    val iconTint = Bit24Theme.a(composer).A

                    Bit24ProIconKt.a(SizeKt.o(companion, Bit24ThemeKt.currentProDimensions(composer).horizontalPadding), R.drawable.arrow_left,
                        iconTint,
                        composer, 0, 0)
                    SpacerKt.a(composer, SizeKt.t(companion, Bit24ThemeKt.currentProDimensions(composer).spaceSmall))
                    Bit24ProTextKt.b(
                        null, R.string.walletHistory,
                        Bit24ThemeKt.currentTypography(composer).body3,
                        Bit24Theme.a(composer).l,
                        false,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3),
                        0,
                        0,
                        composer,
                        0,
                        209
                    )
                    composer.s()

                } else {
                    composer.F()
                }
            }
            // Id 5 has an empty body.
            5 -> {
            }
            // Ids 6 and 7 are identical: a single details text in button2 style with color field
            // l. Neither is wrapped in a layout node of its own.
            6 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    Bit24ProTextKt.b(
                        null, R.string.details,
                        Bit24ThemeKt.currentTypography(composer).button2,
                        Bit24Theme.a(composer).l,
                        false,
                        null,
                        0,
                        0,
                        composer,
                        0,
                        241
                    )
                } else {
                    composer.F()
                }
            }
            7 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    Bit24ProTextKt.b(
                        null, R.string.details,
                        Bit24ThemeKt.currentTypography(composer).button2,
                        Bit24Theme.a(composer).l,
                        false,
                        null,
                        0,
                        0,
                        composer,
                        0,
                        241
                    )
                } else {
                    composer.F()
                }
            }
            // Id 8 has an empty body.
            8 -> {
            }
            // Ids 9, 10 and 11 each emit one Spacer sized by SizeKt.h with spacingLarge. Since the
            // three are identical, changing one leaves the other two as they are.
            9 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    SpacerKt.a(composer, SizeKt.h(Modifier.Companion, Bit24ThemeKt.currentProDimensions(composer).spacingLarge))
                } else {
                    composer.F()
                }
            }
            10 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    SpacerKt.a(composer, SizeKt.h(Modifier.Companion, Bit24ThemeKt.currentProDimensions(composer).spacingLarge))
                } else {
                    composer.F()
                }
            }
            11 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    SpacerKt.a(composer, SizeKt.h(Modifier.Companion, Bit24ThemeKt.currentProDimensions(composer).spacingLarge))
                } else {
                    composer.F()
                }
            }
            // Id 12 fills a LazyListScope instead of composing directly. No Composer is read, and
            // st3 is ignored.
            12 -> {
                val scope = st1 as LazyListScope
                // Cast to a nullable type, so a null second argument is accepted. The whole body
                // is then skipped and no items are added.
                val data = st2 as CommissionDetailSheetUiModel?
                if (data != null) {
                    // Items are appended in call order: singleton a, the WalletHistoryTabLambda
                    // item, singleton b, the scope.b item, the commission rows, then singleton c.
                    // Reordering these calls reorders the list.
                    LazyListScope.e(
                        scope,
                        null, `ComposableSingletons$PositionCommissionsDetailSheetKt`.a, 3
                    )
                    // A new ComposableLambdaImpl wrapping data is created on every invoke, so the
                    // item always sees the data passed in this call.
                    LazyListScope.e(
                        scope,
                        null, ComposableLambdaImpl(
                            WalletHistoryTabLambda(data, 28),
                            true, 749186681), 3
                    )
                    LazyListScope.e(
                        scope,
                        null, `ComposableSingletons$PositionCommissionsDetailSheetKt`.b, 3
                    )
                    // Unlike the neighbouring items, this one goes through scope.b rather than
                    // LazyListScope.e. It captures data through GuidanceContentLambda2 with id 17.
                    scope.b(
                        ComposableLambdaImpl(
                            GuidanceContentLambda2(
                                data, 17
                            )
                            , true, -518688690)
                    )
                    // Both data.a and its field a are checked for null. If either is null only the
                    // rows are skipped, and singleton c is still appended after them.
                    val commissionDetails = data.a
                    if (commissionDetails != null) {
                        val commissionList = commissionDetails.a
                        if (commissionList != null) {
                            // Expanded items(commissionList, key = ...) call
                            val keySelector = WithdrawCryptoStateReducer(8)
                            // Key and content type both come from selectors that are wrapped
                            // around the same commissionList. That keeps the list and its
                            // per-index lookups in step.
                            val contentTypeSelector =
                                `PositionCommissionsDetailSheetKt$PositionCommissionsDetailSheet$lambda$3$0$0$2$$inlined$items$default$1`.INSTANCE
                            // Read once and passed to scope.a as the row count. An empty list
                            // gives 0 and adds no rows, but does not stop the items around it.
                            val size = commissionList.size
                            val itemKey = `PositionCommissionsDetailSheetKt$PositionCommissionsDetailSheet$lambda$3$0$0$2$$inlined$items$default$2`(
                                keySelector, commissionList)
                            val itemContentType = `PositionCommissionsDetailSheetKt$PositionCommissionsDetailSheet$lambda$3$0$0$2$$inlined$items$default$3`(
                                contentTypeSelector, commissionList)
                            val itemContent = `PositionCommissionsDetailSheetKt$PositionCommissionsDetailSheet$lambda$3$0$0$2$$inlined$items$default$4`(
                                commissionList)
                            // The three wrappers index into the same commissionList captured
                            // above, so they and size must all come from that one list.
                            scope.a(
                                size, itemKey, itemContentType, ComposableLambdaImpl(itemContent, true, 802480018))
                        }
                    }
                    // Appended last whenever data is non-null, whether or not the commission rows
                    // were added.
                    LazyListScope.e(
                        scope,
                        null, `ComposableSingletons$PositionCommissionsDetailSheetKt`.c, 3
                    )
                }
            }
            // Ids 13 and 14 have empty bodies.
            13 -> {
            }
            14 -> {
            }
            // Id 15 emits only an edit icon, sized by spacingLarge and tinted with field p, the
            // same field id 2 uses.
            15 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val iconTint = Bit24Theme.a(composer).p
                    Bit24ProIconKt.a(SizeKt.o(Modifier.Companion, Bit24ThemeKt.currentProDimensions(composer).spacingLarge), R.drawable.edit,
                        iconTint,
                        composer, 0, 0)
                } else {
                    composer.F()
                }
            }
            // Id 16 opens a Column whose modifier comes from PaddingKt.h over a full-size
            // modifier, with the cornerRadius dimension as one of its arguments.
            16 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Companion

                    val columnModifier = PaddingKt.h(SizeKt.f(companion, 1.0F), 0.0f, Bit24ThemeKt.currentProDimensions(composer).cornerRadius, 1)

                    // Inlined Column layout node
                    val columnMeasure = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 0)

                    // Same Long-to-Int fold as in the Row branches, e.g. 0x1_0000_0002 gives 3.
                    // The Column gets its own hash, computed after the modifier is built.
                    val compositeKeyHash = java.lang.Long.hashCode(composer.l())

                    val localMap = composer.o()

                    // Materialises columnModifier rather than the bare companion, so the padding
                    // and size apply to the Column node itself.
                    val materializedModifier = ComposedModifierKt.c(composer, columnModifier)

                    val nodeFactory = ComposeUiNode.Companion.b
                    // Same guard as in the Row branches: a null composer.j() throws after
                    // ComposablesKt.b(), so no Column is started.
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
                    // The Column's measure policy, then the local map, key hash and modifier, in
                    // the same order used for the Rows.
                    Updater.b(composer, columnMeasure, ComposeUiNode.Companion.g)


                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        ValueUtils.z(compositeKeyHash,
                            composer, compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // The title text comes from R.string.order_trades through
                    // StringResources_androidKt.b, and is drawn with title4 style below.
                    val title = StringResources_androidKt.b(composer, R.string.order_trades)

                    val textStyle = Bit24ThemeKt.currentTypography(composer).title4
                    // The text's own modifier repeats a full-size base with horizontalPadding, so
                    // the title is inset separately from the Column's padding.
                    TextKt.a(
                        PaddingKt.h(SizeKt.f(companion, 1.0F), Bit24ThemeKt.currentProDimensions(composer).horizontalPadding, 0.0f, 2),
                        null,
                        title,
                        textStyle,
                        0L,
                        null,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        498
                    )

                    // Called last, with the itemSpacing dimension, after the title inside this
                    // branch.
                    com.google.android.gms.internal.mlkit_common.a_2.q(companion, Bit24ThemeKt.currentProDimensions(composer).itemSpacing, composer)

                } else {
                    composer.F()
                }
            }
            // Id 17 emits one DividerKt.a call inset by horizontalPadding, using the borderWidth
            // dimension and color field H.
            17 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    DividerKt.a(
                        PaddingKt.h(
                            SizeKt.f(Modifier.Companion, 1.0F),
                            Bit24ThemeKt.currentProDimensions(composer).horizontalPadding,
                            0.0f, 2
                        ),
                        Bit24ThemeKt.currentProDimensions(composer).borderWidth,
                        Bit24Theme.a(composer).H,
                        composer,
                        0, 0
                    )
                } else {
                    composer.F()
                }
            }
            // Id 18 emits one empty BoxKt.a whose look comes entirely from the nested modifier
            // chain below.
            18 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Slider thumb
                    val thumbModifier = SizeKt.o(Modifier.Companion, Bit24ThemeKt.currentProDimensions(composer).horizontalPadding)
                    // The same borderWidth dimension that id 17 passes to its divider.
                    val borderWidth = Bit24ThemeKt.currentProDimensions(composer).borderWidth
                    // Field d0 is used both for the border color and for the outermost background,
                    // so changing it affects both.
                    val borderColor = Bit24Theme.a(composer).d0
                    val roundedShape = RoundedCornerShapeKt.a
                    // The wrappers are nested from the inside out. thumbModifier gets the border,
                    // then a clip, then a T background, then spacing padding, then a second clip
                    // and a d0 background. Swapping any two steps changes the order in which they
                    // are chained.
                    BoxKt.a(
                        BackgroundKt.b(
                            ClipKt.a(
                                PaddingKt.f(
                                    BackgroundKt.b(
                                        ClipKt.a(BorderKt.a(thumbModifier, borderWidth, borderColor, roundedShape), roundedShape),
                                        Bit24Theme.a(composer).T, rectangleShape
                                    ),
                                    Bit24ThemeKt.currentProDimensions(composer).spacing
                                ),
                                roundedShape
                            ),
                            Bit24Theme.a(composer).d0, rectangleShape
                        ),
                        composer, 0
                    )
                } else {
                    composer.F()
                }
            }
            // Id 19 emits one text for bots_details_bot_is_clearing, in caption1 style with color
            // field b.
            19 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val text = StringResources_androidKt.b(composer, R.string.bots_details_bot_is_clearing)
                    val textStyle = Bit24ThemeKt.currentTypography(composer).caption1
                    val textColor = Bit24Theme.a(composer).b
                    // PaddingKt.h applies horizontalPadding first, then PaddingKt.j adds the
                    // itemSpacing dimension. Both paddings stack on the full-size base.
                    TextKt.a(
                        PaddingKt.j(
                            PaddingKt.h(
                                SizeKt.f(Modifier.Companion, 1.0f),
                                Bit24ThemeKt.currentProDimensions(composer).horizontalPadding,
                                0.0f, 2
                            ), 0.0f, Bit24ThemeKt.currentProDimensions(composer).itemSpacing, 0.0f,
                            0.0f, 13
                        ),
                        null,
                        text,
                        textStyle,
                        textColor,
                        null,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        482
                    )

                } else {
                    composer.F()
                }
            }
            // Id 20 emits the bot_graph image inset by horizontalPadding, followed by a Spacer of
            // sectionSpacing height.
            20 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Companion
                    Bit24ProAsyncImageKt.a(
                        PaddingKt.h(SizeKt.f(companion, 1.0F), Bit24ThemeKt.currentProDimensions(composer).horizontalPadding, 0.0f, 2), null, R.drawable.bot_graph, 0.0f, 0, null, null, false, 0.0f, null, 0.0f, 0L, null, composer,
                        0, 16378)
                    // Placed after the image, so it adds sectionSpacing of space below the graph.
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.currentProDimensions(composer).sectionSpacing))
                } else {
                    composer.F()
                }
            }
            // Id 21 has no bit test, so VpnInOnDialogKt.b runs on every invoke of this branch.
            21 -> {
                val composer = st2 as Composer
                VpnInOnDialogKt.b(composer, 0)
            }
            // Id 22 reads the first argument as a NavBackStackEntry. Whatever
            // NavBackStackEntryKt.a returns for ErrorDialogRoute is cast to that class, and its
            // field a goes to the error dialog.
            22 -> {
                val entry = st1 as NavBackStackEntry
                val composer = st2 as Composer
                // A result of any other type makes the cast throw before ErrorDialogKt.b is
                // called.
                ErrorDialogKt.b(
                    ((NavBackStackEntryKt.a(
                        entry,
                        NavRoutes.Wallet.ErrorDialogRoute::class
                    )) as NavRoutes.Wallet.ErrorDialogRoute).a, composer, 0)
            }
            // Id 23 reads a DirectDebitSuccessfulActivationDialog from the entry and passes its
            // first two fields on, in order.
            23 -> {
                val entry = st1 as NavBackStackEntry
                val composer = st2 as Composer
                val dialog =
                    (NavBackStackEntryKt.a(
                        entry,
                        NavRoutes.Wallet.DirectDebitSuccessfulActivationDialog::class
                    )) as NavRoutes.Wallet.DirectDebitSuccessfulActivationDialog
                // Field a is passed as the first argument and field b as the second. Swapping bank
                // and period would swap what the dialog receives.
                val bank = dialog.a
                val period = dialog.b

                DirectDebitSuccessfulActivationDialogKt.b(
                    bank, period, composer, 0)

            }
            // Id 24 passes null as the first argument and needs neither the entry nor the change
            // bits.
            24 -> {
                val composer = st2 as Composer
                DirectDebitContractCancellationDialogKt.b(null, composer, 0)

            }
            // Id 25 follows the pattern of id 22, but with DirectDebitLimitedContractsDialogRoute,
            // whose field a goes to LimitedContractDialogKt.b.
            25 -> {
                val entry = st1 as NavBackStackEntry
                val composer = st2 as Composer
                LimitedContractDialogKt.b(
                    ((NavBackStackEntryKt.a(
                        entry,
                        NavRoutes.Wallet.DirectDebitLimitedContractsDialogRoute::class
                    )) as NavRoutes.Wallet.DirectDebitLimitedContractsDialogRoute).a, composer, 0)

            }
            // Id 26 emits only the plus_transparent icon, sized by horizontalPadding and tinted
            // with field A.
            26 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val iconTint = Bit24Theme.a(composer).A
                    Bit24ProIconKt.a(SizeKt.o(Modifier.Companion, Bit24ThemeKt.currentProDimensions(composer).horizontalPadding), R.drawable.plus_transparent,
                        iconTint,
                        composer, 0, 0)

                } else {
                    composer.F()
                }
            }
            // Ids 27 and 28 pass the same arguments as the details text of ids 6 and 7, differing
            // only in the string: watchVideo here, readMore in id 28.
            27 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    Bit24ProTextKt.b(
                        null, R.string.watchVideo,
                        Bit24ThemeKt.currentTypography(composer).button2,
                        Bit24Theme.a(composer).l,
                        false,
                        null,
                        0,
                        0,
                        composer,
                        0,
                        241
                    )

                } else {
                    composer.F()
                }
            }
            28 -> {
                val composer = st2 as Composer
                val changed = st3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    Bit24ProTextKt.b(
                        null, R.string.readMore,
                        Bit24ThemeKt.currentTypography(composer).button2,
                        Bit24Theme.a(composer).l,
                        false,
                        null,
                        0,
                        0,
                        composer,
                        0,
                        241
                    )

                } else {
                    composer.F()
                }
            }
            else -> {
                // Any id not listed above ends up here. This branch has no bit test and reads no
                // change bits, so it composes its content on every invoke.
                val composer = st2 as Composer
                val companion = Modifier.Companion

                // The Column is full size and padded by spacingHairline on all sides through
                // PaddingKt.f.
                val columnModifier =
                    PaddingKt.f(
                        SizeKt.f(companion, 1.0f),
                        Bit24ThemeKt.currentProDimensions(composer).spacingHairline
                    )
                // Unlike id 16, this Column passes 48 and Alignment.Companion.o to ColumnKt.a.
                val columnMeasure = ColumnKt.a(Arrangement.c, Alignment.Companion.o, composer, 48)

                // Same Long-to-Int fold as elsewhere, e.g. 0x1_0000_0002 gives 3. It is computed
                // for the outer Column before the Box gets its own hash.
                val compositeKeyHash = java.lang.Long.hashCode(composer.l())

                val localMap = composer.o()

                val materializedModifier = ComposedModifierKt.c(composer, columnModifier)

                // This one factory is reused when the inner Box node is created.
                val nodeFactory = ComposeUiNode.Companion.b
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
                // The four setters are stored in locals because the Box below applies the same
                // setters in the same order.
                val setMeasurePolicy = ComposeUiNode.Companion.g
                Updater.b(composer, columnMeasure, setMeasurePolicy)


                val setLocalMap = ComposeUiNode.Companion.f
                Updater.b(composer, localMap, setLocalMap)
                val setCompositeKeyHash = ComposeUiNode.Companion.j
                if (composer.f() || composer.y() != compositeKeyHash) {
                    ValueUtils.z(compositeKeyHash,
                        composer, compositeKeyHash,
                        setCompositeKeyHash
                    )
                }
                val setModifier = ComposeUiNode.Companion.d
                Updater.b(composer, materializedModifier, setModifier)

                // Inlined Box holding the upload icon
                val boxModifier = SizeKt.o(
                    BackgroundKt.b(
                        ClipKt.a(
                            companion, RoundedCornerShapeKt.a
                        ), Bit24Theme.a(composer).N0, rectangleShape
                    ), Bit24ThemeKt.currentProDimensions(composer).sectionSpacing
                )
                // The Box's measure policy comes from BoxKt.d with Alignment.Companion.f and
                // false.
                val boxMeasure =
                    BoxKt.d(
                        Alignment.Companion.f, false
                    )

                // Recomputed after the Column has been set up, so the Box's hash is compared with
                // composer.y() separately from the Column's.
                val boxKeyHash = java.lang.Long.hashCode(composer.l())

                val boxLocalMap = composer.o()

                // Built from boxModifier: a RoundedCornerShapeKt.a clip, an N0 background and a
                // sectionSpacing size.
                val boxMaterializedModifier = ComposedModifierKt.c(composer, boxModifier)

                // The same null guard again. It throws inside the already-open Column if
                // composer.j() is null at this point.
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                // composer.D() opens the Box inside the Column. The matching composer.s() comes
                // right after the upload image.
                composer.D()
                if (composer.f()) {
                    composer.E(nodeFactory)
                } else {
                    composer.p()
                }
                Updater.b(composer, boxMeasure, setMeasurePolicy)
                Updater.b(composer, boxLocalMap, setLocalMap)
                // Uses boxKeyHash, not compositeKeyHash, and the setCompositeKeyHash saved from
                // the Column step.
                if (composer.f() || composer.y() != boxKeyHash) {
                    ValueUtils.z(boxKeyHash,
                        composer, boxKeyHash,
                        setCompositeKeyHash
                    )
                }
                Updater.b(
                    composer,
                    boxMaterializedModifier,
                    setModifier
                )
                // The upload image is the Box's only child. It is sized by spacingLarge and tinted
                // through a ColorFilter built from color field R0.
                Bit24ProImageKt.a(
                    SizeKt.o(companion, Bit24ThemeKt.currentProDimensions(composer).spacingLarge),
                    R.drawable.upload,
                    null,
                    null,
                    ColorFilter.Companion.a(ColorFilter.Companion, Bit24Theme.a(composer).R0),
                    composer,
                    0, 12
                )
                // This first composer.s() closes the Box, so the two texts below become children
                // of the Column, not the Box.
                composer.s()

                // The style is read from field n of the value a_2.d returns for the spacingMedium
                // dimension, and the color comes from field a.
                Bit24ProTextKt.b(
                    null,
                    R.string.uploadYourImageHere,
                    com.google.android.gms.internal.mlkit_common.a_2.d(
                        companion,
                        Bit24ThemeKt.currentProDimensions(composer).spacingMedium,
                        composer,
                        composer
                    ).n,
                    Bit24Theme.a(composer).a,
                    false,
                    null,
                    0,
                    0,
                    composer,
                    0,
                    241
                )
                // Built like the previous text but with spacingXSmall and color field c, so the
                // size note is drawn beneath the upload prompt.
                Bit24ProTextKt.b(
                    null,
                    R.string.maximum15MB,
                    com.google.android.gms.internal.mlkit_common.a_2.d(
                        companion,
                        Bit24ThemeKt.currentProDimensions(composer).spacingXSmall,
                        composer,
                        composer
                    ).n,
                    Bit24Theme.a(composer).c,
                    false,
                    null,
                    0,
                    0,
                    composer,
                    0,
                    241
                )

                // This second composer.s() closes the Column. Two D() calls and two s() calls must
                // stay balanced in this branch.
                composer.s()
            }
        }
    }
}
