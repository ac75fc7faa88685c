package com.cytario.portfolio.prsentation;

public final class R {
    public static final class drawable {
    }

    public static final class string {
    }
}
