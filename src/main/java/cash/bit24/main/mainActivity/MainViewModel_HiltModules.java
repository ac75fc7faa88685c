/*
 * Groups two empty Hilt modules for MainViewModel, an abstract BindsModule and a final KeyModule,
 * neither of which declares any binding.
 */
package cash.bit24.main.mainActivity;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class MainViewModel_HiltModules {

    @Module
    @InstallIn
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn
    public static final class KeyModule {
    }
}
