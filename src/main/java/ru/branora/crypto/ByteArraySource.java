package ru.branora.crypto;

import java.io.File;

/**
 * Обёртка для входных данных, имеющихся в виде массива байт.
 *
 */
public class ByteArraySource implements TransformResult {

	private final byte[] ba;

	public ByteArraySource(byte[] ba, File file) {
		this.ba = ba;
	}

	@Override
	public final byte[] getSignature() {
		return ba;
	}

	@Override
	public final byte[] getSealed() {
		throw new UnsupportedOperationException(TransCryptWrap$c$a.J(""));
	}
}
