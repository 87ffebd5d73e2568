package com.jaltefen.barcodeexpireddate;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
