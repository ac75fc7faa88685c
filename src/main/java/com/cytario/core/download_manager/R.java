package com.cytario.core.download_manager;

public final class R {
}
