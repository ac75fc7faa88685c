package com.cytario.auth.presentation;

public final class R {
}
