/*
 * Dagger-generated holder of an int KEY of 0 and a static field of type
 * NetworkChooserSheetViewModel annotated with KeepFieldType.
 */
package com.cytario.wallet.core.networkChooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NetworkChooserSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
    @KeepFieldType
    static NetworkChooserSheetViewModel keepFieldType;
}
