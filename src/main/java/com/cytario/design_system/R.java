package com.cytario.design_system;

public final class R {
    public static final class string {}
}
