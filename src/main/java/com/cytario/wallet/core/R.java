package com.cytario.wallet.core;

public final class R {
}
