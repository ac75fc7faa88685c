package com.cytario.analytics.metrix;

public final class BuildConfig {
}
