/*
 * Map key holder for the ChatSettingsViewModel binding: a key index of 0, plus a static field
 * whose type KeepFieldType keeps.
 */
package com.cytario.support.chat.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ChatSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKeyIndex = 0;
    @KeepFieldType
    static ChatSettingsViewModel keepFieldType;
}
