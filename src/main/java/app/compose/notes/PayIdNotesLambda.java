/*
 * Turns a persistent list of notes into a two-argument composable function that Compose calls with
 * a Composer and an integer of changed flags. The constructor used sets the variant. The one with
 * an extra int gives 0, which hands the list to the important-notes content with navigation. The
 * one-argument form gives 1, which places the notes in a flow layout with spacing read from the
 * theme. Each branch returns Unit.
 */
package app.compose.notes;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.pages.presentation.home.component.HomeComposeLambda;
import com.cytario.wallet.presentation.deposit.cash.pay_id.component.bottom_sheet.important_notes.PayIdImportantNotesBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class PayIdNotesLambda implements Function2 {
    /**
     * Only 0 or 1 is ever set, and invoke treats every value other than 0 as the flow-layout
     * branch.
     */
    public final int variant;
    public final PersistentList notes;

    public PayIdNotesLambda(PersistentList notes, int i) {
        this.variant = 0;
        this.notes = notes;
    }

    public PayIdNotesLambda(PersistentList notes) {
        this.variant = 1;
        this.notes = notes;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        PersistentList notes = this.notes;
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PayIdImportantNotesBottomSheetKt.ImportantNotesContentWithNavigation(notes, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                Composer currentComposer = (Composer) obj;
                // For example, changed = 2 makes (changed & 3) != 2 false, while 0, 1 or 3 make it
                // true; changed & 1 is passed along as well.
                int changed = ((Integer) obj2).intValue();
                // Lay out the notes only when the group has to run; otherwise skip it
                if (currentComposer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SizeKt.f(Modifier.Companion, 1.0f);
                    Arrangement.Horizontal horizontal = Arrangement.a;
                    // Both spacings are looked up from the current theme dimensions on each run,
                    // and the items come from a HomeComposeLambda built from the same notes list
                    // with 2.
                    FlowLayoutKt.b(modifier, Arrangement.h(Bit24ThemeKt.currentProDimensions(currentComposer).horizontalSpacing), Arrangement.h(Bit24ThemeKt.currentProDimensions(currentComposer).verticalSpacing), null, 2, 0, ComposableLambdaKt.c(119473082, currentComposer, new HomeComposeLambda(notes, 2)), currentComposer, 1597446, 40);
                } else {
                    currentComposer.F();
                }
                return unit;
        }
    }
}
