package com.tormemex.development.drlove2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
