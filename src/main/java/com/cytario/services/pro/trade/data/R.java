package com.cytario.services.pro.trade.data;

public final class R {
}
