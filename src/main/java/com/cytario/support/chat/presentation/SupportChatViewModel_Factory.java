/*
 * Dagger factory type for SupportChatViewModel, implementing Provider.get so the injection graph
 * can request that view model through this class.
 */
package com.cytario.support.chat.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SupportChatViewModel_Factory implements Factory<SupportChatViewModel> {
    @Override // javax.inject.Provider
    public final SupportChatViewModel get() {
        throw null;
    }
}
