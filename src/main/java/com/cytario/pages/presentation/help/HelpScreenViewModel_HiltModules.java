/*
 * Groups the help screen view model's two Hilt modules, KeyModule and BindsModule, both annotated
 * InstallIn and both without members.
 */
package com.cytario.pages.presentation.help;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class HelpScreenViewModel_HiltModules {

    @InstallIn
    @dagger.Module
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {}
}
