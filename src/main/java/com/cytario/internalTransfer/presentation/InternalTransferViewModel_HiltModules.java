/*
 * Hilt module holder tied to InternalTransferViewModel through @OriginatingElement. KeyModule is
 * installed in ActivityRetainedComponent and BindsModule in ViewModelComponent. Both module bodies
 * are empty as shown.
 */
package com.cytario.internalTransfer.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = InternalTransferViewModel.class)
public final class InternalTransferViewModel_HiltModules {
    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {}

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {}
}
