package com.oblerix.services.pro.markets.data;

public final class R {
}
