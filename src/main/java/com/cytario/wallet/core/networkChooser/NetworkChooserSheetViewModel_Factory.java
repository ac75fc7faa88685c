/*
 * Dagger factory whose get method is declared to supply a NetworkChooserSheetViewModel; it holds
 * no providers and takes no constructor arguments.
 */
package com.cytario.wallet.core.networkChooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkChooserSheetViewModel_Factory implements Factory<NetworkChooserSheetViewModel> {
    @Override
    public final NetworkChooserSheetViewModel get() {
        throw null;
    }
}
