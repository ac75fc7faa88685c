package com.cytario.market_detail.presentation;

public final class BuildConfig {
}
