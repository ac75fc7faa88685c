package com.cytario.dual_investment.presentation;

public final class R {

    public static final class drawable {
    }

    public static final class string {
    }
}
