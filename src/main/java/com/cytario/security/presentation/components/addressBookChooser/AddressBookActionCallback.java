/*
 * Wraps an address book and a handler into a no-argument callback whose kind decides what the
 * handler receives: kinds 0 and 1 pass the address book itself, kind 2 passes a delete-clicked
 * action and any other kind passes a toggle-safe-withdraw action. Every path returns Unit.
 */
package com.cytario.security.presentation.components.addressBookChooser;

import com.cytario.security.presentation.pages.address_list.AddressListAction;
import com.cytario.services.lite.addressBook.domain.entity.AddressBook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddressBookActionCallback implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final AddressBook addressBook;

    /**
     * The third argument becomes kind, so any value other than 0, 1 or 2 lands in the
     * toggle-safe-withdraw branch.
     */
    public AddressBookActionCallback(Function1 onAction, AddressBook addressBook, int i) {
        this.kind = i;
        this.onAction = onAction;
        this.addressBook = addressBook;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                onAction.invoke(addressBook);
                return Unit.INSTANCE;
            case 1:
                onAction.invoke(addressBook);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(new AddressListAction.OnDeleteAddressClicked(this.addressBook));
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(new AddressListAction.OnToggleAddressSafeWithdraw(this.addressBook));
                return Unit.INSTANCE;
        }
    }
}
