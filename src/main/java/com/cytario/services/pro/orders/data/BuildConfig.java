package com.cytario.services.pro.orders.data;

public final class BuildConfig {
}
