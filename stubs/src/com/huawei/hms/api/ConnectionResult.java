package com.huawei.hms.api;

/** Stand-in for Huawei Mobile Services' result codes (the library is not served here). */
public class ConnectionResult {
    public static final int SUCCESS = 0;
}
