package com.oblerix.spot_trade.presentation;

public final class R {
    public static final class string {
    }
}
