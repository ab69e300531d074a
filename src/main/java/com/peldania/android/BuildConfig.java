package com.peldania.android;

public final class BuildConfig {
}
