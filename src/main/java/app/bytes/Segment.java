package app.bytes;

/**
 * A piece of a Buffer: the bytes data[pos..limit) in a circular list of segments. A shared segment's
 * array is also used elsewhere, so it must not be written to; the owner may append to it.
 */
final class Segment {
    final byte[] data;
    int pos;
    int limit;
    boolean shared;
    boolean owner;
    Segment next;
    Segment prev;

    Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Puts the segment into the list right after this one, and returns it.
     */
    Segment push(Segment segment) {
        // This segment must already be in a list, as next must not be null. next.prev is set
        // before next is overwritten, while it still names the old neighbour.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
