/*
 * Maps a stored kind to one deactivate-account UI action and hands it to onAction on each invoke.
 * Kind 0 sends OnDeactivateClicked, and every other kind, such as 1 or -1, sends OnDeclineClicked.
 */
package com.cytario.auth.presentation.deactivate_account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeactivateAccountActionDispatcher implements Function0<Unit> {
  public final int kind;
  public final Function1<DeactivateAccountScreenUiActions, Unit> onAction;

  public DeactivateAccountActionDispatcher(int i, Function1 onAction) {
    this.kind = i;
    this.onAction = onAction;
  }

  @Override
  public Unit invoke() {
    DeactivateAccountScreenUiActions action;
    switch (kind) {
      case 0: {
        action = DeactivateAccountScreenUiActions.OnDeactivateClicked.INSTANCE;
      } break;
      default: {
        action = DeactivateAccountScreenUiActions.OnDeclineClicked.INSTANCE;
      } break;
    }
    onAction.invoke(action);
    return Unit.INSTANCE;
  }
}
