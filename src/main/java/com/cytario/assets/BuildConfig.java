package com.cytario.assets;

public final class BuildConfig {
}
