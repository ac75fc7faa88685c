/*
 * Dagger factory for a Boolean that always returns Boolean.TRUE from get and has no dependencies;
 * its nested InstanceHolder class is empty.
 */
package com.cytario.wallet.core.networkChooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkChooserSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static final class InstanceHolder {
    }

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
