/*
 * Pairs two Hilt modules with ChatViewModel through @OriginatingElement: BindsModule installs into
 * SingletonComponent and KeyModule into ActivityRetainedComponent, and neither declares any
 * members.
 */
package com.cytario.ticket.presentation.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = ChatViewModel.class
)
public final class ChatViewModel_HiltModules {

    @dagger.Module
    @InstallIn({SingletonComponent.class})
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
