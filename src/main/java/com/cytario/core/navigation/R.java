package com.cytario.core.navigation;

public final class R {
}
