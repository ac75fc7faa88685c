package com.cytario.services.lite.otc.data;

public final class R {
}
