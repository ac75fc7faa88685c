/*
 * Dagger factory for the help screen view model. Its get builds a fresh HelpScreenViewModel with
 * the no-argument constructor on each call, so this factory never hands out a shared instance.
 */
package com.cytario.pages.presentation.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpScreenViewModel_Factory implements Factory<HelpScreenViewModel> {

    public static final class InstanceHolder {}
    @Override
    public final HelpScreenViewModel get() {
        return new HelpScreenViewModel();
    }
}
