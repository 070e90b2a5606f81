package ru.branora.crypto;

/**
 * No member here assigns either field, so they stay 0 and null.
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
