package com.cytario.multi_wallet.core;

public final class BuildConfig {
}
