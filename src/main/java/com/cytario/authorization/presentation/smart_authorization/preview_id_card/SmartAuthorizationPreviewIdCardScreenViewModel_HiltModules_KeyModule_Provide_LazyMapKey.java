/*
 * Holds a constant lazyMapKeyId of 0 and a static @KeepFieldType field typed as the preview ID
 * card view model. That field is not assigned in this class and defaults to null.
 */
package com.cytario.authorization.presentation.smart_authorization.preview_id_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SmartAuthorizationPreviewIdCardScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int lazyMapKeyId = 0;
    @KeepFieldType
    static SmartAuthorizationPreviewIdCardScreenViewModel keepFieldType;
}
