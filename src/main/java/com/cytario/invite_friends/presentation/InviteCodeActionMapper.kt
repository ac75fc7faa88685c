/*
 * Wraps an action sink into a callback that sends a copy-code action for a given code.
 */
package com.cytario.invite_friends.presentation

internal fun Function1<InviteFriendsScreenUiAction, Unit>.toCopyInviteCodeAction(): (String) -> Unit =
    { code -> this(InviteFriendsScreenUiAction.CopyInviteCode(code = code)) }
