/*
 * Groups two empty Hilt modules, KeyModule and BindsModule, both marked InstallIn and tied to the
 * view model by OriginatingElement.
 */
package com.cytario.wallet.core.networkChooser;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class NetworkChooserSheetViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }
}
