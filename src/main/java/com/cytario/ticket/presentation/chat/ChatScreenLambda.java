/*
 * Holds a chat view model and, when Compose calls it with a Composer, renders the chat screen
 * composable for that model again.
 */
package com.cytario.ticket.presentation.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes the chat screen for the given view model.
public final class ChatScreenLambda implements Function2<Composer, Integer, Unit> {
    public final ChatViewModel viewModel;

    /**
     * The int parameter is dropped.
     */
    public ChatScreenLambda(ChatViewModel chatViewModel, int i) {
        this.viewModel = chatViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored; the changed flags always come from
        // updateChangedFlags(1).
        ChatScreenKt.ChatScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
