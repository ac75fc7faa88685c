package com.cytario.orders.core;

public final class BuildConfig {
}
