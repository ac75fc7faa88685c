package com.cytario.security.presentation;

public final class R {

    public static final class string {
    }
}
