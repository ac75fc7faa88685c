/*
 * Packs the arguments for either a leverage slider or a calculator trade button into a Function2
 * that Compose calls with a Composer. Each constructor fixes the variant. Value and flag are
 * stored as typed fields, while first to third change meaning per variant and are cast back in
 * invoke.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ViewState;
import com.cytario.margin.presentation.leverageChooserSheet.component.LeverageCustomSliderKt;
import com.cytario.pages.presentation.calculator.component.CalculatorTradeButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderAndButtonLambda implements Function2 {

    // 0 renders the leverage slider, 1 renders the calculator trade button
    public final int variant;
    /**
     * Holds the slider's current value in variant 0 and the trade button's third argument in
     * variant 1.
     */
    public final float value;
    /**
     * Together with second and third, holds the range, the value-change callback and the modifier
     * in variant 0, and the text, the ViewState and the click callback in variant 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Given last to the slider but first to the trade button.
     */
    public final boolean flag;

    public SliderAndButtonLambda(float value, ClosedFloatingPointRange range, Function1 onValueChange, Modifier modifier, boolean flag, int i) {
        this.variant = 0;
        this.flag = flag;
        this.value = value;
        this.first = range;
        this.second = onValueChange;
        this.third = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ClosedFloatingPointRange range = (ClosedFloatingPointRange) this.first;
                Function1 onValueChange = (Function1) this.second;
                Modifier modifier = (Modifier) this.third;
                ((Integer) obj2).getClass();
                LeverageCustomSliderKt.LeverageCustomSlider(this.value, range, onValueChange, modifier, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                CalculatorTradeButtonKt.CalculatorTradeButton(this.flag, (String) this.first, this.value, (ViewState) this.second, (Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets variant 1 and fills the slots in the order the default branch casts them back.
     */
    public SliderAndButtonLambda(boolean flag, String text, float value, ViewState viewState, Function0 onClick, int i) {
        this.variant = 1;
        this.flag = flag;
        this.first = text;
        this.value = value;
        this.second = viewState;
        this.third = onClick;
    }
}
