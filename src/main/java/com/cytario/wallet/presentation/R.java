package com.cytario.wallet.presentation;

public final class R {

    public static final class string {
    }

    public static final class drawable {
    }
}
