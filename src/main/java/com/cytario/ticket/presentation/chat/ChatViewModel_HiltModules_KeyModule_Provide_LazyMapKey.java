/*
 * Lazy map key holder for ChatViewModel's key module, like the binds-module key: a constant value
 * of 0 and a static field typed as the view model.
 */
package com.cytario.ticket.presentation.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static final int value = 0;
    @KeepFieldType
    static ChatViewModel keepFieldType;
}
