/*
 * Maps an integer kind, fixed at construction, to one fixed piece of UI content that runs when the
 * object is invoked as a two-argument function. For content kinds the first argument is cast to a
 * Composer. In most kinds the second argument is cast to an Int, and its low two bits are passed
 * to composer.q before anything is drawn. Kinds 1 to 4 and the fallback ignore the second argument
 * and pass on a value built from a constant instead. Kind 6 casts nothing and returns true.
 * Several kinds have identical bodies, so changing one of a pair leaves its twin unchanged.
 */
package app.compose.screens

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.component.ImageCaptureLoading
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ext.ResourceIcon
import com.cytario.core.ui.component.ext.IconSize
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.pages.presentation.calculator.component.CalculatorMarketsSection
import com.cytario.reminder.presentation.component.bottom_sheet.ChooseReminderTypeBottomSheet
import com.cytario.reminder.presentation.component.dialog.ActivateNotificationDialog
import com.cytario.reminder.presentation.component.dialog.AddEmailDialog
import ir.myter.bit24.R

/**
 * kind is read on every invoke and never changes, so one instance always produces the same
 * content. Kinds outside 0 to 15, including negatives, all reach the else branch.
 */
class ComposeLambdaDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used; only the kind selects the content.
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Every branch returns from inside the when. Content kinds return Unit and only kind 6 returns
     * a Boolean, so a caller can only count on a Boolean result from kind 6.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Empty content: only skips the group when nothing changed.
                val composer = p1 as Composer
                // The cast throws if the second argument is null or not an Int, so callers of the
                // guarded kinds must pass the flags value.
                val changed = p2 as Int
                // Both arguments come from the flags. For changed = 2 they are 0 and false, for
                // changed = 3 they are 1 and true, and for changed = 0 they are 0 and true. As in
                // the drawing kinds, composer.F() runs only when composer.q returns false; here a
                // true result draws nothing.
                if (!composer.q(changed and 1, changed and 3 != 2)) {
                    composer.F()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // The second argument is not read. The value passed on is built from the constant
                // 7, whereas kinds 2 to 4 and the fallback use 1.
                ImageCaptureLoading(composer, RecomposeScopeImplKt.a(7))
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                ChooseReminderTypeBottomSheet(composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                ActivateNotificationDialog(composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                AddEmailDialog(composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    // Draws the delete_reminder string with the theme's actionText style and
                    // primaryText colour. The false, null and zero arguments and the trailing 6
                    // and 240 are fixed, so every draw of this kind looks the same.
                    Bit24ProText(
                        SizeKt.f(Modifier.Companion, 1.0f),
                        R.string.delete_reminder,
                        Bit24ThemeKt.typography(composer).actionText,
                        Bit24Theme.colors(composer).primaryText,
                        false,
                        null,
                        0,
                        0,
                        composer,
                        6,
                        240,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            6 -> {
                // Any two link entries are treated as equal.
                return true
            }
            // Kinds 7 and 11 are identical line for line, so an edit to one delete label must be
            // copied to the other to keep them matching.
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(1 and changed, changed and 3 != 2)) {
                    val modifier = SizeKt.f(Modifier.Companion, 1.0f)
                    val text = StringResources_androidKt.b(composer, R.string.delete)
                    val textColor = Bit24Theme.colors(composer).deleteText
                    val textStyle = Bit24ThemeKt.typography(composer).actionText
                    // The theme's actionText style is not passed as it is: it goes through
                    // TextStyle.a with the value 2 and the constant 16711679. The alignment
                    // argument is built from TextAlign.Companion and 2.
                    StyledText(
                        modifier,
                        null,
                        text,
                        TextStyle.a(textStyle, 0L, 0L, null, null, 0L, null, 0, 2, 0L, null, null, 16711679),
                        textColor,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 2),
                        0,
                        0,
                        null,
                        composer,
                        6,
                        450,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    // Kinds 8 and 12 are identical. Both pass the trash drawable with the theme's
                    // deleteIcon colour at IconSize.Small, and 3072 is the only trailing flag.
                    ResourceIcon(
                        R.drawable.trash,
                        0,
                        Bit24Theme.colors(composer).deleteIcon,
                        IconSize.Small,
                        composer,
                        3072,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    // Kinds 9 and 13 are identical. The size comes from the theme's
                    // statusIconSize, and the pending icon gets a ColorFilter.tint built from the
                    // pendingIcon colour.
                    drawImage(
                        SizeKt.o(Modifier.Companion, Bit24ThemeKt.dimens(composer).statusIconSize),
                        R.drawable.ic_pending,
                        null,
                        null,
                        ColorFilter.tint(Bit24Theme.colors(composer).pendingIcon),
                        composer,
                        0,
                        12,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    // Kinds 10 and 14 are identical. Unlike the pending icon, red_close gets no
                    // colour filter, and the trailing integer is 28 instead of 12.
                    drawImage(
                        SizeKt.o(Modifier.Companion, Bit24ThemeKt.dimens(composer).statusIconSize),
                        R.drawable.red_close,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        28,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(1 and changed, changed and 3 != 2)) {
                    val modifier = SizeKt.f(Modifier.Companion, 1.0f)
                    val text = StringResources_androidKt.b(composer, R.string.delete)
                    val textColor = Bit24Theme.colors(composer).deleteText
                    val textStyle = Bit24ThemeKt.typography(composer).actionText
                    StyledText(
                        modifier,
                        null,
                        text,
                        TextStyle.a(textStyle, 0L, 0L, null, null, 0L, null, 0, 2, 0L, null, null, 16711679),
                        textColor,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 2),
                        0,
                        0,
                        null,
                        composer,
                        6,
                        450,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    ResourceIcon(
                        R.drawable.trash,
                        0,
                        Bit24Theme.colors(composer).deleteIcon,
                        IconSize.Small,
                        composer,
                        3072,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    drawImage(
                        SizeKt.o(Modifier.Companion, Bit24ThemeKt.dimens(composer).statusIconSize),
                        R.drawable.ic_pending,
                        null,
                        null,
                        ColorFilter.tint(Bit24Theme.colors(composer).pendingIcon),
                        composer,
                        0,
                        12,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    drawImage(
                        SizeKt.o(Modifier.Companion, Bit24ThemeKt.dimens(composer).statusIconSize),
                        R.drawable.red_close,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        28,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    // Unlike the delete labels, this passes null for the modifier and the
                    // alignment. It shows the profit_retention_fee_tooltip_description string in
                    // the tooltipText style.
                    StyledText(
                        null,
                        null,
                        StringResources_androidKt.b(composer, R.string.profit_retention_fee_tooltip_description),
                        Bit24ThemeKt.typography(composer).tooltipText,
                        Bit24Theme.colors(composer).primaryText,
                        null,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        483,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // Every kind not matched above lands here. A mistyped kind such as 16 or -1
                // therefore renders the calculator markets section instead of failing.
                CalculatorMarketsSection(composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
        }
    }
}
