/*
 * Same shape as the BindsModule key class: an int constant value equal to 0 and a static
 * MainViewModel field kept through @KeepFieldType.
 */
package cash.bit24.main.mainActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int value = 0;
    @KeepFieldType
    static MainViewModel keepFieldType;
}
