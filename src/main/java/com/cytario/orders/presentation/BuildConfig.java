package com.cytario.orders.presentation;

public final class BuildConfig {
}
