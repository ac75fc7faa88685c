/*
 * Map key holder for the SupportChatViewModel binding: a key index of 0, plus a static field whose
 * type KeepFieldType keeps.
 */
package com.cytario.support.chat.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SupportChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKeyIndex = 0;
    @KeepFieldType
    static SupportChatViewModel keepFieldType;
}
