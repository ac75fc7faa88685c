/*
 * Content lambda for a clickable bot type row. When the composer lets it run, it builds a rounded
 * shape from the theme's corner radius and remembers a click action for the captured bot type. It
 * then renders ClickableItem with a nested BotTypeItemLambda as its body, which carries the
 * modifier, padding, icon and texts.
 */
package com.cytario.bot.presentation.component;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.Bit24ProClickableItemKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.services.bot.domain.entity.bots.BotType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Clickable item for a bot type; the click callback is remembered and recreated only when the
 * callback or bot type changes.
 */
public final class BotTypeClickableItemContent implements Function2 {
  public final Function1 onAction;
  public final BotType botType;
  public final Modifier modifier;
  public final float horizontalPadding;
  public final int iconRes;
  public final String title;
  public final String subtitle;

  public BotTypeClickableItemContent(
      Function1 onAction,
      BotType botType,
      Modifier modifier,
      float horizontalPadding,
      int iconRes,
      String title,
      String subtitle) {
    this.onAction = onAction;
    this.botType = botType;
    this.modifier = modifier;
    this.horizontalPadding = horizontalPadding;
    this.iconRes = iconRes;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int $changed = (Integer) obj2;
    // Content runs only if composer.q returns true, given bit 0 of $changed and whether the low
    // two bits differ from 2. For example, $changed 2 gives (0, false) and $changed 3 gives (1,
    // true). Otherwise composer.F is called instead.
    if (composer.q($changed & 1, ($changed & 3) != 2)) {
      RoundedCornerShape pro = RoundedCornerShapeKt.a(Bit24ThemeKt.currentProDimensions(composer).cornerRadius);
      Function1 onClick = this.onAction;
      BotType botType = this.botType;
      // The single | keeps both composer calls running every time, unlike ||. The bot type is
      // checked through its ordinal.
      boolean changed = composer.M(onClick) | composer.d(botType.ordinal());
      Object rememberedValue = composer.y();
      // The action is rebuilt when either check reports true or when the remembered slot equals
      // Composer.Companion.b; in every other case the earlier instance is reused.
      if (changed || rememberedValue == Composer.Companion.b) {
        // Variant 0 makes a click pass the bot type itself to onAction.
        rememberedValue = new BotTypeSelectionAction(onClick, botType, 0);
        composer.r(rememberedValue);
      }
      Bit24ProClickableItemKt.ClickableItem(null, null, 0.0f, 0L, 0L, 0L, 0L, 0L, false, pro, false, false, null, (Function0) rememberedValue, ComposableLambdaKt.c(-1420809095, composer, new BotTypeItemLambda(this.modifier, this.horizontalPadding, this.iconRes, this.title, this.subtitle)), composer, 0, 196608, 15359);
    } else {
      composer.F();
    }
    return Unit.INSTANCE;
  }
}
