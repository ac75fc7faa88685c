/*
 * Dispatches one three-argument Compose content function across cases 0 through 28 plus an else
 * branch, chosen by the constructor's index. Every branch casts p2 to Composer and p3 to an Int
 * flag word, while p1 is cast to a BoxScope, a LazyItemScope, a NavBackStackEntry or one of
 * several UI model types, depending on the branch. The scope branches (4, 11, 12, 16, 18, 19, 21,
 * 26, 27) emit fixed content built only from theme dimensions, colors, text styles and resources,
 * and never read p1. The back stack branches (23 to 25) open dialogs, and the model branches at
 * most run a guard on the flag word. In the layout branches, each composer.D() block is paired
 * with one later composer.s() call, and the only state is the immutable index plus one alignment
 * value read at the start of each call.
 */
package com.cytario.ticket.presentation.main.tabs.all_messages

import text.ValueUtils

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.RotateKt
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.Bit24ProAsyncImageKt
import com.cytario.core.ui.component.Bit24ProIconKt
import com.cytario.core.ui.component.Bit24ProImageKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.ticket.presentation.main.tabs.TicketTabUiModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.rating.RatingBottomSheetUiModel
import com.cytario.trade.presentation.lite.order_details.OrderDetailsScreenUiModel
import com.cytario.user.presentation.academy.AcademyScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.card_to_card.DepositCardToCardScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract.DirectDebitContractCancellationDialogUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result.DirectDebitContractResultScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.pay_id.DepositPayIdScreenUiModel
import com.cytario.wallet.presentation.deposit.crypto.result.DepositCryptoResultScreenUiModel
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsUiModel
import com.cytario.wallet.presentation.smallBalance.component.ConvertAssetsWarningSectionKt
import com.cytario.wallet.presentation.smallBalance.component.dialog.ConvertAcceptedDialogKt
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning.ConvertAllAssetWarningDialogKt
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning.ConvertAllAssetWarningDialogUiModel
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning.ConvertAssetWarningDialogKt
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning.ConvertAssetWarningDialogUiModel

import ir.myter.bit24.R

/**
 * Composable content lambdas shared by several screens; [index] selects which content is emitted.
 */
