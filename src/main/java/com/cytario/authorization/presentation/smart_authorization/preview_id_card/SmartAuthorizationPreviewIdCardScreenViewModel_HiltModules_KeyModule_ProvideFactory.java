/*
 * A Dagger Factory of Boolean whose get() always returns Boolean.TRUE. The nested InstanceHolder
 * class is empty, and the factory declares no fields, so every call gives the same constant.
 */
package com.cytario.authorization.presentation.smart_authorization.preview_id_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SmartAuthorizationPreviewIdCardScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override // dagger.internal.Factory
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
