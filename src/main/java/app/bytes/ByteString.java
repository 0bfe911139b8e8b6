/*
 * An immutable byte sequence that keeps the array it is given, with no copy. substring, the ASCII
 * case maps, reverse and transform (SHA-256) each build a new instance, except a full-range
 * substring, which returns this one. asString, base64 and hex turn the bytes into text. equals
 * compares contents, and hashCode is worked out once and cached. writeTo links the array into a
 * Buffer as a shared segment, without copying it.
 */
package app.bytes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * An immutable sequence of bytes.
 */
public class ByteString {
    /**
     * Lowercase hex digits, indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    final byte[] data;
    /**
     * 0 means not yet computed; hashCode fills it on first use.
     */
    transient int hashCode;

    /**
     * Stores the caller's array itself, so the caller must not change it afterwards.
     */
    ByteString(byte[] data) {
        this.data = data;
    }

    public byte getByte(int index) {
        return data[index];
    }

    public int size() {
        return data.length;
    }

    public ByteString substring(int beginIndex, int endIndex) {
        if (beginIndex < 0 || endIndex > data.length || beginIndex > endIndex) {
            throw new IllegalArgumentException("beginIndex=" + beginIndex + " endIndex=" + endIndex + " size=" + data.length);
        }
        // The full range returns this with no copy. An empty range such as (2, 2) passes the check
        // and yields an empty ByteString.
        return beginIndex == 0 && endIndex == data.length ? this : new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    /**
     * The bytes read as UTF-8 text.
     */
    public String asString() {
        return new String(data, StandardCharsets.UTF_8);
    }

    public String base64() {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public String hex() {
        char[] result = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask drops the sign extension: byte 0xAB is -85, >> 4 gives -6, and & 0xf gives
            // 10, so 'a'; the low nibble 11 gives 'b'.
            result[i * 2] = HEX[(data[i] >> 4) & 0xf];
            result[i * 2 + 1] = HEX[data[i] & 0xf];
        }
        return new String(result);
    }

    public ByteString toAsciiLowercase() {
        return mapAscii('A', 'Z', 'a' - 'A');
    }

    public ByteString toAsciiUppercase() {
        return mapAscii('a', 'z', 'A' - 'a');
    }

    private ByteString mapAscii(char from, char to, int shift) {
        byte[] result = data.clone();
        for (int i = 0; i < result.length; i++) {
            // Only ASCII letters change. UTF-8 bytes of non-ASCII characters are negative as Java
            // bytes, so they never fall in the range.
            if (result[i] >= from && result[i] <= to) {
                result[i] += shift;
            }
        }
        return new ByteString(result);
    }

    public ByteString reverse() {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[data.length - 1 - i];
        }
        return new ByteString(result);
    }

    /**
     * The SHA-256 hash of the bytes.
     */
    public ByteString transform() {
        try {
            return new ByteString(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // Swaps roles so that the array overload checks the bounds of both ranges.
        return other.rangeEquals(otherOffset, data, offset, byteCount);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // The bounds are checked before any byte is read, so a range outside either array gives
        // false rather than an exception.
        return offset >= 0 && offset <= data.length - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    byte[] internalArray() {
        return data;
    }

    /**
     * Appends these bytes to the buffer as one segment that shares this array.
     */
    void writeTo(Buffer buffer) {
        // shared is true and owner is false, so the buffer must neither write into nor append to
        // this array.
        Segment segment = new Segment(data, 0, data.length, true, false);
        if (buffer.head == null) {
            // In an empty buffer the segment links to itself, forming a ring of one.
            segment.prev = segment;
            segment.next = segment;
            buffer.head = segment;
        } else {
            // head.prev is the last segment, so pushing after it adds the bytes at the end.
            buffer.head.prev.push(segment);
        }
        buffer.size += data.length;
    }

    @Override
    public boolean equals(Object other) {
        // Sizes are compared first, so the byte comparison only runs on equal lengths.
        return other == this || other instanceof ByteString && ((ByteString) other).size() == size()
                && ((ByteString) other).rangeEquals(0, data, 0, size());
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Caches the array hash on first call and reuses it afterwards.
        return result != 0 ? result : (hashCode = Arrays.hashCode(data));
    }

    @Override
    public String toString() {
        return "[size=" + data.length + " hex=" + hex() + "]";
    }
}
