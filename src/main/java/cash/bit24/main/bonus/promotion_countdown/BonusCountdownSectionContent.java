/*
 * Holds the arguments of one of six composables and renders the chosen one when Compose invokes it
 * with a Composer. Five shared slots (first, second, third, callback and flag) are cast
 * differently in each variant. So the argument order of each constructor must match the casts in
 * that variant's case. Three constructors exist: one takes two Functions and a variant, one fixes
 * variant 4, and one takes a Modifier, flag, String and variant.
 */
package cash.bit24.main.bonus.promotion_countdown;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.bot.presentation.create.view.BotsGridCountSectionKt;
import com.cytario.core.ui.component.InfoType;
import com.cytario.multi_wallet.core.transfer_asset.component.TransferCurrencyChooserSheetKt;
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheetKt;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus;
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus;
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrder;
import com.garlania.bit24.presentation.component.MarginOrderFilterSheetKt;
import com.garlania.bit24.presentation.component.MarginPositionFilterSheetKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BonusCountdownSectionContent implements Function2 {
    /**
     * A value of 0 selects the bonus countdown banner, 1 the spot order overview, 2 the margin
     * order filter fields, 3 the margin position filter sections and 4 the grid count section. Any
     * other value selects the currency chooser item.
     */
    public final int variant;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Function callback;
    public final Object third;

    /**
     * This constructor stores both callback and third as Functions, which fits variants 0, 2 and
     * 3. For example, variant 2 casts first to MarginOrderSide, second to MarginOrderStatus, and
     * callback and third to Function1.
     */
    public BonusCountdownSectionContent(Object obj, Object obj2, boolean z, Function function, Function function2, int i, int i2) {
        this.variant = i2;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.callback = function;
        this.third = function2;
    }

    /**
     * This constructor fixes variant 4. Here third holds an InfoType rather than a Function, and
     * callback holds the Function1, as case 4 expects.
     */
    public BonusCountdownSectionContent(Modifier modifier, String str, Function1 function1, InfoType infoType, boolean z, int i) {
        this.variant = 4;
        this.flag = z;
        this.first = modifier;
        this.second = str;
        this.callback = function1;
        this.third = infoType;
    }

    /**
     * In this layout third is any object and callback is a Function0. That fits case 1, where
     * third must be a SpotOrder, and the default case, where third must be a String.
     */
    public BonusCountdownSectionContent(Modifier modifier, boolean z, String str, Object obj, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.first = modifier;
        this.flag = z;
        this.second = str;
        this.third = obj;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The slots are copied into locals once, and each case only casts them. A slot of the
        // wrong type surfaces as a ClassCastException when Compose calls invoke.
        boolean flag = this.flag;
        Object third = this.third;
        Function callback = this.callback;
        Object second = this.second;
        Object first = this.first;
        // The variant selects which composable is rendered with the captured arguments.
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) first;
                BonusCountdownBannerKt.BonusCountdownBanner(modifier, (BonusCountdownUiModel) second, flag, (Function0) callback, (Function0) third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                Modifier modifier2 = (Modifier) first;
                SpotOrderDetailSheetKt.OrderOverview(modifier2, flag, (String) second, (SpotOrder) third, (Function0) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                MarginOrderFilterSheetKt.MarginOrderFilterFields((MarginOrderSide) first, (MarginOrderStatus) second, flag, (Function1) callback, (Function1) third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(27649));
                break;
            case 3:
                MarginPositionFilterSheetKt.FilterSections((MarginOrderSide) first, (MarginPositionStatus) second, flag, (Function1) callback, (Function1) third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(221185));
                break;
            case 4:
                Modifier modifier3 = (Modifier) first;
                BotsGridCountSectionKt.GridCountSection(modifier3, (String) second, (Function1) callback, (InfoType) third, flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Any variant outside 0 to 4 renders here, so the constructor must have put a String
            // in third for those values.
            default:
                TransferCurrencyChooserSheetKt.CurrencyChooserItem((Modifier) first, flag, (String) second, (String) third, (Function0) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
