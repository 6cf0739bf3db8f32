package com.galnotra.sdk;

/**
 * Test code only: turns the billing stand-in's answer to paid or back to unpaid.
 */
public final class Billing {
    private Billing() {
    }

    public static void setPaid(boolean paid) {
        LilithSDK.paid = paid;
    }
}
