/*
 * Renders one of six two-choice layouts into a column scope: an order confirmation, a
 * clear-all-notifications prompt, an accept-or-memo pair, a withdraw method chooser, a deposit
 * method chooser and a gift chooser. Each layout wires primaryAction to its first control and
 * secondaryAction to its second, so callers must pass the two handlers in that order. Because the
 * class implements (ColumnScope, Composer, Int) -> Unit, an instance can be handed to any
 * parameter of that function type, with kind fixed at construction. Every branch gates its drawing
 * on c.q and otherwise only calls c.F. The two branches that build a nested layout call c.D before
 * their children and c.s after them.
 */
package app.customerclub.ui

import androidx.compose.foundation.contextmenu.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProClickableItemKt
import com.cytario.core.ui.component.Bit24ProImageWithBackgroundKt
import com.cytario.core.ui.component.Bit24ProNewButtonKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.dual_investment.presentation.sheets.depositMethodChooser.DepositMethodItemKt
import com.cytario.multi_wallet.core.component.TradeMethodItemKt
import com.cytario.user.presentation.profile.component.`ComposableSingletons$GiftChooserSheetKt`
import ir.myter.bit24.R
import nodes.NodeUpdates
import spacing.SpacingHelpers

/**
 * Content of a dialog or bottom sheet with two actions; [kind] selects which content is shown.
 */
