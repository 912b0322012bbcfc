/*
 * Exposes a single integer resource ID constant from a class that cannot be instantiated.
 */
package com.u8.sdk.getsdkresources;

public final class array {
    public static final int anythink_random_answers=0x7f020000;

    private array() {}
}
