/*
 * Pairs two empty Hilt modules for AddNewTicketViewModel: BindsModule is installed in
 * ActivityRetainedComponent and KeyModule in ViewModelComponent, and both are tied to the view
 * model through OriginatingElement.
 */
package com.cytario.ticket.presentation.add_new_ticket;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AddNewTicketViewModel.class)
public final class AddNewTicketViewModel_HiltModules {

    @InstallIn({ActivityRetainedComponent.class})
    @dagger.Module
    public abstract static class BindsModule {
    }

    @InstallIn({ViewModelComponent.class})
    @dagger.Module
    public static final class KeyModule {
    }
}
