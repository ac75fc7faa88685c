package com.cytario.analytics.data;

public final class BuildConfig {
}
