package com.cytario.services.lite.orders.data;

public final class BuildConfig {
}
