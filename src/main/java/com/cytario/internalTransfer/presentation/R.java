package com.cytario.internalTransfer.presentation;

public final class R {
    public static final class string {}
}
