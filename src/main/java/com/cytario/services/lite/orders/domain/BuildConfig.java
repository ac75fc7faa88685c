package com.cytario.services.lite.orders.domain;

public final class BuildConfig {
}
