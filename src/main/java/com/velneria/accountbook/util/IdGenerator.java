package com.velneria.accountbook.util;

/**
 * Ids for new rows: the current time in milliseconds, raised past the last id given, so each id is
 * new and later ids are larger.
 */
public class IdGenerator {
    private static long lastId;

    public static synchronized long nextId() {
        // Two calls in the same millisecond t return t and t + 1.
        lastId = Math.max(System.currentTimeMillis(), lastId + 1);
        return lastId;
    }
}
