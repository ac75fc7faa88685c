/*
 * Composable lambda built around a single int, which is the one input each branch forwards; the
 * variant set at construction picks the branch. Variants 0 to 3 render body text in the theme's
 * primary colour, and only when the composer allows it. Variant 4 replays ReminderLimitDialog and
 * every other value replays RegisterProgressLine, each through updateChangedFlags.
 */
package com.cytario.bot.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.cytario.auth.presentation.component.RegisterProgressLineKt;
import com.cytario.core.ui.TextKt;
import com.cytario.core.ui.component.Bit24ProTextKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.reminder.presentation.component.dialog.ReminderLimitDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content driven by a single int value; the variant selects which text, dialog or
 * progress line is shown.
 */
public final class BotsTextContent implements Function2 {
  public final int variant;

  /**
   * This int is passed to StringResources_androidKt.b in variants 0, 1 and 3 and straight to
   * stringResourceText in variant 2. In the remaining branches it is the first argument of the
   * dialog or progress line.
   */
  public final int value;

  public BotsTextContent(int value, int variant) {
    this.variant = variant;
    this.value = value;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (variant) {
      case 0:
        Composer composer = (Composer) obj;
        int $changed = (Integer) obj2;
        // composer.q gets bit 0 of $changed and whether the low two bits differ from 2. For
        // example, $changed 2 goes to composer.F, while 3 renders the text.
        if (composer.q($changed & 1, ($changed & 3) != 2)) {
          Bit24ProTextKt.plainText(null, StringResources_androidKt.b(composer, value), Bit24ThemeKt.currentTypography(composer).bodyText, Bit24Theme.currentColorSystem(composer).textPrimary, null, false, 0, 0, null, composer, 0, 497);
        } else {
          composer.F();
        }
        return Unit.INSTANCE;
      case 1:
        Composer composer2 = (Composer) obj;
        int $changed2 = (Integer) obj2;
        if (composer2.q($changed2 & 1, ($changed2 & 3) != 2)) {
          TextKt.StyledText(null, null, StringResources_androidKt.b(composer2, value), Bit24ThemeKt.currentTypography(composer2).bodyText, Bit24Theme.currentColorSystem(composer2).textPrimary, null, 0, 0, null, composer2, 0, 483);
        } else {
          composer2.F();
        }
        return Unit.INSTANCE;
      case 2:
        Composer composer3 = (Composer) obj;
        int $changed3 = (Integer) obj2;
        if (composer3.q($changed3 & 1, ($changed3 & 3) != 2)) {
          TextStyle style = Bit24ThemeKt.currentTypography(composer3).bodyText;
          long color = Bit24Theme.currentColorSystem(composer3).textPrimary;
          // Unlike the other text branches, this one hands the int itself to stringResourceText
          // instead of resolving it first.
          Bit24ProTextKt.stringResourceText(null, value, style, color, false, null, 0, 0, composer3, 0, 241);
        } else {
          composer3.F();
        }
        return Unit.INSTANCE;
      case 3:
        Composer composer4 = (Composer) obj;
        int $changed4 = (Integer) obj2;
        if (composer4.q($changed4 & 1, ($changed4 & 3) != 2)) {
          // Variants 1 and 3 make the identical StyledText call.
          TextKt.StyledText(null, null, StringResources_androidKt.b(composer4, value), Bit24ThemeKt.currentTypography(composer4).bodyText, Bit24Theme.currentColorSystem(composer4).textPrimary, null, 0, 0, null, composer4, 0, 483);
        } else {
          composer4.F();
        }
        return Unit.INSTANCE;
      case 4:
        Composer composer5 = (Composer) obj;
        ((Integer) obj2).intValue();
        int $changed5 = RecomposeScopeImplKt.updateChangedFlags(1);
        // The int comes before the flags and the Composer is last, which is the reverse of the
        // branches above.
        ReminderLimitDialogKt.ReminderLimitDialog(value, $changed5, composer5);
        break;
      default:
        Composer composer6 = (Composer) obj;
        ((Integer) obj2).intValue();
        // This branch uses 55 rather than 1 as the base flag value.
        int $changed6 = RecomposeScopeImplKt.updateChangedFlags(55);
        RegisterProgressLineKt.RegisterProgressLine(value, $changed6, composer6);
        break;
    }
    return Unit.INSTANCE;
  }

  /**
   * This constructor accepts a changed value but keeps only value and variant, so both
   * constructors build the same object.
   */
  public BotsTextContent(int value, int changed, int variant) {
    this.variant = variant;
    this.value = value;
  }
}
