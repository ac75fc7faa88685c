/*
 * Groups two empty Hilt module classes, linked to MissionTabViewModel through OriginatingElement.
 * Each declares an empty InstallIn list and no bindings.
 */
package com.cytario.club.presentation.tab.mission;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MissionTabViewModel.class
)
public final class MissionTabViewModel_HiltModules {

    @dagger.Module
    @InstallIn({})
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn({})
    public static final class KeyModule {
    }
}
