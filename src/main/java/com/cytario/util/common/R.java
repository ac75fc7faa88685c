package com.cytario.util.common;

public final class R {
    public static final class string {
    }
}
