package com.cytario.analytics.webengage.core;

public final class BuildConfig {
}