class AllMessagesContentLambda(
    @JvmField
    val index: kotlin.Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Returns Unit; its whole effect is the calls it makes on the Composer in p2. The index picks
     * the branch before any cast runs, so the expected type of p1 depends on index. A p1, p2 or p3
     * of the wrong type makes the cast throw before anything is emitted.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Alignment.Companion.l is read on every call, even by branches that ignore it. Cases 16,
        // 19 and 21 pass it to RowKt.a once, and case 18 passes it twice, once for its outer node
        // and once for its inner node.
        val verticalAlignment = Alignment.Companion.l

        // Any index outside 0 to 28, including negative values, falls through to the else branch,
        // which expects a ConvertAssetWarningDialogUiModel in p1.
        when (index) {

            0 -> {
                val model = p1 as TicketTabUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int

                // The guard passes the low bit of changed1 and a flag that is false only when bits
                // 0x01 and 0x10 together read exactly 0x10. Worked values: 16 gives 16 and 0x11 =
                // 16, so false; 17 gives 17, so true with low bit 1; 0 gives true with low bit 0;
                // 18 (0x12) gives 0x10, so false. In this branch a true result emits nothing, and
                // only a false result leads to composer.F(). The model is cast but not read.
                if (!composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    composer.F()
                }
            }

            // Cases 1, 2 and 3 match case 0 line for line. Only the index value tells them apart.
            1 -> {
                val model = p1 as TicketTabUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (!composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    composer.F()
                }
            }

            2 -> {
                val model = p1 as TicketTabUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (!composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    composer.F()
                }
            }

            3 -> {
                val model = p1 as TicketTabUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (!composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    composer.F()
                }
            }

            // The BoxScope in p1 is cast but unused. The branch builds an outer node from
            // ColumnKt.a with Arrangement.c and Alignment.Companion.o. Inside that node it opens a
            // nested box node holding the support image, and after the box comes the
            // chatWithSupport text.
            4 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed1 = p3 as Int

                // This is the opposite sense to the model branches. The layout below runs only
                // when composer.q returns true, and composer.F() is the else path. The arguments
                // come from the same changed1 arithmetic as in case 0.
                if (composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    val companion = Modifier
                    val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.o, composer, 48)
                    // The hash of composer.l() is taken before the node is opened, so the check
                    // further down compares composer.y() against the value from this point.
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier = ComposedModifierKt.c(composer, companion)
                    val factory = ComposeUiNode.Companion.b
                    // Emit the layout node, then apply measure policy, locals, key hash and modifier
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // The same composer.f() result is checked twice: here it picks
                    // composer.E(factory) over composer.p(), and further down it forces the
                    // composite key hash to be written.
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    // The four ComposeUiNode.Companion values are held in locals because the
                    // nested box node below reuses the same ones, in the same order.
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, policy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.Companion.f
                    Updater.b(composer, map, setCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // setCompositeKeyHash runs when composer.f() is true or when composer.y()
                    // differs from the hash captured above. When f() is false and the two hashes
                    // match, the call is skipped.
                    if (composer.f() || composer.y() != hashCode) {
                        ValueUtils.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, modifier, setModifier)

                    // SizeKt.o is applied to the bare Modifier with iconContainerSize first.
                    // BackgroundKt.b then wraps that result with the iconBackground color and
                    // RoundedCornerShapeKt.a, so reordering the two calls changes the chain.
                    val boxModifier = BackgroundKt.b(
                        SizeKt.o(companion, Bit24ThemeKt.dimens(composer).iconContainerSize),
                        Bit24Theme.colors(composer).iconBackground,
                        RoundedCornerShapeKt.a
                    )
                    // The nested node captures its own hash and locals map, separate from the
                    // outer node's. Those values are read after the outer node's setup has run.
                    val boxPolicy = BoxKt.d(Alignment.Companion.f, false)
                    val boxHashCode = composer.l().hashCode()
                    val boxMap = composer.o()
                    val boxMaterializedModifier = ComposedModifierKt.c(composer, boxModifier)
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
                    Updater.b(composer, boxPolicy, setMeasurePolicy)
                    Updater.b(composer, boxMap, setCompositionLocals)
                    if (composer.f() || composer.y() != boxHashCode) {
                        ValueUtils.setCompositeKeyHash(boxHashCode, composer, boxHashCode, setKeyHash)
                    }
                    Updater.b(composer, boxMaterializedModifier, setModifier)

                    // The support drawable is sized to iconSize and tinted through
                    // ColorFilter.Companion.a with iconTint. The remaining positional values,
                    // including 0 and 16314, are passed as they stand.
                    Bit24ProAsyncImageKt.Bit24ProAsyncImage(
                        SizeKt.o(companion, Bit24ThemeKt.dimens(composer).iconSize), null,
                        R.drawable.support, 0.0f, 0, null,
                        ColorFilter.Companion.a(ColorFilter.Companion, Bit24Theme.colors(composer).iconTint), false, 0.0f,
                        null, 0.0f, 0L, null, composer, 0, 16314
                    )
                    // The image is the only call between the box's setup and this composer.s().
                    // The text below comes after it and before the final s(), so each of the two
                    // D() blocks has exactly one matching s(). Moving the text above this line
                    // would change where it falls.
                    composer.s()

                    Bit24ProTextKt.Bit24ProText(
                        null,
                        StringResources_androidKt.b(composer, R.string.chatWithSupport),
                        Bit24ThemeKt.textStyles(composer).labelMedium, Bit24Theme.colors(composer).textPrimary,
                        null, false, 0, 0, null, composer, 0, 497
                    )
                    composer.s()
                } else {
                    composer.F()
                }
            }

            // Cases 5, 7, 10, 13, 14, 20, 22 and 28 follow the case 0 pattern, differing only in
            // the model type that p1 must have.
            5 -> {
                val model = p1 as RatingBottomSheetUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (!composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    composer.F()
                }
            }

            // This branch only casts its arguments and makes no call on the composer. A p1 that is
            // not an OrderDetailsScreenUiModel still throws at the cast; cases 8, 9, 15 and 17
            // behave the same way for their own types.
            6 -> {
                val model = p1 as OrderDetailsScreenUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int
            }

            7 -> {
                val model = p1 as AcademyScreenUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (!composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    composer.F()
                }
            }

            8 -> {
                val model = p1 as DepositCashScreenUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int
            }

            9 -> {
                val model = p1 as DepositCardToCardScreenUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int
            }

            10 -> {
                val model = p1 as DepositDirectDebitScreenUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (!composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    composer.F()
                }
            }

            // The LazyItemScope is not read. When the guard passes, the branch emits a single
            // Spacer whose modifier comes from SizeKt.h with spacingMedium. Case 12 below is
            // identical.
            11 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.dimens(composer).spacingMedium))
                } else {
                    composer.F()
                }
            }

            12 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.dimens(composer).spacingMedium))
                } else {
                    composer.F()
                }
            }

            13 -> {
                val model = p1 as DirectDebitContractCancellationDialogUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (!composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    composer.F()
                }
            }

            14 -> {
                val model = p1 as DirectDebitContractResultScreenUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (!composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    composer.F()
                }
            }

            15 -> {
                val model = p1 as DepositOnlineGatewayScreenUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int
            }

            // The BoxScope is ignored. The branch opens one node from RowKt.a with Arrangement.a
            // and the shared alignment. Inside it, it emits the arrow_left icon, a spacer, then
            // the walletHistory text. Case 21 repeats this branch exactly, so a change here
            // usually needs the same change there.
            16 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    val companion = Modifier
                    val policy = RowKt.a(Arrangement.a, verticalAlignment, composer, 48)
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
                    // With only one node opened, the setter values are read inline instead of
                    // being held in locals. The order is still policy, locals map, key hash, then
                    // modifier.
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ValueUtils.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.d)

                    val arrowTint = Bit24Theme.colors(composer).arrowIconTint
                    // The icon size comes from spacingMedium, not iconSize. Its tint comes from
                    // arrowIconTint, which is read before the call.
                    Bit24ProIconKt.Bit24ProIcon(
                        SizeKt.o(companion, Bit24ThemeKt.dimens(composer).spacingMedium),
                        R.drawable.arrow_left, arrowTint, composer, 0, 0
                    )

                    // SizeKt.t with spacingSmall forms the gap between the icon and the text. That
                    // gap is the only child placed between them.
                    SpacerKt.a(composer, SizeKt.t(companion, Bit24ThemeKt.dimens(composer).spacingSmall))

                    // The text is read from the walletHistory resource in titleMedium and
                    // linkText. Its alignment argument is built by a_2.d(TextAlign.Companion, 3),
                    // and the trailing 209 is passed as it stands.
                    Bit24ProTextKt.Bit24ProTextRes(
                        null, R.string.walletHistory, Bit24ThemeKt.textStyles(composer).titleMedium,
                        Bit24Theme.colors(composer).linkText, false,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3), 0, 0, composer, 0,
                        209
                    )
                    // There is one D() block in this branch and one matching s().
                    composer.s()
                } else {
                    composer.F()
                }
            }

            17 -> {
                val model = p1 as DepositPayIdScreenUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int
            }

            // This branch builds two nodes. The outer node uses a full-size, padded modifier and
            // Arrangement.f, and holds a turned arrow icon followed by a nested inner node. The
            // inner node contains the importantSecurityInfoForDeposit text and an info image.
            18 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    val companion = Modifier
                    // SizeKt.f is applied with 1.0f first. PaddingKt.g then wraps the result with
                    // spacingMedium and verticalPadding, and the padded chain is the one
                    // materialized into the node.
                    val modifier = SizeKt.f(companion, 1.0f)
                    val verticalPadding = Bit24ThemeKt.dimens(composer).verticalPadding
                    val paddedModifier = PaddingKt.g(modifier, Bit24ThemeKt.dimens(composer).spacingMedium, verticalPadding)
                    // This call passes 54, where the other RowKt.a and ColumnKt.a calls in this
                    // branch and others pass 48. Each value is passed as it stands.
                    val policy = RowKt.a(Arrangement.f, verticalAlignment, composer, 54)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val materializedModifier = ComposedModifierKt.c(composer, paddedModifier)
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
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, policy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.Companion.f
                    Updater.b(composer, map, setCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ValueUtils.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, materializedModifier, setModifier)

                    val iconTint = Bit24Theme.colors(composer).iconTint
                    // RotateKt.a with 90.0f is applied to the bare Modifier before SizeKt.o with
                    // arrowIconSize. The icon is emitted before the inner node opens, so it is a
                    // direct child of the outer node.
                    Bit24ProIconKt.Bit24ProIcon(
                        SizeKt.o(RotateKt.a(companion, 90.0f), Bit24ThemeKt.dimens(composer).arrowIconSize),
                        R.drawable.ic_little_arrow_back, iconTint, composer, 0, 0
                    )

                    // The inner node reuses the factory and setter locals of the outer node. It
                    // takes Arrangement.h(itemSpacing) and the shared alignment, and captures its
                    // own hash, map and modifier.
                    val innerPolicy = RowKt.a(Arrangement.h(Bit24ThemeKt.dimens(composer).itemSpacing), verticalAlignment, composer, 48)
                    val innerHashCode = composer.l().hashCode()
                    val innerMap = composer.o()
                    val innerModifier = ComposedModifierKt.c(composer, companion)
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
                    Updater.b(composer, innerPolicy, setMeasurePolicy)
                    Updater.b(composer, innerMap, setCompositionLocals)
                    if (composer.f() || composer.y() != innerHashCode) {
                        ValueUtils.setCompositeKeyHash(innerHashCode, composer, innerHashCode, setKeyHash)
                    }
                    Updater.b(composer, innerModifier, setModifier)

                    Bit24ProTextKt.Bit24ProText(
                        null,
                        StringResources_androidKt.b(composer, R.string.importantSecurityInfoForDeposit),
                        Bit24ThemeKt.textStyles(composer).labelLarge,
                        0L, null, false, 0, 0, null, composer, 0, 505
                    )

                    // The info image is sized to iconSize and tinted with iconTint through
                    // ColorFilter.Companion.a. It follows the text inside the inner node.
                    Bit24ProImageKt.Bit24ProImage(
                        SizeKt.o(companion, Bit24ThemeKt.dimens(composer).iconSize),
                        R.drawable.ic_outline_circle_info, null, null,
                        ColorFilter.Companion.a(ColorFilter.Companion, Bit24Theme.colors(composer).iconTint), composer, 0,
                        12
                    )
                    // The two s() calls match the two D() blocks. The first comes after the image
                    // and closes the inner block; the second closes the outer block.
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
            }

            // The branch opens a single node whose arrangement is Arrangement.i, built from
            // textIconSpacing and Alignment.Companion.p. The byScanningQrCode text comes first,
            // followed by the memo_qrcode icon sized to iconSize.
            19 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    val aligned = Arrangement.i(Bit24ThemeKt.dimens(composer).textIconSpacing, Alignment.Companion.p)
                    val companion = Modifier
                    val policy = RowKt.a(aligned, verticalAlignment, composer, 48)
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
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ValueUtils.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.d)

                    Bit24ProTextKt.Bit24ProTextRes(
                        null, R.string.byScanningQrCode, Bit24ThemeKt.textStyles(composer).labelLarge,
                        Bit24Theme.colors(composer).bodyText, false, null, 0, 0, composer, 0, 241
                    )

                    // The tint argument here is 0L with a trailing 4. The arrow icons in cases 16
                    // and 21 instead pass a theme color with a trailing 0.
                    Bit24ProIconKt.Bit24ProIcon(
                        SizeKt.o(companion, Bit24ThemeKt.dimens(composer).iconSize),
                        R.drawable.memo_qrcode, 0L, composer, 0, 4
                    )
                    composer.s()
                } else {
                    composer.F()
                }
            }

            20 -> {
                val model = p1 as DepositCryptoResultScreenUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (!composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    composer.F()
                }
            }

            // This branch matches case 16 line for line and emits the same arrow, spacer and
            // walletHistory text.
            21 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    val companion = Modifier
                    val policy = RowKt.a(Arrangement.a, verticalAlignment, composer, 48)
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
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ValueUtils.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.d)

                    val arrowTint = Bit24Theme.colors(composer).arrowIconTint
                    Bit24ProIconKt.Bit24ProIcon(
                        SizeKt.o(companion, Bit24ThemeKt.dimens(composer).spacingMedium),
                        R.drawable.arrow_left, arrowTint, composer, 0, 0
                    )

                    SpacerKt.a(composer, SizeKt.t(companion, Bit24ThemeKt.dimens(composer).spacingSmall))

                    Bit24ProTextKt.Bit24ProTextRes(
                        null, R.string.walletHistory, Bit24ThemeKt.textStyles(composer).titleMedium,
                        Bit24Theme.colors(composer).linkText, false,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3), 0, 0, composer, 0,
                        209
                    )
                    composer.s()
                } else {
                    composer.F()
                }
            }

            22 -> {
                val model = p1 as WithdrawDepositCryptoCoinsUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (!composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    composer.F()
                }
            }

            // No guard runs here. toRoute decodes the back stack entry's arguments into a
            // ConvertAssetWarningDialogRoute, whose uiModel is handed to the dialog. changed1 is
            // cast but unused, and 0 is passed in its place.
            23 -> {
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val changed1 = p3 as Int

                val args =
                    (entry.toRoute<NavRoutes.Wallet.ConvertAssetWarningDialogRoute>())

                ConvertAssetWarningDialogKt.ConvertAssetWarningDialog(
                    args.uiModel,
                    null,
                    composer,
                    0
                )
            }

            // The entry is cast but not decoded, so the dialog gets no data from navigation, only
            // null, the composer and 0.
            24 -> {
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val changed1 = p3 as Int

                ConvertAllAssetWarningDialogKt.ConvertAllAssetWarningDialog(
                    null,
                    composer,
                    0
                )
            }

            // The dialog is called with the composer and 0 only; neither the entry nor changed1 is
            // read.
            25 -> {
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val changed1 = p3 as Int

                ConvertAcceptedDialogKt.ConvertAcceptedDialog(
                    composer,
                    0
                )
            }

            // Emission order sets the layout: a spacer of sectionSpacing, then
            // ConvertAssetsWarningSection with null and 0, then a spacer of spacingSmall. Swapping
            // the calls moves the gaps.
            26 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    val companion = Modifier
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).sectionSpacing))

                    ConvertAssetsWarningSectionKt.ConvertAssetsWarningSection(null, composer, 0)

                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).spacingSmall))
                } else {
                    composer.F()
                }
            }

            // When the guard passes, the only content is a Spacer whose height comes from
            // bottomSpacerHeight.
            27 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.dimens(composer).bottomSpacerHeight))
                } else {
                    composer.F()
                }
            }

            28 -> {
                val model = p1 as ConvertAllAssetWarningDialogUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (!composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    composer.F()
                }
            }

            else -> {
                // Every index not matched above lands here, so an out-of-range index combined with
                // any other p1 type fails at this cast. The body otherwise follows the case 0
                // guard pattern.
                val model = p1 as ConvertAssetWarningDialogUiModel
                val composer = p2 as Composer
                val changed1 = p3 as Int

                if (!composer.q(changed1 and 1, (changed1 and 0x11) != 16)) {
                    composer.F()
                }
            }
        }
    }
}
