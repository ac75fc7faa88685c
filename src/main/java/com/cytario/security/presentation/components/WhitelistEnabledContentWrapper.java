/*
 * Redraws WhitelistEnabledContent each time it is invoked with a Composer. It passes a captured
 * modifier, the enabled and loading flags, an address book and the edit, delete and toggle
 * callbacks, and the int argument is only unboxed.
 */
package com.cytario.security.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.services.lite.addressBook.domain.entity.AddressBook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WhitelistEnabledContentWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean loading;
    public final AddressBook addressBook;
    /**
     * The three Function0 callbacks are told apart only by position, so edit, delete and toggle
     * must stay in this order in the constructor and in the call.
     */
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onToggle;

    public WhitelistEnabledContentWrapper(Modifier modifier, boolean enabled, boolean loading, AddressBook addressBook, Function0 onEdit, Function0 onDelete, Function0 onToggle, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.addressBook = addressBook;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // As in the other wrappers, the flags come from updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        WhitelistEnabledContentKt.WhitelistEnabledContent(this.modifier, this.enabled, this.loading, this.addressBook, this.onEdit, this.onDelete, this.onToggle, composer, flags);
        return Unit.INSTANCE;
    }
}
