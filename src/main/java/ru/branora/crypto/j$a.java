package ru.branora.crypto;

/**
 * The type of a {@link j} frame.
 */
enum j$a {
    /** data */
    a,
    /** signature */
    b,
    /** certificate */
    c
}
