/*
 * Holds the arguments for one of four composable calls behind a single Function2, chosen by which
 * constructor ran. The constructors set kind: 0 for styled text bound to a MutableState, 1 for
 * CustomPopupContent, 2 for HistoryScreenKt.LabelValue and 3 for WarningSection. The three Object
 * fields are reused across kinds with different runtime types, and invoke casts them back
 * according to kind. A wrong cast throws ClassCastException when the call runs.
 */
package com.cytario.core.ui.component;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.dual_investment.presentation.history.HistoryScreenKt;
import com.cytario.wallet.presentation.InfoModel;
import com.cytario.wallet.presentation.component.WarningSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiPurposeComposeLambda implements Function2 {
    /**
     * Only 0 to 3 are assigned. Kind 3 is handled by the default branch in invoke.
     */
    public final int kind;
    /**
     * For kind 0 this is a TextStyle, for 1 a ComposableLambdaImpl, for 2 a String, and for 3 a
     * Function1.
     */
    public final Object block;
    public final long color;
    /**
     * For kind 0 this is a MutableState, for 1 and 2 a Modifier, and for 3 an InfoModel.
     */
    public final Object state;
    /**
     * For kind 0 this is the text, for 1 a MutableTransitionState, for 2 a String, and for 3 a
     * Modifier.
     */
    public final Object content;

    /**
     * kind 1 stores the transition state in content, the modifier in state and the popup lambda in
     * block. The flags argument is not stored.
     */
    public MultiPurposeComposeLambda(MutableTransitionState transitionState, long color, Modifier modifier, ComposableLambdaImpl popupContent, int flags) {
        this.kind = 1;
        this.content = transitionState;
        this.color = color;
        this.state = modifier;
        this.block = popupContent;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        int i;
        // Fields are copied to locals once so that every branch reads the same values.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object block = this.block;
        Object state = this.state;
        Object content = this.content;
        switch (kind) {
            case 0: {
                composer = (Composer) p1;
                // This is the only branch that uses p2. It must be a Number, and its low two bits
                // feed the check below.
                i = ((Number) p2).intValue();
                String str = Bit24ProTextKt.DEFAULT_TEXT;
                // The second argument is false only when the low two bits equal 2. For example, i
                // = 6 gives 6 & 3 = 2, so the argument is false, while i = 7 gives 3, so it is
                // true. If the call returns false, the else branch calls composer.F() and no text
                // is drawn.
                if (composer.q(i & 1, (i & 3) != 2)) {
                    // The object built from the MutableState is stored through composer.r and
                    // reused on later calls. It is rebuilt only when composer.M reports the state
                    // changed or the stored value equals Composer.Companion.b.
                    boolean changed = composer.M((MutableState) state);
                    Object remembered = composer.y();
                    if (changed || remembered == Composer.Companion.b) {
                        remembered = new androidx.compose.foundation.text.contextmenu.provider.c((MutableState) state, 10);
                        composer.r(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    // Passes the stored text, color, the remembered Function1 and the TextStyle
                    // held in block to TextKt.c.
                    TextKt.c((String) content, null, this.color, 0L, null, 0L, null, 0L, 0, false, 1, 0, function1, (TextStyle) block, composer, 0, 24576, 49146);
                } else {
                    composer.F();
                }
                return unit;
            }
            case 1:
                composer = (Composer) p1;
                ((Number) p2).intValue();
                // These callees receive updateChangedFlags(1) rather than a saved mask.
                CustomPopupKt.CustomPopupContent((MutableTransitionState) content, color, (Modifier) state, (ComposableLambdaImpl) block, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 2:
                composer = (Composer) p1;
                ((Number) p2).intValue();
                // Argument order differs from field order: state goes first as the Modifier, then
                // content and block as the two Strings.
                HistoryScreenKt.LabelValue((Modifier) state, (String) content, (String) block, color, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            // Kind 3 lands here, and so does any other kind value, though only 0 to 3 are ever
            // assigned.
            default:
                composer = (Composer) p1;
                ((Number) p2).intValue();
                WarningSectionKt.WarningSection((Modifier) content, (InfoModel) state, color, (Function1) block, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }

    /**
     * Creates kind 2. The Modifier goes to state, the two Strings go to content and block, and the
     * long goes to color.
     */
    public MultiPurposeComposeLambda(Modifier modifier, String selection, String onAmountChange, long onSelectCoin, int flags) {
        this.kind = 2;
        this.state = modifier;
        this.content = selection;
        this.block = onAmountChange;
        this.color = onSelectCoin;
    }

    /**
     * Creates kind 3. The Modifier goes to content, the InfoModel to state, and the Function1 to
     * block.
     */
    public MultiPurposeComposeLambda(Modifier selectedCoin, InfoModel amount, long state, Function1 suffix, int flags) {
        this.kind = 3;
        this.content = selectedCoin;
        this.state = amount;
        this.color = state;
        this.block = suffix;
    }

    /**
     * Creates kind 0. The TextStyle is kept in block and read back in the first branch of invoke.
     */
    public MultiPurposeComposeLambda(String text, long color, MutableState state, TextStyle style) {
        this.kind = 0;
        this.content = text;
        this.color = color;
        this.state = state;
        this.block = style;
    }
}
