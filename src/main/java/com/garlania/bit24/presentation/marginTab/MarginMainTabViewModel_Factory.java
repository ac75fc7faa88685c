/*
 * A Dagger factory whose get builds a new MarginMainTabViewModel with no dependencies on every
 * call, so this factory never shares instances.
 */
package com.garlania.bit24.presentation.marginTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MarginMainTabViewModel_Factory implements Factory<MarginMainTabViewModel> {

    public static final class InstanceHolder {
    }

    @Override
    public final MarginMainTabViewModel get() {
        return new MarginMainTabViewModel();
    }
}
