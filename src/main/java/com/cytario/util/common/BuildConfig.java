package com.cytario.util.common;

public final class BuildConfig {
}
