package com.cytario.analytics.webengage.data.remote;

public final class BuildConfig {
}
