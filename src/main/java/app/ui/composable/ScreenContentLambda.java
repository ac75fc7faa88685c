/*
 * Packs one of two composable calls into a Function2 that takes a Composer and a boxed changed
 * value, so the call can be replayed later with the captured modifier, click callback and int. The
 * constructor used fixes the kind, invoke dispatches on it, and every call returns Unit.
 */
package app.ui.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.bot.presentation.component.ranking.BotRankingIsDisableComponentKt;
import com.cytario.club.presentation.tab.history.component.ScoresNotLoggedInSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    // 0 renders the bot ranking disabled component, 1 the scores not-logged-in section
    public final int kind;
    public final Modifier modifier;
    public final int flags;
    public final Function0 onClick;

    /**
     * This constructor builds kind 0, and changed is stored in flags. In that branch flags is ORed
     * with 1 before updateChangedFlags, so the lowest bit is always set going in.
     */
    public ScreenContentLambda(Modifier modifier, Function0 onEnableClick, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.onClick = onEnableClick;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        switch (kind) {
            case 0:
                BotRankingIsDisableComponentKt.BotRankingIsDisableComponent(this.modifier, this.onClick, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                composer = (Composer) p1;
                ((Number) p2).intValue();
                // Kind 1 hands flags to the section as an ordinary argument. The changed slot
                // receives a fixed updateChangedFlags(1) rather than anything derived from flags.
                ScoresNotLoggedInSectionKt.ScoresNotLoggedInSection(this.modifier,this.flags, this.onClick,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor builds kind 1 and stores flags, modifier and the sign-in callback for the
     * section call.
     */
    public ScreenContentLambda(int flags, int variant, Modifier modifier, Function0 onSignInClick) {
        this.kind = 1;
        this.modifier = modifier;
        this.flags = flags;
        this.onClick = onSignInClick;
    }
}
