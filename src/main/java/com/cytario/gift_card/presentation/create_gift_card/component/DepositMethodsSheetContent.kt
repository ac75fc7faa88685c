/*
 * Draws the content of a deposit-methods sheet inside a ColumnScope and picks one of two layouts
 * by caseId. Case 0 shows a title, then the crypto, cash and OTC items, each followed by a
 * full-width divider. Every other caseId shows the cash and crypto items, a body-style prompt, the
 * OTC item and a closing spacer. The three click callbacks are stored on the instance and handed
 * to the items, so the caller owns every action. Each branch draws only when composer.q on the
 * incoming flags returns true, and calls composer.F otherwise.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.multi_wallet.core.component.TradeMethodItemKt
import app.customerclub.modifiers.ComposeHelpers
import ir.myter.bit24.R

/**
 * Holds the three actions and a caseId that picks the layout. Because it is a Function3 over
 * ColumnScope, Composer and Int returning Unit, it can be passed wherever that function type is
 * accepted.
 */
class DepositMethodsSheetContent(
    val onCryptoClick: Function0<Unit>,
    val onCashClick: Function0<Unit>,
    val onOtcClick: Function0<Unit>,
    val caseId: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Neither branch reads p1. p2 is the composer that every call below draws with, and p3 is a
     * bit set that is tested before anything is drawn.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Only 0 selects the titled layout with dividers. Any other value, negative or large,
        // falls to the else branch.
        when (caseId) {
            0 -> {
                val composer = p2
                val flags = p3
                // The second argument is false only when bits 0x01 and 0x10 of flags read exactly
                // 0x10. For flags 16, 16 and 0x11 is 16, so it is false. For flags 17 the masked
                // value is 17, so it is true.
                if (composer.q(flags and 1, (flags and 0x11) != 16)) {
                    val companion = Modifier
                    // Only titleStyle is kept from the value a_2.d returns. The title spacing
                    // dimension is the one passed in with the modifier.
                    val style = com.google.android.gms.internal.mlkit_common.a_2.d(
                        companion,
                        Bit24ThemeKt.getCurrentProDimensions(composer).titleSpace,
                        composer,
                        composer
                    ).titleStyle
                    // The title colour is titleText from the current colour system, so it follows
                    // the active theme.
                    val color = Bit24Theme.getCurrentColorSystem(composer).titleText
                    // The title gets a full-width modifier with the theme's horizontal padding.
                    // The later layouts reuse this same modifier chain for their text.
                    Bit24ProTextKt.stringResourceText(
                        PaddingKt.h(
                            SizeKt.f(companion, 1.0f),
                            Bit24ThemeKt.getCurrentProDimensions(composer).horizontalPadding,
                            0.0f,
                            2
                        ),
                        R.string.increase_balance_with_below_methods, style, color, false, null, 0, 0,
                        composer, 0, 240
                    )
                    // The crypto item comes first and fires onCryptoClick. Its title is built
                    // through spacedStringResource with sectionSpace. The cash and OTC items below
                    // read plain string resources, so only this first title is built with a
                    // spacing dimension.
                    DepositMethodItemKt.DepositMethodItem(
                        R.drawable.trade_crypto, 0, composer, null,
                        ComposeHelpers.spacedStringResource(
                            companion,
                            Bit24ThemeKt.getCurrentProDimensions(composer).sectionSpace,
                            composer,
                            R.string.deposit_crypto,
                            composer
                        ),
                        StringResources_androidKt.b(composer, R.string.deposit_crypto_description),
                        onCryptoClick
                    )
                    // All three dividers are built the same way from horizontalPadding,
                    // dividerThickness and the divider colour, so changing their look means
                    // changing all three.
                    DividerKt.a(
                        SizeKt.f(
                            PaddingKt.h(
                                companion,
                                Bit24ThemeKt.getCurrentProDimensions(composer).horizontalPadding,
                                0.0f,
                                2
                            ),
                            1.0f
                        ),
                        Bit24ThemeKt.getCurrentProDimensions(composer).dividerThickness,
                        Bit24Theme.getCurrentColorSystem(composer).divider,
                        composer, 0, 0
                    )
                    // The cash item fires onCashClick and reads its title and description directly
                    // from string resources.
                    DepositMethodItemKt.DepositMethodItem(
                        R.drawable.trade_cash, 0, composer, null,
                        StringResources_androidKt.b(composer, R.string.deposit_cash),
                        StringResources_androidKt.b(composer, R.string.deposit_cash_description),
                        onCashClick
                    )
                    DividerKt.a(
                        SizeKt.f(
                            PaddingKt.h(
                                companion,
                                Bit24ThemeKt.getCurrentProDimensions(composer).horizontalPadding,
                                0.0f,
                                2
                            ),
                            1.0f
                        ),
                        Bit24ThemeKt.getCurrentProDimensions(composer).dividerThickness,
                        Bit24Theme.getCurrentColorSystem(composer).divider,
                        composer, 0, 0
                    )
                    // The OTC item uses the otc_icon drawable and fires onOtcClick.
                    DepositMethodItemKt.DepositMethodItem(
                        R.drawable.otc_icon, 0, composer, null,
                        StringResources_androidKt.b(composer, R.string.buy_otc),
                        StringResources_androidKt.b(composer, R.string.buy_otc_description),
                        onOtcClick
                    )
                    // This divider sits under the last item, so this layout ends on a divider
                    // rather than on an item.
                    DividerKt.a(
                        SizeKt.f(
                            PaddingKt.h(
                                companion,
                                Bit24ThemeKt.getCurrentProDimensions(composer).horizontalPadding,
                                0.0f,
                                2
                            ),
                            1.0f
                        ),
                        Bit24ThemeKt.getCurrentProDimensions(composer).dividerThickness,
                        Bit24Theme.getCurrentColorSystem(composer).divider,
                        composer, 0, 0
                    )
                } else {
                    // Reached when composer.q returns false, and nothing in this branch is drawn.
                    composer.F()
                }
            }
            else -> {
                // This layout reads the same p2 and p3 and applies the same flag test as case 0.
                // It uses TradeMethodItem instead of DepositMethodItem and has no dividers.
                val composer = p2
                val flags = p3
                if (composer.q(flags and 1, (flags and 0x11) != 16)) {
                    val companion = Modifier
                    // in this layout the first action belongs to the cash item and the second to the crypto item
                    TradeMethodItemKt.TradeMethodItem(
                        R.drawable.trade_cash, 0, composer, null,
                        ComposeHelpers.spacedStringResource(
                            companion,
                            Bit24ThemeKt.getCurrentProDimensions(composer).itemSpace,
                            composer,
                            R.string.deposit_cash,
                            composer
                        ),
                        StringResources_androidKt.b(composer, R.string.deposit_cash_description),
                        onCryptoClick
                    )
                    // This item's title is built with groupSpace, while the items around it use
                    // itemSpace.
                    TradeMethodItemKt.TradeMethodItem(
                        R.drawable.trade_crypto, 0, composer, null,
                        ComposeHelpers.spacedStringResource(
                            companion,
                            Bit24ThemeKt.getCurrentProDimensions(composer).groupSpace,
                            composer,
                            R.string.deposit_crypto,
                            composer
                        ),
                        StringResources_androidKt.b(composer, R.string.deposit_crypto_description),
                        onCashClick
                    )
                    // Only bodyStyle is kept here, so this prompt uses the body style rather than
                    // case 0's title style. horizontalPadding is the dimension passed in with the
                    // modifier.
                    val style = com.google.android.gms.internal.mlkit_common.a_2.d(
                        companion,
                        Bit24ThemeKt.getCurrentProDimensions(composer).horizontalPadding,
                        composer,
                        composer
                    ).bodyStyle
                    // The prompt colour matches case 0's title: titleText from the current colour
                    // system.
                    val color = Bit24Theme.getCurrentColorSystem(composer).titleText
                    // The prompt sits between the crypto item and the OTC item. It uses the same
                    // full-width, horizontally padded modifier as case 0's title.
                    Bit24ProTextKt.stringResourceText(
                        PaddingKt.h(
                            SizeKt.f(companion, 1.0f),
                            Bit24ThemeKt.getCurrentProDimensions(composer).horizontalPadding,
                            0.0f,
                            2
                        ),
                        R.string.dont_you_have_crypto, style, color, false, null, 0, 0, composer, 0, 240
                    )
                    // The OTC item fires onOtcClick in both layouts. Here its title is built with
                    // itemSpace, like the cash item.
                    TradeMethodItemKt.TradeMethodItem(
                        R.drawable.otc_icon, 0, composer, null,
                        ComposeHelpers.spacedStringResource(
                            companion,
                            Bit24ThemeKt.getCurrentProDimensions(composer).itemSpace,
                            composer,
                            R.string.buy_otc,
                            composer
                        ),
                        StringResources_androidKt.b(composer, R.string.buy_otc_description),
                        onOtcClick
                    )
                    // A closing spacer built from sectionSpace ends this layout, where case 0 ends
                    // on a divider.
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.getCurrentProDimensions(composer).sectionSpace))
                } else {
                    // Same fallback as case 0 when the flag test fails.
                    composer.F()
                }
            }
        }
    }
}
