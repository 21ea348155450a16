package com.mileza.cmdreferenceccnafree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
