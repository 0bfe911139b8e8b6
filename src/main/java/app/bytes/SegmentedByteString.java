/*
 * Represents a byte string whose bytes stay in the arrays of a buffer's segments rather than in
 * one array. The constructor walks the buffer's segment list and keeps each array. It also records
 * in directory where each segment's bytes end in the string and where they start in its array.
 * getByte and rangeEquals binary-search those ends to map a string position to an array index, and
 * toByteArray, hashCode and writeTo walk every segment in order. The remaining transformations
 * flatten the bytes and delegate to a plain ByteString.
 */
package app.bytes;

import java.util.Arrays;

final class SegmentedByteString extends ByteString {
    /**
     * Entry i pairs with directory[i] and directory[segments.length + i]; being transient, neither
     * array takes part in default Java serialization.
     */
    final transient byte[][] segments;
    // First half: cumulative end offset of each segment; second half: start position inside each segment's array.
    final transient int[] directory;

    /**
     * For example, head segments holding 3, 5 and 4 readable bytes with byteCount 10 give three
     * segments and directory [3, 8, 10, pos0, pos1, pos2], with the last end clamped from 12 to
     * 10.
     */
    SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
        Util.checkOffsetAndCount(buffer.size, 0L, byteCount);
        int offset = 0;
        int segmentCount = 0;

        // Count the segments that hold the first byteCount bytes.
        for(Segment s = buffer.head; offset < byteCount; s = s.next) {
            // An empty segment would repeat an end offset and break the strictly increasing order
            // that the binary search in segmentIndex needs.
            if(s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos");
            }

            offset += s.limit - s.pos;
            ++segmentCount;
        }

        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        offset = 0;
        Segment segment = buffer.head;

