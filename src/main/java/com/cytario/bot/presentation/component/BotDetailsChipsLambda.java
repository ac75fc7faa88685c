/*
 * Packages the arguments of one of two composable calls so Compose can run them later as a
 * two-argument function. The constructor that is called fixes the variant. The BotType and
 * ProfitableBotDetails constructor selects RatingBotDetailsInfoSectionKt.renderProfitableDetails.
 * The String and Function0 constructor selects Bit24ProChipsKt.ProChip. The fields botType and
 * details are typed Object and hold different types per variant, so invoke casts them back
 * according to variant.
 */
package com.cytario.bot.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.Bit24ProChipsKt;
import com.cytario.services.bot.domain.entity.bots.BotType;
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BotDetailsChipsLambda implements Function2 {
    public final Modifier modifier;
    public final Object botType; // BotType or String
    public final boolean enabled;
    public final float size;
    public final Object details; // ProfitableBotDetails or Function0
    /**
     * Changed bits for the target call; invoke ORs in 1 before passing them through
     * RecomposeScopeImplKt.a, so 4 becomes 5 and 5 stays 5.
     */
    public final int changedBits;
    public final int variant;
    public final int changedBits2;

    /**
     * Variant 1 constructor; here size comes before enabled, the reverse of the other constructor,
     * so callers must match this order.
     */
    public BotDetailsChipsLambda(Modifier modifier, String str, float f, boolean z, Function0 function0, int i2, int i3) {
        this.variant = 1;
        this.modifier = modifier;
        this.botType = str;
        this.size = f;
        this.enabled = z;
        this.details = function0;
        this.changedBits = i2;
        this.changedBits2 = i3;
    }

    public BotDetailsChipsLambda(Modifier modifier, BotType botType, boolean z, float f, ProfitableBotDetails profitableBotDetails, int i2, int i3) {
        this.variant = 0;
        this.modifier = modifier;
        this.botType = botType;
        this.enabled = z;
        this.size = f;
        this.details = profitableBotDetails;
        this.changedBits = i2;
        this.changedBits2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the constructors pair each variant with its stored types, and a mismatch between
        // them would make the casts below throw ClassCastException.
        switch (this.variant) {
            case 0:
                BotType type = (BotType) this.botType;
                ProfitableBotDetails profitableBotDetails = (ProfitableBotDetails) this.details;
                // The first invoke argument is the Composer and the second is ignored;
                // changedBits2 is passed through unchanged.
                RatingBotDetailsInfoSectionKt.renderProfitableDetails(this.modifier, type, this.enabled, this.size, profitableBotDetails, (Composer) obj, RecomposeScopeImplKt.a(this.changedBits | 1), this.changedBits2);
                return Unit.INSTANCE;

            default:
                String str2 = (String) this.botType;
                Function0 function0 = (Function0) this.details;
                Bit24ProChipsKt.ProChip(this.modifier, str2, this.size, this.enabled, function0, (Composer) obj, RecomposeScopeImplKt.a(this.changedBits | 1), this.changedBits2);
                return Unit.INSTANCE;
        }
    }
}
