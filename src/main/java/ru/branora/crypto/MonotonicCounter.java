package ru.branora.crypto;

/**
 * The token's driver assigns both fields ({@link TransCryptWrap#setCounterFields}).
 */
public class MonotonicCounter {
    private long _counter;

    public long getCounter() {
        return _counter;
    }

    private String _signature;

    public String getSignature() {
        return _signature;
    }
}
