package com.huawei.hms.api;

import android.content.Context;

/**
 * Stand-in for Huawei Mobile Services' availability check (the library is not served here). There are no
 * Huawei services on this host, so it always answers that they are missing.
 */
public class HuaweiApiAvailability {
    /** The answer of isHuaweiMobileServicesAvailable when the services are missing. */
    public static final int SERVICE_MISSING = 1;
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
