package com.oblerix.spot_trade.presentation;

public final class BuildConfig {
}
