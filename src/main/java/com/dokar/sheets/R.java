package com.dokar.sheets;

public final class R {}
