package ru.branora.crypto;

import java.io.File;

/**
 * Обёртка для входных данных, имеющихся в виде массива байт.
 *
 */
public class ByteArraySource implements TransformResult {

	private final byte[] signature;

	public ByteArraySource(byte[] signature, File file) {
		this.signature = signature;
	}

	@Override
	public final byte[] getSignature() {
		return signature;
	}

	@Override
	public final byte[] getSealed() {
		throw new UnsupportedOperationException(TransCryptWrap$c$a.J(""));
	}
}
