/*
 * One Function2 serves two composable calls, and which one depends on the constructor that built
 * it. The first constructor sets classId 0 and calls BotDetailOverviewItem again; the second sets
 * 1 and calls the shared Text composable. The generally typed fields $title, $subtitle and
 * $onClick hold different types under each constructor, and invoke casts them back according to
 * classId. Each call receives the Composer from Compose and has the lowest bit of $changed set.
 */
package com.cytario.bot.presentation.details.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.cytario.core.ui.TextKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OverviewItemLambda implements Function2 {
    /**
     * Set only by the constructors, and it is what makes the casts in invoke hold.
     */
    public final int classId;
    public final Modifier $modifier;
    public final int $maxLines;
    /**
     * Holds the title string under classId 0 and the TextStyle under 1.
     */
    public final Object $title;
    public final AnnotatedString $text;
    /**
     * Holds a Function3 click handler under classId 0 and the Function1 passed to Text under 1.
     */
    public final Function $onClick;
    public final long $lineHeight;
    /**
     * Holds the subtitle string under classId 0 and the TextAlign under 1.
     */
    public final Object $subtitle;
    public final int $minLines;
    public final int $changed;
    public final int $changed1;

    public OverviewItemLambda(Modifier modifier, int i, String str, AnnotatedString annotatedString, Function3 function3,
            long j, String str2, int i2, int i3, int i4) {
        this.classId = 0;
        this.$modifier = modifier;
        this.$maxLines = i;
        this.$title = str;
        this.$text = annotatedString;
        this.$onClick = function3;
        this.$lineHeight = j;
        this.$subtitle = str2;
        this.$minLines = i2;
        this.$changed = i3;
        this.$changed1 = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                BotDetailOverviewItemKt.BotDetailOverviewItem(this.$modifier, this.$maxLines, (String) this.$title,
                        this.$text, (Function3) this.$onClick, this.$lineHeight, (String) this.$subtitle,
                        this.$minLines, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1),
                        this.$changed1);
                break;
            default:
                // These casts succeed only because the second constructor stored a TextStyle, a
                // TextAlign and a Function1 in these fields.
                TextKt.Text(this.$modifier, this.$text, (TextStyle) this.$title, this.$lineHeight,
                        (TextAlign) this.$subtitle, this.$maxLines, this.$minLines, (Function1) this.$onClick,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the Text variant, in which i and i2 become the max and min line counts.
     */
    public OverviewItemLambda(Modifier modifier, AnnotatedString annotatedString, TextStyle textStyle, long j,
            TextAlign textAlign, int i, int i2, Function1 function1, int i3, int i4) {
        this.classId = 1;
        this.$modifier = modifier;
        this.$text = annotatedString;
        this.$title = textStyle;
        this.$lineHeight = j;
        this.$subtitle = textAlign;
        this.$maxLines = i;
        this.$minLines = i2;
        this.$onClick = function1;
        this.$changed = i3;
        this.$changed1 = i4;
    }
}
