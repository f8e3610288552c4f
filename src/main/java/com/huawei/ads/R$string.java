/*
 * Holds two integer resource IDs, each assigned once in the static initializer.
 */
package com.huawei.ads;

public final class R$string {
    public static final int a;
    public static final int b;

    static {
        a = 0x7f1300ea;
        b = 0x7f1300eb;
    }
}
