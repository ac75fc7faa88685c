package com.cytario.services.pro.markets.domain;

public final class BuildConfig {
}
