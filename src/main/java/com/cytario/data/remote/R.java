package com.cytario.data.remote;

public final class R {
    public static final class string {}
}
