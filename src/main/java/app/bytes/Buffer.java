package app.bytes;

/**
 * Bytes held in a circular list of segments, starting at head; size counts them all.
 */
public final class Buffer {
    Segment head;
    /**
     * The total of limit minus pos over every segment in the list.
     */
    long size;
}
