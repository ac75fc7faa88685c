package com.cytario.wallet_history.core;

public final class BuildConfig {
}
