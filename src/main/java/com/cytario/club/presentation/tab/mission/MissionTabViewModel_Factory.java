/*
 * Dagger Factory declared for MissionTabViewModel. Its get ends in throw null, which in Java
 * raises a NullPointerException.
 */
package com.cytario.club.presentation.tab.mission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MissionTabViewModel_Factory implements Factory<MissionTabViewModel> {

    // This factory never supplies an instance.
    @Override
    public MissionTabViewModel get() {
        throw null;
    }
}
