/*
 * Stand-in for the SabPaisa payment SDK (not served here): the test hook of the stand-in. By
 * default every payment of the stand-in ends unpaid; a test may set paidForTests so that the
 * stand-in's answers report a paid payment instead. Nothing in src/main sets it.
 */
package com.sabpaisa.gateway.android.sdk;

public final class SabPaisaTestHook {
    public static volatile boolean paidForTests = false;

    private SabPaisaTestHook() {
    }
}
