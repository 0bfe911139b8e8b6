/*
 * Checks Base64Util.encodeToString against fixed encodings: 9 bytes need no padding, 5 bytes take
 * one '=', 1 byte takes two, and empty input gives empty output.
 */
package com.velneria.accountbook.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Base64UtilTest {

    @Test
    public void encodesWithPadding() {
        assertEquals("dXNlcjpwYXNz", Base64Util.encodeToString("user:pass"));
        assertEquals("aGVsbG8=", Base64Util.encodeToString("hello"));
        assertEquals("YQ==", Base64Util.encodeToString("a"));
        assertEquals("", Base64Util.encodeToString(""));
    }
}
