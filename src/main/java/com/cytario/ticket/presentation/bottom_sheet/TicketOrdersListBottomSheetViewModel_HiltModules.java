/*
 * Groups two Hilt modules tied to the bottom sheet view model through @OriginatingElement:
 * BindsModule installs into SingletonComponent, KeyModule into ActivityRetainedComponent, and
 * neither declares any members.
 */
package com.cytario.ticket.presentation.bottom_sheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = TicketOrdersListBottomSheetViewModel.class
)
public final class TicketOrdersListBottomSheetViewModel_HiltModules {

    @dagger.Module
    @InstallIn({SingletonComponent.class})
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
