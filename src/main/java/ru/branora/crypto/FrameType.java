package ru.branora.crypto;

/**
 * The type of a {@link Frame}, written as its ordinal.
 */
enum FrameType {
    /** data */
    a,
    /** signature */
    b,
    /** certificate */
    c
}