class ContentLambda(val primaryAction: () -> Unit, val secondaryAction: () -> Unit, val kind: Int) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The s argument is only ever read through bit masks: kinds other than 1 test bit 0 and the
     * 0x11 bits, while kind 1 first widens s into flags.
     */
    override fun invoke(scope: ColumnScope, c: Composer, s: Int) {
        // Any kind outside 0 to 4, negative values included, falls to the gift chooser in the else
        // branch.
        when (kind) {
            // order confirmation: submit / edit values
            0 -> {
                // The second argument to c.q is false only when the 0x11 bits of s equal exactly
                // 16. For example, s = 16 gives false, while s = 17 or s = 0 gives true.
                if (c.q(s and 1, (s and 0x11) != 16)) {
                    val companion = Modifier.Companion
                    val fillWidth = SizeKt.f(companion, 1.0f)
                    // The column stacks its children with Arrangement.c and Alignment.Companion.n,
                    // and kind 1 repeats the same setup steps with a row policy.
                    val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, c, 0)
                    val keyHash = c.l().hashCode()
                    val localMap = c.o()
                    val columnModifier = ComposedModifierKt.c(c, fillWidth)
                    val factory = ComposeUiNode.Companion.b
                    // A null from c.j() is not recovered from: ComposablesKt.b() runs and a
                    // NullPointerException is thrown before c.D is reached.
                    if (c.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    c.D()
                    // c.E(factory) is used when c.f() is true, otherwise c.p(). Both paths then
                    // make the same Updater.b calls, so the policy, local map and modifier are
                    // applied in either case.
                    if (c.f()) {
                        c.E(factory)
                    } else {
                        c.p()
                    }
                    Updater.b(c, columnPolicy, ComposeUiNode.Companion.g)
                    Updater.b(c, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // The key hash is pushed only when c.f() is true or the value from c.y()
                    // differs from keyHash, so an equal hash is not written again.
                    if (c.f() || c.y() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, c, keyHash, setKeyHash)
                    }
                    Updater.b(c, columnModifier, ComposeUiNode.Companion.d)
                    val submitModifier = SizeKt.f(companion, 1.0f)
                    val large = ButtonSize.Large
                    val submitStyle = Bit24ThemeKt.typography(c).buttonText
                    val submitText = R.string.yes_submit_order
                    val onSubmit = primaryAction
                    // The click handler is rebuilt as b_2(4, onSubmit) and passed to c.r only when
                    // c.M(onSubmit) is true or the value from c.y() is Composer.Companion.Empty.
                    // Otherwise the earlier value is reused and cast back to () -> Unit.
                    val submitChanged = c.M(onSubmit)
                    var submitClick = c.y()
                    if (submitChanged || submitClick === Composer.Companion.Empty) {
                        submitClick = b_2(4, onSubmit)
                        c.r(submitClick)
                    }
                    Bit24ProNewButtonKt.Bit24ProNewButton(submitModifier, null, large, null, null, null, null, null, null, 0L, submitText, null, 0.0f, null, 0L, 0L, false, false, null, submitStyle, 0L, null, submitClick as () -> Unit, c, 6, 0, 0, 7337978)
                    // The edit button sits dialogGap below the submit button. Both share the Large
                    // size and the buttonText style, but only the edit button gets the outline
                    // type and the textPrimary color.
                    val editModifier = SpacingHelpers.spacerThenFillWidth(companion, Bit24ThemeKt.dimens(c).dialogGap, c, companion, 1.0f)
                    val outlineBackground = Bit24Theme.colors(c).outlineButtonBackground
                    val outlineBorder = Bit24Theme.colors(c).outlineBorder
                    val outline = ButtonType.Outline(outlineBackground, outlineBorder)
                    val editStyle = Bit24ThemeKt.typography(c).buttonText
                    val editTextColor = Bit24Theme.colors(c).textPrimary
                    val editText = R.string.no_edit_values
                    val onEdit = secondaryAction
                    // Same rule as for submit, with 5 instead of 4: a new wrapper around
                    // secondaryAction is stored only when c.M(onEdit) is true or the value from
                    // c.y() is Composer.Companion.Empty.
                    val editChanged = c.M(onEdit)
                    var editClick = c.y()
                    if (editChanged || editClick === Composer.Companion.Empty) {
                        editClick = b_2(5, onEdit)
                        c.r(editClick)
                    }
                    Bit24ProNewButtonKt.Bit24ProNewButton(editModifier, null, large, outline, null, null, null, null, null, 0L, editText, null, 0.0f, null, 0L, 0L, false, false, null, editStyle, editTextColor, null, editClick as () -> Unit, c, 6, 0, 0, 5240818)
                    // Pairs with c.D above, and both buttons are emitted between the two calls.
                    c.s()
                } else {
                    c.F()
                }
            }

            // clear all notifications: cancel / delete
            1 -> {
                // This is the only kind that reads scope. When neither bit of mask 6 is set in s,
                // flags gains 4 if c.M(scope) is true and 2 if not. For example, s = 0 with c.M
                // true gives flags = 4, while s = 2 leaves flags at 2.
                var flags = s
                if (flags and 6 == 0) {
                    flags = flags or (if (c.M(scope)) 4 else 2)
                }
                // The gate masks with 0x13 against 18 rather than 0x11 against 16, so the second
                // argument is false only when bits 0x10 and 0x02 are set and bit 0x01 is clear.
                // For example, s = 18 gives false, while s = 0 with c.M true gives flags = 4 and
                // true.
                if (c.q(flags and 1, (flags and 0x13) != 18)) {
                    val companion = Modifier.Companion
                    SpacerKt.a(c, SizeKt.h(companion, Bit24ThemeKt.dimens(c).dialogGap))
                    // The info icon is placed with scope.a and Alignment.Companion.o, and its
                    // background and tint come from infoBackground and infoIcon.
                    Bit24ProImageWithBackgroundKt.Bit24ProImageWithBackground(scope.a(companion, Alignment.Companion.o), R.drawable.ic_info_, 0.0f, 0.0f, null, Bit24Theme.colors(c).infoBackground, Bit24Theme.colors(c).infoIcon, c, 0, 28)
                    val questionModifier = SpacingHelpers.spacerThenFillWidth(companion, Bit24ThemeKt.dimens(c).textGap, c, companion, 1.0f)
                    val question = StringResources_androidKt.b(c, R.string.clearAllNotificationsQuestion)
                    // The question is centered with TextAlign.Center and sits textGap below the
                    // icon.
                    Bit24ProTextKt.Bit24ProText(questionModifier, question, Bit24ThemeKt.typography(c).titleText, 0L, TextAlign.Center, false, 0, 0, null, c, 6, 488)
                    val rowModifier = SpacingHelpers.spacerThenFillWidth(companion, Bit24ThemeKt.dimens(c).sectionGap, c, companion, 1.0f)
                    // The row below the question holds cancel and delete side by side. It is
                    // spaced from the text by sectionGap and built with the same node steps as
                    // kind 0.
                    val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, c, 0)
                    val keyHash = c.l().hashCode()
                    val localMap = c.o()
                    val composedRowModifier = ComposedModifierKt.c(c, rowModifier)
                    val factory = ComposeUiNode.Companion.b
                    if (c.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    c.D()
                    if (c.f()) {
                        c.E(factory)
                    } else {
                        c.p()
                    }
                    Updater.b(c, rowPolicy, ComposeUiNode.Companion.g)
                    Updater.b(c, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (c.f() || c.y() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, c, keyHash, setKeyHash)
                    }
                    Updater.b(c, composedRowModifier, ComposeUiNode.Companion.d)
                    val rowScope = RowScopeInstance
                    // Both buttons take rowScope.c(companion, 1.0f) with the same 1.0f, and an
                    // itemGap spacer sits between them.
                    val cancelModifier = rowScope.c(companion, 1.0f)
                    val cancelBackground = Color.g
                    val cancelBorder = Bit24Theme.colors(c).outlineBorder
                    val outline = ButtonType.Outline(cancelBackground, cancelBorder)
                    val cancelTextColor = Bit24Theme.colors(c).textPrimary
                    // Cancel gets an outline over Color.g with outlineBorder and receives
                    // primaryAction directly, without the b_2 wrapping and c.r storage used in
                    // kind 0.
                    Bit24ProNewButtonKt.Bit24ProNewButton(cancelModifier, null, null, outline, null, null, null, null, null, 0L, R.string.cancel, null, 0.0f, null, 0L, 0L, false, false, null, null, cancelTextColor, null, primaryAction, c, 0, 0, 0, 6289398)
                    SpacerKt.a(c, SizeKt.t(companion, Bit24ThemeKt.dimens(c).itemGap))
                    val deleteModifier = rowScope.c(companion, 1.0f)
                    val deleteColor = Bit24Theme.colors(c).dangerFill
                    val fill = ButtonType.Fill(deleteColor)
                    val deleteTextColor = Bit24Theme.colors(c).onDanger
                    // Delete is a dangerFill fill with onDanger text and likewise receives
                    // secondaryAction as is.
                    Bit24ProNewButtonKt.Bit24ProNewButton(deleteModifier, null, null, fill, null, null, null, null, null, 0L, R.string.delete, null, 0.0f, null, 0L, 0L, false, false, null, null, deleteTextColor, null, secondaryAction, c, 0, 0, 0, 6289398)
                    // Pairs with c.D above, so the sectionGap spacer that follows comes after the
                    // row and is not part of it.
                    c.s()
                    SpacerKt.a(c, SizeKt.h(companion, Bit24ThemeKt.dimens(c).sectionGap))
                } else {
                    c.F()
                }
            }

            // accept and continue / enter memo
            2 -> {
                // No nested layout is built here: both Medium buttons go straight into the
                // caller's column. Accept comes first with primaryFill, then an itemGap spacer,
                // then the memo button with an accentBorder outline and accentText.
                if (c.q(s and 1, (s and 0x11) != 16)) {
                    val fillColor = Bit24Theme.colors(c).primaryFill
                    val fill = ButtonType.Fill(fillColor)
                    val medium = ButtonSize.Medium
                    val acceptStyle = Bit24ThemeKt.typography(c).buttonText
                    val companion = Modifier.Companion
                    Bit24ProNewButtonKt.Bit24ProNewButton(SizeKt.f(companion, 1.0f), null, medium, fill, null, null, null, null, null, 0L, R.string.acceptAndContinue, null, 0.0f, null, 0L, 0L, false, false, null, acceptStyle, 0L, null, primaryAction, c, 390, 0, 0, 7337970)
                    SpacerKt.a(c, SizeKt.h(companion, Bit24ThemeKt.dimens(c).itemGap))
                    val outlineBackground = Bit24Theme.colors(c).outlineButtonBackground
                    val outlineBorder = Bit24Theme.colors(c).accentBorder
                    val outline = ButtonType.Outline(outlineBackground, outlineBorder)
                    val memoStyle = Bit24ThemeKt.typography(c).buttonText
                    val memoTextColor = Bit24Theme.colors(c).accentText
                    Bit24ProNewButtonKt.Bit24ProNewButton(SizeKt.f(companion, 1.0f), null, medium, outline, null, null, null, null, null, 0L, R.string.enterMemo, null, 0.0f, null, 0L, 0L, false, false, null, memoStyle, memoTextColor, null, secondaryAction, c, 390, 0, 0, 5240818)
                } else {
                    c.F()
                }
            }

            // withdraw method chooser: cash / crypto
            3 -> {
                // Cash calls primaryAction and crypto calls secondaryAction. Through
                // spacerThenStringResource, the cash title is preceded by sheetTopGap and the
                // crypto title by itemGap.
                if (c.q(s and 1, (s and 0x11) != 16)) {
                    val companion = Modifier.Companion
                    TradeMethodItemKt.TradeMethodItem(R.drawable.trade_cash, 0, c, null, SpacingHelpers.spacerThenStringResource(companion, Bit24ThemeKt.dimens(c).sheetTopGap, c, R.string.withdraw_cash, c), StringResources_androidKt.b(c, R.string.withdraw_cash_description), primaryAction)
                    TradeMethodItemKt.TradeMethodItem(R.drawable.trade_crypto, 0, c, null, SpacingHelpers.spacerThenStringResource(companion, Bit24ThemeKt.dimens(c).itemGap, c, R.string.withdraw_crypto, c), StringResources_androidKt.b(c, R.string.withdraw_crypto_description), secondaryAction)
                    // sheetEndGap closes this chooser, whereas kinds 4 and else end with
                    // sheetBottomGap.
                    SpacerKt.a(c, SizeKt.h(companion, Bit24ThemeKt.dimens(c).sheetEndGap))
                } else {
                    c.F()
                }
            }

            // deposit method chooser: crypto / OTC
            4 -> {
                if (c.q(s and 1, (s and 0x11) != 16)) {
                    // The crypto deposit row takes its title from a plain string lookup with no
                    // leading gap, unlike the OTC row below, which gets itemGap before its title.
                    DepositMethodItemKt.DepositMethodItem(R.drawable.trade_crypto, 0, c, null, StringResources_androidKt.b(c, R.string.depositCrypto), StringResources_androidKt.b(c, R.string.depositCryptoDescription), primaryAction)
                    val companion = Modifier.Companion
                    DepositMethodItemKt.DepositMethodItem(R.drawable.otc_icon, 0, c, null, SpacingHelpers.spacerThenStringResource(companion, Bit24ThemeKt.dimens(c).itemGap, c, R.string.buy_otc, c), StringResources_androidKt.b(c, R.string.buy_otc_decsription), secondaryAction)
                    SpacerKt.a(c, SizeKt.h(companion, Bit24ThemeKt.dimens(c).sheetBottomGap))
                } else {
                    c.F()
                }
            }

            // gift chooser
            else -> {
                // The two gift options share full width and the RectangleShapeKt.a shape. They
                // differ only in action and content: firstOptionContent goes with primaryAction
                // and secondOptionContent with secondaryAction.
                if (c.q(s and 1, (s and 0x11) != 16)) {
                    val companion = Modifier.Companion
                    val fillWidth = SizeKt.f(companion, 1.0f)
                    val shape = RectangleShapeKt.a
                    Bit24ProClickableItemKt.Bit24ProClickableItem(fillWidth, null, 0.0f, 0L, 0L, 0L, 0L, 0L, false, shape, false, false, null, primaryAction, `ComposableSingletons$GiftChooserSheetKt`.firstOptionContent, c, 6, 196614, 15358)
                    Bit24ProClickableItemKt.Bit24ProClickableItem(SizeKt.f(companion, 1.0f), null, 0.0f, 0L, 0L, 0L, 0L, 0L, false, shape, false, false, null, secondaryAction, `ComposableSingletons$GiftChooserSheetKt`.secondOptionContent, c, 6, 196614, 15358)
                    // sheetBottomGap adds space after the second option.
                    SpacerKt.a(c, SizeKt.h(companion, Bit24ThemeKt.dimens(c).sheetBottomGap))
                } else {
                    c.F()
                }
            }
        }
    }
}
