/*
 * Map key holder for the ChatSettingsViewModel key entry: an index of 0, plus a static field of
 * the view model type kept by KeepFieldType.
 */
package com.cytario.support.chat.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ChatSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int mapKeyIndex = 0;
    @KeepFieldType
    static ChatSettingsViewModel keepFieldType;
}
