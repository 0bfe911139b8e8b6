/*
 * Checks that a SegmentedByteString built over a Buffer's linked segments behaves like a plain
 * ByteString holding the same bytes. The helper builds a circular list of three segments whose
 * readable windows skip filler bytes at their ends, so any read that ignored pos or limit would
 * return a wrong byte. The tests cover equality, hashing, encodings, transforms, ranges that cross
 * segment edges, and writing the segments into another buffer.
 */
package app.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SegmentedByteStringTest {
    private static final byte[] BYTES = "Hello, World!".getBytes(StandardCharsets.US_ASCII);

    /**
     * "Hello, World!" in three segments: "Hell", "o, W", "orld!", each at an offset in its array.
     */
    private static SegmentedByteString segmented() {
        Buffer buffer = new Buffer();
        // Each array carries filler that must stay unread: "x" before "Hell", "yy" before "o, W",
        // and "zz" after "orld!".
        String[] parts = {"xHell", "yyo, W", "orld!zz"};
        int[] starts = {1, 2, 0};
        for (int i = 0; i < parts.length; i++) {
            byte[] data = parts[i].getBytes(StandardCharsets.US_ASCII);
            // The third array holds 7 bytes, but a limit of 5 leaves "zz" outside the readable
            // window.
            int limit = i == 2 ? 5 : data.length;
            Segment segment = new Segment(data, starts[i], limit, false, true);
            // The first segment points to itself to start the circular list; each later one is
            // pushed after head.prev, the current tail, so the segments stay in order.
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            // The sizes add up to 4 + 4 + 5 = 13, which matches BYTES.length passed to the
            // constructor below.
            buffer.size += limit - starts[i];
        }
        return new SegmentedByteString(buffer, BYTES.length);
    }

    @Test
    public void behavesLikeAByteStringOfTheSameBytes() {
        SegmentedByteString segmented = segmented();
        ByteString plain = new ByteString(BYTES.clone());
        assertEquals(plain, segmented);
        assertEquals(segmented, plain);
        assertEquals(plain.hashCode(), segmented.hashCode());
        assertArrayEquals(BYTES, segmented.toByteArray());
        assertEquals(13, segmented.size());
        assertEquals('H', segmented.getByte(0));
        // Index 5 is the second readable byte of the second segment, which starts at array offset
        // 2, so this checks offsets inside a later segment.
        assertEquals(',', segmented.getByte(5));
        assertEquals('!', segmented.getByte(12));
        assertEquals("Hello, World!", segmented.asString());
        assertEquals(plain.hex(), segmented.hex());
        assertEquals("SGVsbG8sIFdvcmxkIQ==", segmented.base64());
        assertEquals("HELLO, WORLD!", segmented.toAsciiUppercase().asString());
        assertEquals("hello, world!", segmented.toAsciiLowercase().asString());
        assertEquals("!dlroW ,olleH", segmented.reverse().asString());
        assertEquals(plain.transform(), segmented.transform());
        // The range is 4 to 9, end exclusive: all of "o, W" plus the first byte of "orld!", which
        // gives "o, Wo".
        assertEquals("o, Wo", segmented.substring(4, 9).asString());
    }

    @Test
    public void comparesRangesAcrossSegmentEdges() {
        SegmentedByteString segmented = segmented();
        // Starting at index 2, inside "Hell", the 8 bytes "llo, Wor" span all three segments.
        assertTrue(segmented.rangeEquals(2, "llo, Wor".getBytes(StandardCharsets.US_ASCII), 0, 8));
        assertFalse(segmented.rangeEquals(2, "llo, War".getBytes(StandardCharsets.US_ASCII), 0, 8));
        // Takes 9 bytes of the other ByteString from its index 1, "lo, World", and compares them
        // with the segmented bytes from index 3.
        assertTrue(segmented.rangeEquals(3, new ByteString("xlo, World".getBytes(StandardCharsets.US_ASCII)), 1, 9));
        // Only "ld!", 3 bytes, remains from index 10, so a 4-byte range runs past the end and is
        // expected to give false.
        assertFalse(segmented.rangeEquals(10, "ld!?".getBytes(StandardCharsets.US_ASCII), 0, 4));
        assertFalse(segmented.equals(new ByteString("Hello, World?".getBytes(StandardCharsets.US_ASCII))));
    }

    @Test
    public void writesItsSegmentsIntoABuffer() {
        Buffer buffer = new Buffer();
        new ByteString("> ".getBytes(StandardCharsets.US_ASCII)).writeTo(buffer);
        segmented().writeTo(buffer);
        // The 2 bytes of "> " plus the 13 segmented bytes.
        assertEquals(15, buffer.size);
        StringBuilder read = new StringBuilder();
        Segment segment = buffer.head;
        do {
            read.append(new String(segment.data, segment.pos, segment.limit - segment.pos, StandardCharsets.US_ASCII));
            // The check runs on every segment of the buffer, including the one the plain
            // ByteString wrote.
            assertTrue(segment.shared);
            segment = segment.next;
        } while (segment != buffer.head);
        assertEquals("> Hello, World!", read.toString());
    }
}
