package com.lansanix.gsrtcbustimetable;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
