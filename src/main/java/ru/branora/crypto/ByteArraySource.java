package ru.branora.crypto;

import java.io.File;

/**
 * Обёртка для входных данных, имеющихся в виде массива байт.
 *
 */
public class ByteArraySource implements g {

	private final byte[] ba;

	public ByteArraySource(byte[] ba, File file) {
		this.ba = ba;
	}

	@Override
	public final byte[] a() {
		return ba;
	}

	@Override
	public final byte[] b() {
		throw new UnsupportedOperationException(TransCryptWrap$c$a.J(""));
	}
}
