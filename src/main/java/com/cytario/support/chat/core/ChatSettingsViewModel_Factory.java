/*
 * Dagger factory type for ChatSettingsViewModel, implementing Provider.get so the injection graph
 * can request that view model through this class.
 */
package com.cytario.support.chat.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ChatSettingsViewModel_Factory implements Factory<ChatSettingsViewModel> {
    @Override // javax.inject.Provider
    public final ChatSettingsViewModel get() {
        throw null;
    }
}
