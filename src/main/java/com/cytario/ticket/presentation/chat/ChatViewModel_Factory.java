/*
 * Dagger factory type for ChatViewModel, carrying Dagger's scope, qualifier and generated markers
 * and declaring no injected dependencies.
 */
package com.cytario.ticket.presentation.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {

    @Override
    public final ChatViewModel get() {
        throw null;
    }
}