        for(int index = 0; offset < byteCount; ++index) {
            this.segments[index] = segment.data;
            offset += segment.limit - segment.pos;
            // Only the last segment can overshoot, and clamping keeps its extra bytes out of the
            // string.
            if(offset > byteCount) {
                offset = byteCount;
            }

            this.directory[index] = offset;
            this.directory[this.segments.length + index] = segment.pos;
            segment.shared = true;
            segment = segment.next;
        }

    }

    /**
     * A byte at position p lies in the first segment whose exclusive end is at least p + 1, and a
     * miss yields the insertion point via ~found. With ends [3, 8, 10], position 2 finds 3 at
     * index 0, while position 3 misses 4 and gets 1.
     */
    private int segmentIndex(int position) {
        int found = Arrays.binarySearch(this.directory, 0, this.segments.length, position + 1);
        return found < 0?~found:found;
    }

    /**
     * Copies all bytes into a new contiguous ByteString, so each method that delegates through it
     * pays for a full copy.
     */
    private ByteString toByteString() {
        return new ByteString(this.toByteArray());
    }

    @Override
    public byte getByte(int index) {
        Util.checkOffsetAndCount(this.directory[this.segments.length - 1], index, 1L);
        int segment = this.segmentIndex(index);
        // The previous end is this segment's start offset, so with ends [3, 8, 10], index 5 reads
        // segments[1][5 - 3 + pos1].
        int segmentOffset = segment == 0?0:this.directory[segment - 1];
        int segmentPos = this.directory[this.segments.length + segment];
        return this.segments[segment][index - segmentOffset + segmentPos];
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return this.toByteString().substring(beginIndex, endIndex);
    }

    @Override
    public String asString() {
        return this.toByteString().asString();
    }

    /**
     * Appends each stored range as a new Segment at the tail of buffer's circular list, with limit
     * = pos + (end - previous end), then grows size by the total.
     */
    @Override
    void writeTo(Buffer buffer) {
        int segment = 0;
        int offset = 0;

        for(; segment < this.segments.length; ++segment) {
            int segmentPos = this.directory[this.segments.length + segment];
            int nextSegmentOffset = this.directory[segment];
            Segment newSegment = new Segment(this.segments[segment], segmentPos, segmentPos + nextSegmentOffset - offset, true, false);
            // An empty buffer gets a one-element ring linked to itself; otherwise the new segment
            // is pushed after head.prev, the tail.
            if(buffer.head == null) {
                newSegment.prev = newSegment;
                newSegment.next = newSegment;
                buffer.head = newSegment;
            } else {
                buffer.head.prev.push(newSegment);
            }

            offset = nextSegmentOffset;
        }

        buffer.size += offset;
    }

    /**
     * Compares in runs that stop at segment boundaries and lets other check each run against the
     * array range. With ends [3, 8, 10], offset 2 and byteCount 4 give a run of 1 byte from
     * segment 0, then 3 bytes from segment 1.
     */
    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        if(offset >= 0 && offset <= this.size() - byteCount) {
            int segment = this.segmentIndex(offset);

            for(; byteCount > 0; ++segment) {
                int segmentOffset = segment == 0?0:this.directory[segment - 1];
                int segmentSize = this.directory[segment] - segmentOffset;
                int stepSize = Math.min(byteCount, segmentOffset + segmentSize - offset);
                int segmentPos = this.directory[this.segments.length + segment];
                if(!other.rangeEquals(otherOffset, this.segments[segment], offset - segmentOffset + segmentPos, stepSize)) {
                    return false;
                }

                offset += stepSize;
                otherOffset += stepSize;
                byteCount -= stepSize;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean rangeEquals(int offset, byte[] bytes, int idx, int len) {
        // Comparing against size() - len and bytes.length - len avoids computing offset + len or
        // idx + len, which could overflow.
        if(offset < 0 || offset > this.size() - len || idx < 0 || idx > bytes.length - len) {
            return false;
        }

        int segment = this.segmentIndex(offset);

        for(; len > 0; ++segment) {
            int segmentOffset = segment == 0?0:this.directory[segment - 1];
            int segmentSize = this.directory[segment] - segmentOffset;
            int stepSize = Math.min(len, segmentOffset + segmentSize - offset);
            int segmentPos = this.directory[this.segments.length + segment];
            if(!Util.arrayRangeEquals(this.segments[segment], offset - segmentOffset + segmentPos, bytes, idx, stepSize)) {
                return false;
            }

            offset += stepSize;
            idx += stepSize;
            len -= stepSize;
        }

        return true;
    }

    @Override
    public String base64() {
        return this.toByteString().base64();
    }

    @Override
    byte[] internalArray() {
        return this.toByteArray();
    }

    @Override
    public ByteString toAsciiLowercase() {
        return this.toByteString().toAsciiLowercase();
    }

    @Override
    public ByteString toAsciiUppercase() {
        return this.toByteString().toAsciiUppercase();
    }

    /**
     * Any ByteString of equal size and content is equal, so a segmented and a contiguous string
     * holding the same bytes compare equal.
     */
    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        boolean result;
        if(other == this) {
            result = true;
        } else if(other instanceof ByteString && ((ByteString)other).size() == this.size() && this.rangeEquals(0, (ByteString)other, 0, this.size())) {
            result = equal;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public ByteString reverse() {
        return this.toByteString().reverse();
    }

    @Override
    public int size() {
        return this.directory[this.segments.length - 1];
    }

    @Override
    public ByteString transform() {
        return this.toByteString().transform();
    }

    @Override
    public int hashCode() {
        // A 0 in the inherited cache means the hash is not yet computed, so content whose hash
        // really is 0 is rehashed on every call.
        int result = this.hashCode;
        if(result != 0) {
            return result;
        }

        // Folding result * 31 + b from a start of 1 is the Arrays.hashCode formula over the
        // flattened bytes, computed here without building that array.
        result = 1;
        int segmentCount = this.segments.length;
        int sourceOffset = 0;

        int segmentIndex;
        for(segmentIndex = 0; segmentIndex < segmentCount; ++segmentIndex) {
            byte[] segment = this.segments[segmentIndex];
            int sourcePos = this.directory[segmentCount + segmentIndex];
            int nextSourceOffset = this.directory[segmentIndex];

            for(int sourceEnd = nextSourceOffset - sourceOffset + sourcePos; sourcePos < sourceEnd; ++sourcePos) {
                result = result * 31 + segment[sourcePos];
            }

            sourceOffset = nextSourceOffset;
        }

        this.hashCode = result;
        return result;
    }

    @Override
    public byte[] toByteArray() {
        byte[] result = new byte[this.directory[this.segments.length - 1]];
        int segmentCount = this.segments.length;
        int sourceOffset = 0;

        for(int segmentIndex = 0; segmentIndex < segmentCount; ++segmentIndex) {
            int sourcePos = this.directory[segmentCount + segmentIndex];
            int nextSourceOffset = this.directory[segmentIndex];
            // Each range lands at its start offset: with ends [3, 8, 10], the copies fill
            // result[0..3), [3..8) and [8..10).
            System.arraycopy(this.segments[segmentIndex], sourcePos, result, sourceOffset, nextSourceOffset - sourceOffset);
            sourceOffset = nextSourceOffset;
        }

        return result;
    }

    @Override
    public String hex() {
        return this.toByteString().hex();
    }

    @Override
    public String toString() {
        return this.toByteString().toString();
    }
}
