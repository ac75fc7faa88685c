package com.cytario.authorization.presentation;

public final class R {
    public static final class id {
    }

    public static final class layout {
    }

    public static final class raw {
    }
}
