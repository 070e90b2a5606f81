/*
 * X gives back exactly the reference it receives, null included, so wrapping an argument in it
 * changes no behaviour.
 */
package ru.branora.crypto;

/**
 * Accessor of the code's hidden strings: returns the string it is given and decodes nothing.
 */
final class MonotonicCounter$TransCryptWrap {

    private MonotonicCounter$TransCryptWrap() {
    }

    static String X(String value) {
        return value;
    }
}
