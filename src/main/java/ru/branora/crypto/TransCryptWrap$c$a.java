/*
 * J returns the same reference it receives, null included, with no other effect.
 */
package ru.branora.crypto;

/**
 * Accessor of the code's hidden strings: returns the string it is given and decodes nothing.
 */
final class TransCryptWrap$c$a {

    private TransCryptWrap$c$a() {
    }

    static String J(String value) {
        return value;
    }
}
