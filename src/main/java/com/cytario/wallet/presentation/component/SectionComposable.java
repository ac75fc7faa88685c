/*
 * Defers one of two section composables until Compose calls it with a Composer. Kind 0 draws the
 * warning sheet and any other kind the customer club FAQ section, and both receive the stored
 * modifier and item list unchanged. The call returns Unit.
 */
package com.cytario.wallet.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.club.presentation.tab.customerclub.component.CustomerClubFaqSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class SectionComposable implements Function2 {

    public final Modifier modifier;
    public final PersistentList items;
    public final int kind;
    /**
     * Only the last int sets the kind; the third argument is not stored.
     */
    public SectionComposable(Modifier modifier, PersistentList persistentList, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.items = persistentList;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The two branches derive their changed flags from different constants, 49 for the warning
        // sheet and 1 for the FAQ section.
        switch (this.kind) {
            case 0:
                int warningChanged = RecomposeScopeImplKt.updateChangedFlags(49);

                WarningSectionKt.WarningSheet(this.modifier, this.items, composer, warningChanged);
                break;
            default:
                int faqChanged = RecomposeScopeImplKt.updateChangedFlags(1);

                CustomerClubFaqSectionKt.FaqSection(this.modifier, this.items, composer, faqChanged);
                break;
        }
        return Unit.INSTANCE;
    }

}
