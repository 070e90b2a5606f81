package ru.branora.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class TokenStore {
	private long handle;
	private String alias;
	private byte[] key;
	private String label;

	public TokenStore(String name) throws IllegalArgumentException {
		if (isNullOrEmpty(name)) {
			throw new IllegalArgumentException(MonotonicCounter$TransCryptWrap.X(""));
		}

		handle = 0;

		load(name);
	}

	public TokenStore() {
		handle = 0;

		init(TransCryptWrap$c$a.J(""));
	}

	public final Boolean isOpen() {
		return box(handle != 0);
	}

	public final void open(String name, char[] password) throws SecurityException, IllegalArgumentException {
		if (isBlankName(name)) {
			throw new IllegalArgumentException(TransCryptWrap$c$a.J(""));
		}

		if (password.length == 0) {
			throw new IllegalArgumentException(TransCryptWrap$c$a.J(""));
		}

		handle = nativeOpen(name, new String(password));
	}

	public final void close() throws SecurityException {
		if (handle != 0) {
			nativeClose(handle);
			handle = 0;
		}
	}

	public final String[] getAliases() throws SecurityException, IllegalStateException {
		if (handle == 0) {
			throw new IllegalStateException(MonotonicCounter$TransCryptWrap.X(""));
		}

		return nativeListAliases(handle);
	}

	public final void setAlias(String alias) throws SecurityException, IllegalStateException {
		if (handle == 0) {
			throw new IllegalStateException(MonotonicCounter$TransCryptWrap.X(""));
		}

		this.alias = alias;

		nativeSetAlias(handle, this.alias);
	}

	public final void setLabel(String label) throws SecurityException, IllegalStateException {
		if (handle == 0) {
			throw new IllegalStateException(MonotonicCounter$TransCryptWrap.X(""));
		}

		this.label = label;

		nativeSetLabel(handle, this.label);
	}

	public final MonotonicCounter getCounter() throws SecurityException, IllegalStateException {
		if (handle == 0) {
			throw new IllegalStateException(TransCryptWrap$c$a.J(""));
		}

		MonotonicCounter counter = new MonotonicCounter();

		nativeFillCounter(handle, counter);

		return counter;
	}

	public final g transform(byte[] bytes) throws SecurityException, IllegalStateException, NullPointerException, IOException, NoSuchAlgorithmException {
		if (bytes == null) {
			throw new NullPointerException(MonotonicCounter$TransCryptWrap.X(""));
		}

		if (handle == 0) {
			throw new IllegalStateException(MonotonicCounter$TransCryptWrap.X(""));
		}

		if (alias == null) {
			throw new IllegalStateException(MonotonicCounter$TransCryptWrap.X(""));
		}

		if (isBlankAlias(alias)) {
			throw new IllegalStateException(MonotonicCounter$TransCryptWrap.X(""));
		}

		byte[] bytes2 = applyCipher(bytes);

		byte[] digest = hashBytes(bytes2);

		return new f(key, digest);
	}

	public final g transform(File input, File output) throws SecurityException, IllegalStateException, NullPointerException, IOException, NoSuchAlgorithmException {
		if (input == null || output == null) {
			throw new NullPointerException(TransCryptWrap$c$a.J(""));
		}

		if (handle == 0) {
			throw new IllegalStateException(TransCryptWrap$c$a.J(""));
		}

		if (alias == null) {
			throw new IllegalStateException(TransCryptWrap$c$a.J(""));
		}

		if (isBlankAliasFile(alias)) {
			throw new IllegalStateException(TransCryptWrap$c$a.J(""));
		}

		File tmp = copyEncrypted(input);

		File digest = hashFile(tmp, output);

		deleteFile(tmp);

		return new ByteArraySource(key, digest);
	}

	private byte[] applyCipher(byte[] bArray) throws IOException, SecurityException {
		ByteArrayInputStream bstream = new ByteArrayInputStream(bArray);
		Throwable inputFailure = null;
		byte[] cipherBytes;

		try {
			try {
				ByteArrayOutputStream cistream = new ByteArrayOutputStream();
				Throwable outputFailure = null;
				try {
					try {
						CryptoStream cstream = new CryptoStream(bstream, cistream);
						initCipher(cstream, new e(handle), alias);
						key = takeKey(cstream);
						cipherBytes = toBytes(cistream);
					} catch (Throwable failure) {
						outputFailure = failure;
						throw failure;
					}
				} catch (Throwable failure) {
					if (outputFailure != null) {
						try {
							closeCipherOutputAfterFailure(cistream);
						} catch (Throwable closeFailure) {
							addSuppressedCipherOutput(outputFailure, closeFailure);
						}
					} else {
						closeCipherOutput(cistream);
					}
					throw failure;
				}
				closeCipherOutputNormally(cistream);
			} catch (Throwable failure) {
				inputFailure = failure;
				throw failure;
			}
		} catch (Throwable failure) {
			if (inputFailure != null) {
				try {
					closeCipherInputAfterFailure(bstream);
				} catch (Throwable closeFailure) {
					addSuppressedCipherInput(inputFailure, closeFailure);
				}
			} else {
				closeCipherInput(bstream);
			}
			throw failure;
		}
		closeCipherInputNormally(bstream);

		return cipherBytes;
	}


	private File copyEncrypted(File input) throws IOException, SecurityException {

		File tempFile = new File(absoluteOf(parentOf(input)),
				builderToString(appendSuffix(appendName(new StringBuilder(), nameOf(input)), TransCryptWrap$c$a.J(""))));

		FileOutputStream cistream = new FileOutputStream(tempFile);
		Throwable sinkFailure = null;

		try {
			try {
				FileInputStream fstream = new FileInputStream(input);
				Throwable sourceFailure = null;
				try {
					try {
						CryptoStream cstream = new CryptoStream(fstream, cistream);
						initFileCipher(cstream, new e(handle), alias);
						key = takeFileKey(cstream);
					} catch (Throwable failure) {
						sourceFailure = failure;
						throw failure;
					}
				} catch (Throwable failure) {
					if (sourceFailure != null) {
						try {
							closeFileSourceAfterFailure(fstream);
						} catch (Throwable closeFailure) {
							addSuppressedFileSource(sourceFailure, closeFailure);
						}
					} else {
						closeFileSource(fstream);
					}
					throw failure;
				}
				closeFileSourceNormally(fstream);
			} catch (Throwable failure) {
				sinkFailure = failure;
				throw failure;
			}
		} catch (Throwable failure) {
			if (sinkFailure != null) {
				try {
					closeFileSinkAfterFailure(cistream);
				} catch (Throwable closeFailure) {
					addSuppressedFileSink(sinkFailure, closeFailure);
				}
			} else {
				closeFileSink(cistream);
			}
			throw failure;
		}
		closeFileSinkNormally(cistream);

		return tempFile;
	}

	private static byte[] hashBytes(byte[] bArray) throws IOException, NoSuchAlgorithmException {

		ByteArrayInputStream bstream = new ByteArrayInputStream(bArray);
		Throwable inputFailure = null;
		byte[] digestBytes;

		try {
			try {
				ByteArrayOutputStream dstream = new ByteArrayOutputStream();
				Throwable outputFailure = null;
				try {
					try {
						digestStreams(new StreamEncryptor(bstream, dstream), new Digest());
						digestBytes = toDigestBytes(dstream);
					} catch (Throwable failure) {
						outputFailure = failure;
						throw failure;
					}
				} catch (Throwable failure) {
					if (outputFailure != null) {
						try {
							closeDigestOutputAfterFailure(dstream);
						} catch (Throwable closeFailure) {
							addSuppressedDigestOutput(outputFailure, closeFailure);
						}
					} else {
						closeDigestOutput(dstream);
					}
					throw failure;
				}
				closeDigestOutputNormally(dstream);
			} catch (Throwable failure) {
				inputFailure = failure;
				throw failure;
			}
		} catch (Throwable failure) {
			if (inputFailure != null) {
				try {
					closeDigestInputAfterFailure(bstream);
				} catch (Throwable closeFailure) {
					addSuppressedDigestInput(inputFailure, closeFailure);
				}
			} else {
				closeDigestInput(bstream);
			}
			throw failure;
		}
		closeDigestInputNormally(bstream);

		return digestBytes;
	}

	private static File hashFile(File file, File output) throws IOException, NoSuchAlgorithmException {

		FileInputStream fstream = new FileInputStream(file);
		Throwable sourceFailure = null;

		try {
			try {
				FileOutputStream dstream = new FileOutputStream(output);
				Throwable sinkFailure = null;
				try {
					try {
						digestFileStreams(new StreamEncryptor(fstream, dstream), new Digest());
					} catch (Throwable failure) {
						sinkFailure = failure;
						throw failure;
					}
				} catch (Throwable failure) {
					if (sinkFailure != null) {
						try {
							closeHashSinkAfterFailure(dstream);
						} catch (Throwable closeFailure) {
							addSuppressedHashSink(sinkFailure, closeFailure);
						}
					} else {
						closeHashSink(dstream);
					}
					throw failure;
				}
				closeHashSinkNormally(dstream);
			} catch (Throwable failure) {
				sourceFailure = failure;
				throw failure;
			}
		} catch (Throwable failure) {
			if (sourceFailure != null) {
				try {
					closeHashSourceAfterFailure(fstream);
				} catch (Throwable closeFailure) {
					addSuppressedHashSource(sourceFailure, closeFailure);
				}
			} else {
				closeHashSource(fstream);
			}
			throw failure;
		}
		closeHashSourceNormally(fstream);

		return output;
	}

	public final X509Certificate getCertificate() throws SecurityException, IOException, IllegalStateException, CertificateException {
		if (handle == 0) {
			throw new IllegalStateException(TransCryptWrap$c$a.J(""));
		} else if (alias == null) {
			return null;
		}

		byte[] bytes = certificateBytes(handle, alias);
		ByteArrayInputStream bstream = new ByteArrayInputStream(bytes);

		return (X509Certificate) parseCertificate(getCertificateFactory(TransCryptWrap$c$a.J("")), bstream);
	}

	// Call-site bootstrap: decodes the target descriptor with a key taken from the site name and binds the named method.
	private static Object IO(Object lookup, Object name, Object type, Object data) {
		try {
			int mixA = 0;
			int mixB = 0;
			int mixC = 0;
			int mixD = 0;
			char[] cArray = name instanceof char[] ? (char[]) name : ((String) name).toCharArray();
			int[] keys = new int[4];
			keys[0] = (cArray[1] << 16) | cArray[0];
			keys[1] = (cArray[3] << 16) | cArray[2];
			keys[2] = (cArray[5] << 16) | cArray[4];
			keys[3] = (cArray[7] << 16) | cArray[6];
			cArray = data instanceof char[] ? (char[]) data : ((String) data).toCharArray();
			for (int index = 0; index < cArray.length; index++) {
				if (index % 8 == 0) {
					for (int round = 0; round <= 47; round++) {
						mixB += (mixA + ((mixA << 6) ^ (mixA >> 8)) + (keys[round % 4] + round));
						mixA += (mixB + ((mixB << 6) ^ (mixB >> 8)) + (keys[round % 4] + round));
						mixD += (mixC + ((mixC << 6) ^ (mixC >> 8)) + (keys[round % 4] + round));
						mixC += (mixD + ((mixD << 6) ^ (mixD >> 8)) + (keys[round % 4] + round));
					}
				}
				switch (index % 8) {
					case 0: {
						cArray[index] ^= (char) (mixA >> 16);
						break;
					}
					case 1: {
						cArray[index] ^= (char) mixB;
						break;
					}
					case 2: {
						cArray[index] ^= (char) (mixC >> 16);
						break;
					}
					case 3: {
						cArray[index] ^= (char) mixD;
						break;
					}
					case 4: {
						cArray[index] ^= (char) (mixA >> 16);
						break;
					}
					case 5: {
						cArray[index] ^= (char) mixB;
						break;
					}
					case 6: {
						cArray[index] ^= (char) (mixC >> 16);
						break;
					}
					case 7: {
						cArray[index] ^= (char) mixD;
						break;
					}
				}
			}

			Class<?> klasa = Class.forName(new String(cArray, 2, cArray[1]));
			MethodHandle handle;

			switch (cArray[0]) {
				case (char)184 : {
					handle = ((MethodHandles.Lookup) lookup).findStatic(klasa, new String(cArray, cArray[1] + 3, cArray[cArray[1] + 2]),
					MethodType.fromMethodDescriptorString(new String(cArray,
						cArray[1] + cArray[cArray[1] + 2] + 3, cArray.length-(cArray[1] + cArray[cArray[1] + 2] + 3)),
							TokenStore.class.getClassLoader()));
					break;
				}
				default: {
					handle = ((MethodHandles.Lookup) lookup).findVirtual(klasa, new String(cArray, cArray[1] + 3, cArray[cArray[1] + 2]),
					MethodType.fromMethodDescriptorString(new String(cArray,
						cArray[1] + cArray[cArray[1] + 2] + 3, cArray.length-(cArray[1] + cArray[cArray[1] + 2] + 3)),
							TokenStore.class.getClassLoader()));
				}
			}

			return new ConstantCallSite(handle.asType((MethodType) type));

		} catch (Exception e) {
			throw new BootstrapMethodError();
		}
	}

	private static final class Linker {
		static final AtomicReferenceArray<Linker> cells = new AtomicReferenceArray<>(64);

		final Object value;

		final LinkageError error;

		Linker(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linker store(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linker(value, error));
			return cells.get(cell);
		}

		Object get() {
			if(error != null) throw error;
			return value;
		}

		static Object link(MethodHandle bootstrap, Object ... arguments) {
			try {
				Object result = bootstrap.invokeWithArguments(arguments);
				if(!(result instanceof CallSite)) throw new ClassCastException();
				if(!((CallSite)result).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
				return result;
			}
			catch(Error e) { throw e; }
			catch(Throwable t) { throw new BootstrapMethodError(t); }
		}

		static Object constant(MethodHandle bootstrap, Object ... arguments) {
			try {
				if(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			}
			catch(Error e) { throw e; }
			catch(Throwable t) { throw new BootstrapMethodError(t); }
		}

		static LinkageError toLinkageError(ReflectiveOperationException e) {
			if(e.getCause() instanceof LinkageError) return (LinkageError)e.getCause();
			LinkageError result = new IncompatibleClassChangeError(e.getMessage());
			if(e instanceof IllegalAccessException) result = new IllegalAccessError(e.getMessage());
			if(e instanceof NoSuchMethodException) result = new NoSuchMethodError(e.getMessage());
			if(e instanceof NoSuchFieldException) result = new NoSuchFieldError(e.getMessage());
			result.initCause(e.getCause() == null? e : e.getCause());
			return result;
		}

		static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
			throw (T)throwable;
		}
	}

	private static boolean isNullOrEmpty(Object val) {
		Linker linker = Linker.cells.get(0);
		if (linker == null) {
			try {
				linker = Linker.store(0, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToBoolean(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(0, null, ex);
			}
		}
		try {
			return (boolean) ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static MethodHandle lookupHandle() {
		Linker linker = Linker.cells.get(1);
		if (linker == null) {
			try {
				linker = Linker.store(1, MethodHandles.lookup().findStatic(TokenStore.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linker = Linker.store(1, null, Linker.toLinkageError(e));
			}
			catch (LinkageError ex) {
				linker = Linker.store(1, null, ex);
			}
		}
		return (MethodHandle) linker.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] parameters = new Class<?>[4];
		parameters[0] = Object.class;
		parameters[1] = Object.class;
		parameters[2] = Object.class;
		parameters[3] = Object.class;
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType objectToBoolean() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = Object.class;
		return MethodType.methodType(boolean.class, parameters);
	}

	private static void load(Object val) {
		Linker linker = Linker.cells.get(2);
		if (linker == null) {
			try {
				linker = Linker.store(2, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(2, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static MethodType objectToVoid() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = Object.class;
		return MethodType.methodType(void.class, parameters);
	}

	private static void init(Object val) {
		Linker linker = Linker.cells.get(3);
		if (linker == null) {
			try {
				linker = Linker.store(3, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(3, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static Boolean box(boolean val) {
		Linker linker = Linker.cells.get(4);
		if (linker == null) {
			try {
				linker = Linker.store(4, Linker.link(lookupHandle(), MethodHandles.lookup(), "", booleanToBoxed(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(4, null, ex);
			}
		}
		try {
			return (Boolean) ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static MethodType booleanToBoxed() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = boolean.class;
		return MethodType.methodType(Boolean.class, parameters);
	}

	private static boolean isBlankName(Object val) {
		Linker linker = Linker.cells.get(5);
		if (linker == null) {
			try {
				linker = Linker.store(5, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToBoolean(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(5, null, ex);
			}
		}
		try {
			return (boolean) ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private long nativeOpen(Object val, Object val2) {
		Linker linker = Linker.cells.get(6);
		if (linker == null) {
			try {
				linker = Linker.store(6, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToLong(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(6, null, ex);
			}
		}
		try {
			return (long) ((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static MethodType twoObjectsToLong() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = Object.class;
		parameters[1] = Object.class;
		return MethodType.methodType(long.class, parameters);
	}

	private void nativeClose(long val) {
		Linker linker = Linker.cells.get(7);
		if (linker == null) {
			try {
				linker = Linker.store(7, Linker.link(lookupHandle(), MethodHandles.lookup(), "", longToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(7, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static MethodType longToVoid() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = long.class;
		return MethodType.methodType(void.class, parameters);
	}

	private String[] nativeListAliases(long val) {
		Object value;
		Linker linker = Linker.cells.get(8);
		if (linker == null) {
			try {
				linker = Linker.store(8, Linker.link(lookupHandle(), MethodHandles.lookup(), "", longToObject(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(8, null, ex);
			}
		}
		try {
			value = ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
		return (String[]) value;
	}

	private static MethodType longToObject() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = long.class;
		return MethodType.methodType(Object.class, parameters);
	}

	private void nativeSetAlias(long val, Object val2) {
		Linker linker = Linker.cells.get(9);
		if (linker == null) {
			try {
				linker = Linker.store(9, Linker.link(lookupHandle(), MethodHandles.lookup(), "", longObjectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(9, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static MethodType longObjectToVoid() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = long.class;
		parameters[1] = Object.class;
		return MethodType.methodType(void.class, parameters);
	}

	private void nativeSetLabel(long val, Object val2) {
		Linker linker = Linker.cells.get(10);
		if (linker == null) {
			try {
				linker = Linker.store(10, Linker.link(lookupHandle(), MethodHandles.lookup(), "", longObjectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(10, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private void nativeFillCounter(long val, Object val2) {
		Linker linker = Linker.cells.get(11);
		if (linker == null) {
			try {
				linker = Linker.store(11, Linker.link(lookupHandle(), MethodHandles.lookup(), "", longObjectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(11, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private boolean isBlankAlias(Object val) {
		Linker linker = Linker.cells.get(12);
		if (linker == null) {
			try {
				linker = Linker.store(12, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToBoolean(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(12, null, ex);
			}
		}
		try {
			return (boolean) ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private boolean isBlankAliasFile(Object val) {
		Linker linker = Linker.cells.get(13);
		if (linker == null) {
			try {
				linker = Linker.store(13, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToBoolean(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(13, null, ex);
			}
		}
		try {
			return (boolean) ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private boolean deleteFile(Object val) {
		Linker linker = Linker.cells.get(14);
		if (linker == null) {
			try {
				linker = Linker.store(14, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToBoolean(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(14, null, ex);
			}
		}
		try {
			return (boolean) ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void initCipher(Object val, Object val2, Object val3) {
		Linker linker = Linker.cells.get(15);
		if (linker == null) {
			try {
				linker = Linker.store(15, Linker.link(lookupHandle(), MethodHandles.lookup(), "", threeObjectsToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(15, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2, val3);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static MethodType threeObjectsToVoid() {
		Class<?>[] parameters = new Class<?>[3];
		parameters[0] = Object.class;
		parameters[1] = Object.class;
		parameters[2] = Object.class;
		return MethodType.methodType(void.class, parameters);
	}

	private static byte[] takeKey(Object val) {
		Object value;
		Linker linker = Linker.cells.get(16);
		if (linker == null) {
			try {
				linker = Linker.store(16, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToObject(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(16, null, ex);
			}
		}
		try {
			value = ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
		return (byte[]) value;
	}

	private static MethodType objectToObject() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = Object.class;
		return MethodType.methodType(Object.class, parameters);
	}

	private static byte[] toBytes(Object val) {
		Object value;
		Linker linker = Linker.cells.get(17);
		if (linker == null) {
			try {
				linker = Linker.store(17, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToObject(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(17, null, ex);
			}
		}
		try {
			value = ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
		return (byte[]) value;
	}

	private static void closeCipherOutputAfterFailure(Object val) {
		Linker linker = Linker.cells.get(18);
		if (linker == null) {
			try {
				linker = Linker.store(18, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(18, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void addSuppressedCipherOutput(Object val, Object val2) {
		Linker linker = Linker.cells.get(19);
		if (linker == null) {
			try {
				linker = Linker.store(19, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(19, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static MethodType twoObjectsToVoid() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = Object.class;
		parameters[1] = Object.class;
		return MethodType.methodType(void.class, parameters);
	}

	private static void closeCipherOutput(Object val) {
		Linker linker = Linker.cells.get(20);
		if (linker == null) {
			try {
				linker = Linker.store(20, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(20, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeCipherOutputNormally(Object val) {
		Linker linker = Linker.cells.get(21);
		if (linker == null) {
			try {
				linker = Linker.store(21, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(21, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeCipherInputAfterFailure(Object val) {
		Linker linker = Linker.cells.get(22);
		if (linker == null) {
			try {
				linker = Linker.store(22, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(22, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void addSuppressedCipherInput(Object val, Object val2) {
		Linker linker = Linker.cells.get(23);
		if (linker == null) {
			try {
				linker = Linker.store(23, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(23, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeCipherInput(Object val) {
		Linker linker = Linker.cells.get(24);
		if (linker == null) {
			try {
				linker = Linker.store(24, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(24, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeCipherInputNormally(Object val) {
		Linker linker = Linker.cells.get(25);
		if (linker == null) {
			try {
				linker = Linker.store(25, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(25, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static File parentOf(Object val) {
		Linker linker = Linker.cells.get(26);
		if (linker == null) {
			try {
				linker = Linker.store(26, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToFile(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(26, null, ex);
			}
		}
		try {
			return (File) ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static MethodType objectToFile() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = Object.class;
		return MethodType.methodType(File.class, parameters);
	}

	private static File absoluteOf(Object val) {
		Linker linker = Linker.cells.get(27);
		if (linker == null) {
			try {
				linker = Linker.store(27, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToFile(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(27, null, ex);
			}
		}
		try {
			return (File) ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static String builderToString(Object val) {
		Linker linker = Linker.cells.get(28);
		if (linker == null) {
			try {
				linker = Linker.store(28, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToString(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(28, null, ex);
			}
		}
		try {
			return (String) ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static MethodType objectToString() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = Object.class;
		return MethodType.methodType(String.class, parameters);
	}

	private static StringBuilder appendSuffix(Object val, Object val2) {
		Linker linker = Linker.cells.get(29);
		if (linker == null) {
			try {
				linker = Linker.store(29, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToBuilder(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(29, null, ex);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static MethodType twoObjectsToBuilder() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = Object.class;
		parameters[1] = Object.class;
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder appendName(Object val, Object val2) {
		Linker linker = Linker.cells.get(30);
		if (linker == null) {
			try {
				linker = Linker.store(30, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToBuilder(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(30, null, ex);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static String nameOf(Object val) {
		Linker linker = Linker.cells.get(31);
		if (linker == null) {
			try {
				linker = Linker.store(31, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToString(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(31, null, ex);
			}
		}
		try {
			return (String) ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void initFileCipher(Object val, Object val2, Object val3) {
		Linker linker = Linker.cells.get(32);
		if (linker == null) {
			try {
				linker = Linker.store(32, Linker.link(lookupHandle(), MethodHandles.lookup(), "", threeObjectsToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(32, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2, val3);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static byte[] takeFileKey(Object val) {
		Object value;
		Linker linker = Linker.cells.get(33);
		if (linker == null) {
			try {
				linker = Linker.store(33, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToObject(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(33, null, ex);
			}
		}
		try {
			value = ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
		return (byte[]) value;
	}

	private static void closeFileSourceAfterFailure(Object val) {
		Linker linker = Linker.cells.get(34);
		if (linker == null) {
			try {
				linker = Linker.store(34, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(34, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void addSuppressedFileSource(Object val, Object val2) {
		Linker linker = Linker.cells.get(35);
		if (linker == null) {
			try {
				linker = Linker.store(35, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(35, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeFileSource(Object val) {
		Linker linker = Linker.cells.get(36);
		if (linker == null) {
			try {
				linker = Linker.store(36, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(36, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeFileSourceNormally(Object val) {
		Linker linker = Linker.cells.get(37);
		if (linker == null) {
			try {
				linker = Linker.store(37, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(37, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeFileSinkAfterFailure(Object val) {
		Linker linker = Linker.cells.get(38);
		if (linker == null) {
			try {
				linker = Linker.store(38, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(38, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void addSuppressedFileSink(Object val, Object val2) {
		Linker linker = Linker.cells.get(39);
		if (linker == null) {
			try {
				linker = Linker.store(39, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(39, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeFileSink(Object val) {
		Linker linker = Linker.cells.get(40);
		if (linker == null) {
			try {
				linker = Linker.store(40, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(40, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeFileSinkNormally(Object val) {
		Linker linker = Linker.cells.get(41);
		if (linker == null) {
			try {
				linker = Linker.store(41, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(41, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void digestStreams(Object val, Object val2) {
		Linker linker = Linker.cells.get(42);
		if (linker == null) {
			try {
				linker = Linker.store(42, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(42, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static byte[] toDigestBytes(Object val) {
		Object value;
		Linker linker = Linker.cells.get(43);
		if (linker == null) {
			try {
				linker = Linker.store(43, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToObject(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(43, null, ex);
			}
		}
		try {
			value = ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
		return (byte[]) value;
	}

	private static void closeDigestOutputAfterFailure(Object val) {
		Linker linker = Linker.cells.get(44);
		if (linker == null) {
			try {
				linker = Linker.store(44, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(44, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void addSuppressedDigestOutput(Object val, Object val2) {
		Linker linker = Linker.cells.get(45);
		if (linker == null) {
			try {
				linker = Linker.store(45, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(45, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeDigestOutput(Object val) {
		Linker linker = Linker.cells.get(46);
		if (linker == null) {
			try {
				linker = Linker.store(46, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(46, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeDigestOutputNormally(Object val) {
		Linker linker = Linker.cells.get(47);
		if (linker == null) {
			try {
				linker = Linker.store(47, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(47, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeDigestInputAfterFailure(Object val) {
		Linker linker = Linker.cells.get(48);
		if (linker == null) {
			try {
				linker = Linker.store(48, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(48, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void addSuppressedDigestInput(Object val, Object val2) {
		Linker linker = Linker.cells.get(49);
		if (linker == null) {
			try {
				linker = Linker.store(49, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(49, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeDigestInput(Object val) {
		Linker linker = Linker.cells.get(50);
		if (linker == null) {
			try {
				linker = Linker.store(50, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(50, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeDigestInputNormally(Object val) {
		Linker linker = Linker.cells.get(51);
		if (linker == null) {
			try {
				linker = Linker.store(51, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(51, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void digestFileStreams(Object val, Object val2) {
		Linker linker = Linker.cells.get(52);
		if (linker == null) {
			try {
				linker = Linker.store(52, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(52, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeHashSinkAfterFailure(Object val) {
		Linker linker = Linker.cells.get(53);
		if (linker == null) {
			try {
				linker = Linker.store(53, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(53, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void addSuppressedHashSink(Object val, Object val2) {
		Linker linker = Linker.cells.get(54);
		if (linker == null) {
			try {
				linker = Linker.store(54, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(54, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeHashSink(Object val) {
		Linker linker = Linker.cells.get(55);
		if (linker == null) {
			try {
				linker = Linker.store(55, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(55, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeHashSinkNormally(Object val) {
		Linker linker = Linker.cells.get(56);
		if (linker == null) {
			try {
				linker = Linker.store(56, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(56, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeHashSourceAfterFailure(Object val) {
		Linker linker = Linker.cells.get(57);
		if (linker == null) {
			try {
				linker = Linker.store(57, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(57, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void addSuppressedHashSource(Object val, Object val2) {
		Linker linker = Linker.cells.get(58);
		if (linker == null) {
			try {
				linker = Linker.store(58, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(58, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeHashSource(Object val) {
		Linker linker = Linker.cells.get(59);
		if (linker == null) {
			try {
				linker = Linker.store(59, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(59, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static void closeHashSourceNormally(Object val) {
		Linker linker = Linker.cells.get(60);
		if (linker == null) {
			try {
				linker = Linker.store(60, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(60, null, ex);
			}
		}
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private byte[] certificateBytes(long val, Object val2) {
		Object value;
		Linker linker = Linker.cells.get(61);
		if (linker == null) {
			try {
				linker = Linker.store(61, Linker.link(lookupHandle(), MethodHandles.lookup(), "", longObjectToObject(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(61, null, ex);
			}
		}
		try {
			value = ((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
		return (byte[]) value;
	}

	private static MethodType longObjectToObject() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = long.class;
		parameters[1] = Object.class;
		return MethodType.methodType(Object.class, parameters);
	}

	private Certificate parseCertificate(Object val, Object val2) {
		Linker linker = Linker.cells.get(62);
		if (linker == null) {
			try {
				linker = Linker.store(62, Linker.link(lookupHandle(), MethodHandles.lookup(), "", twoObjectsToCertificate(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(62, null, ex);
			}
		}
		try {
			return (Certificate) ((CallSite) linker.get()).getTarget().invokeExact(val, val2);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static MethodType twoObjectsToCertificate() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = Object.class;
		parameters[1] = Object.class;
		return MethodType.methodType(Certificate.class, parameters);
	}

	private CertificateFactory getCertificateFactory(Object val) {
		Linker linker = Linker.cells.get(63);
		if (linker == null) {
			try {
				linker = Linker.store(63, Linker.link(lookupHandle(), MethodHandles.lookup(), "", objectToCertificateFactory(), ""), null);
			} catch (LinkageError ex) {
				linker = Linker.store(63, null, ex);
			}
		}
		try {
			return (CertificateFactory) ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	private static MethodType objectToCertificateFactory() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = Object.class;
		return MethodType.methodType(CertificateFactory.class, parameters);
	}

}
