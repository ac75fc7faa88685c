package com.cytario.services.pro.orders.domain;

public final class R {
}
