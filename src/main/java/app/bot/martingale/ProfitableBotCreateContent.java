/*
 * Packs bot details and a click callback into a two-argument function. When called with a Composer
 * and an Integer, it draws one of three bot-creation content sections and returns Unit. The
 * section is chosen by a kind fixed in the constructor, so each instance always draws the same
 * section.
 */
package app.bot.martingale;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotScreenKt;
import com.cytario.bot.presentation.create.martingle.component.CreateMartingaleScreenContentKt;
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotScreenKt;
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfitableBotCreateContent implements Function2 {
    public final int kind;
    public final ProfitableBotDetails details;
    public final Function0 onClick;

    /**
     * kind comes from the last int argument. The details and callback are passed unchanged, in
     * that order, to whichever section invoke selects.
     */
    public ProfitableBotCreateContent(ProfitableBotDetails profitableBotDetails, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.details = profitableBotDetails;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                int i = RecomposeScopeImplKt.a(1);
                CreateMartingaleScreenContentKt.martingaleScreenContent(this.details, this.onClick, composer, i);
                return Unit.INSTANCE;
            case 1:
                int i2 = RecomposeScopeImplKt.a(1);
                CreateInfinityGridBotScreenKt.BotDetailsSection(this.details, this.onClick, composer, i2);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, such as 2 or -1, draws the spot grid section.
            default:
                int i3 = RecomposeScopeImplKt.a(1);
                CreateSpotGridBotScreenKt.BotDetailsSection(this.details, this.onClick, composer, i3);
                return Unit.INSTANCE;
        }
    }
}
