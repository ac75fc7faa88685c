/*
 * Wraps two chat actions as a no-argument function whose untyped target must match the index: a
 * NavHostController for index 0, and an activity result launcher for any other index.
 */
package com.cytario.ticket.presentation.chat;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Index 0 acts on the nav controller, otherwise opens the image picker.
public final class ChatNavigationAction implements Function0<Unit> {
    public final int index;
    public final Object target;

    public ChatNavigationAction(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.index) {
            case 0: {
                NavController navController = (NavHostController) this.target;
                // A null controller is tolerated and the call does nothing; i() runs only when a
                // controller is present.
                if (navController != null) {
                    navController.i();
                }
                return Unit.INSTANCE;
            }
            default:
                ((ManagedActivityResultLauncher) this.target).launch("image/*");
                return Unit.INSTANCE;
        }
    }
}
