/*
 * Groups integer resource attribute IDs into fixed arrays, each sorted in ascending order. When an
 * array is passed to an Android styled-attribute lookup, each ID's position in the array is the
 * index where that attribute's value appears.
 */
package com.huawei.ads;

public final class R$styleable {
    public static final int[] a = {
        0x010101a5,
        0x0101031f,
        0x01010647,
        0x7f04002f,
        0x7f04025a
    };
    public static final int[] b = {
        0x7f0401f2,
        0x7f0403c3
    };
    public static final int[] c = {
        0x010100b3,
        0x7f040264,
        0x7f040265,
        0x7f040266,
        0x7f040297,
        0x7f0402a1,
        0x7f0402a2
    };
    public static final int[] d = {
        0x7f040197,
        0x7f040198,
        0x7f040199,
        0x7f04019a,
        0x7f04019b,
        0x7f04019c,
        0x7f04019d
    };
    public static final int[] e = {
        0x01010532,
        0x01010533,
        0x0101053f,
        0x0101056f,
        0x01010570,
        0x7f040195,
        0x7f04019e,
        0x7f04019f,
        0x7f0401a0,
        0x7f040460
    };
    /**
     * Largest array, with twelve entries, so valid indexes run from 0 to 11.
     */
    public static final int[] f = {
        0x0101019d,
        0x0101019e,
        0x010101a1,
        0x010101a2,
        0x010101a3,
        0x010101a4,
        0x01010201,
        0x0101020b,
        0x01010510,
        0x01010511,
        0x01010512,
        0x01010513
    };
    /**
     * Its first entry is the same ID as the first entry of array a.
     */
    public static final int[] g = {
        0x010101a5,
        0x01010514
    };
}
