package com.cytario.trade.presentation;

public final class BuildConfig {
}
