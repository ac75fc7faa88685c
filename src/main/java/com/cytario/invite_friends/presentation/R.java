package com.cytario.invite_friends.presentation;

public final class R {
}
