/*
 * Packages everything needed to draw one FAQ row, and when invoked with a Composer it renders the
 * row as either a general Faq item or an investment FAQ item. The variant chosen at construction
 * decides both the cast applied to the stored model and the composable called. The modifier, key,
 * scale, index and click callback pass straight through.
 */
package com.cytario.pages.presentation.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.domain.new_base.entity.BaseDomainModel;
import com.cytario.dual_investment.core.InvestmentFaq;
import com.cytario.dual_investment.core.InvestmentFaqItemKt;
import com.cytario.services.lite.content.domain.entity.faq.Faq;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FaqItemComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final BaseDomainModel model;
    public final long key;
    public final float scale;
    public final int index;
    public final Function0 onClick;

    /**
     * The variant comes from the last argument. The model must match it, a Faq for 0 and an
     * InvestmentFaq for anything else, or the cast in invoke fails.
     */
    public FaqItemComposable(Modifier modifier, BaseDomainModel baseDomainModel, long j, float f, int i, Function0 function0, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.model = baseDomainModel;
        this.key = j;
        this.scale = f;
        this.index = i;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.variant) {
            case 0:
                Faq faq = (Faq) this.model;
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                FaqItemKt.FaqItem(this.modifier, faq, this.key, this.scale, this.index, this.onClick, composer, i);
                break;
            default:
                InvestmentFaq investmentFaq = (InvestmentFaq) this.model;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                InvestmentFaqItemKt.InvestmentFaqItem(this.modifier, investmentFaq, this.key, this.scale, this.index, this.onClick, composer2, i);
                break;
        }
        return Unit.INSTANCE;
    }
}
