/*
 * Factory for the help screen view model's key entry. Its get always yields Boolean true and takes
 * no dependencies, and InstanceHolder has no members.
 */
package com.cytario.pages.presentation.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {}
    @Override
    public final Boolean get() {
        return true;
    }
}
