package com.cytario.authorization.core;

public final class R {
    public static final class string {
    }
}
