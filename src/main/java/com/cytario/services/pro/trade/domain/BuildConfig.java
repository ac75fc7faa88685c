package com.cytario.services.pro.trade.domain;

public final class BuildConfig {
}
