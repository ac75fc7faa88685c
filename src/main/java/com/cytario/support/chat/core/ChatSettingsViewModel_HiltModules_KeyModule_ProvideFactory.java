/*
 * Provider of the Boolean key for ChatSettingsViewModel: get always returns Boolean.TRUE, and the
 * nested InstanceHolder has no members.
 */
package com.cytario.support.chat.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ChatSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
