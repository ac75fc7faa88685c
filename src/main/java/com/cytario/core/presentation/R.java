package com.cytario.core.presentation;

public final class R {

    public static final class string {
    }

}
