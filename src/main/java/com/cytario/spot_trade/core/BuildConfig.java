package com.cytario.spot_trade.core;

public final class BuildConfig {}
