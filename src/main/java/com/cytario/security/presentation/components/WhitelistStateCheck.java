/*
 * Evaluates one fact about the captured address book when invoked and returns it boxed as a
 * Boolean, with the check chosen by variant.
 */
package com.cytario.security.presentation.components;

import com.cytario.services.lite.addressBook.domain.entity.AddressBook;
import com.cytario.services.lite.addressBook.domain.entity.AddressStatus;

import kotlin.jvm.functions.Function0;

public final class WhitelistStateCheck implements Function0 {
    // 0 checks for a whitelisted status, anything else checks for a missing address book.
    public final int variant;
    public final AddressBook addressBook;

    public WhitelistStateCheck(AddressBook addressBook, int variant) {
        this.variant = variant;
        this.addressBook = addressBook;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Reads status without a null check, so variant 0 needs a non-null address book or
                // throws NullPointerException.
                return Boolean.valueOf(this.addressBook.status instanceof AddressStatus.Whitelist);
            default:
                // Any variant other than 0, such as 1, only tests for null and never reads status.
                return Boolean.valueOf(this.addressBook == null);
        }
    }
}
