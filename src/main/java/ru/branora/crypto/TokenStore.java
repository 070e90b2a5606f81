/*
 * Wraps a store addressed by a long handle: open obtains the handle, and every alias, label,
 * counter, transform and certificate operation checks that the handle is nonzero before doing any
 * work. Each transform overload first runs its input through a CryptoStream bound to a
 * SigningEngine for the current handle and alias, and keeps the signature it yields in an instance
 * field. It then passes that output through a StreamEncryptor with a Digest, either in memory or
 * through a temporary file placed beside the input. Each one-call private helper owns one slot in
 * a shared 64-cell table. The first call to a helper links a call site through the private
 * bootstrap and caches either that site or the linkage error. Callers must open the store before
 * any guarded operation and must set an alias before either transform.
 */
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

/**
 * Holds mutable per-instance state in plain fields with no locking. open, setAlias and each
 * transform write handle, alias and signature, and later calls on the same instance read them, so
 * concurrent use of one instance can interleave those writes.
 */
public final class TokenStore {
	/**
	 * Handle returned by nativeOpen. Zero is the closed state that every guarded method checks,
	 * and close resets it to zero only after nativeClose returns normally.
	 */
	private long handle;
	/**
	 * Alias chosen through setAlias. transform requires it to be non-null and to pass its blank
	 * check, while getCertificate returns null instead of throwing when it is null.
	 */
	private String alias;
	/**
	 * Result of the latest takeSignature or takeFileSignature call. transform reads it back when
	 * it builds its result, so it always reflects the transform that ran last on this instance.
	 */
	private byte[] signature;
	/**
	 * Last value given to setLabel. It is only written and forwarded to nativeSetLabel; nothing
	 * else in this class reads it.
	 */
	private String label;

	/**
	 * Rejects the name when the cell-0 predicate returns true, then hands it to load in cell 2.
	 * load is static and cannot touch handle, so the store always starts closed.
	 */
	public TokenStore(String name) throws IllegalArgumentException {
		if (isNullOrEmpty(name)) {
			throw new IllegalArgumentException(MonotonicCounter$TransCryptWrap.X(""));
		}

		handle = 0;

		// load runs only after validation, so a rejected name never reaches the cell-2 target. Any
		// exception from that target leaves the constructor unchanged through Linker.rethrow, even
		// a checked one missing from the throws clause.
		load(name);
	}

	/**
	 * Variant without a name. It leaves the store closed and gives a fixed argument to loadLibrary
	 * in cell 3 instead of calling load.
	 */
	public TokenStore() {
		handle = 0;

		loadLibrary(TransCryptWrap$c$a.J(""));
	}

	/**
	 * Reports whether handle is nonzero. The boolean is boxed by the cell-4 target, and whatever
	 * object that target returns is passed back as is.
	 */
	public final Boolean isOpen() {
		return box(handle != 0);
	}

	/**
	 * Checks run in order: the cell-5 blank check on name first, then the empty-password check. A
	 * null password array fails on .length with a NullPointerException before any store call is
	 * made.
	 */
	public final void open(String name, char[] password) throws SecurityException, IllegalArgumentException {
		if (isBlankName(name)) {
			throw new IllegalArgumentException(TransCryptWrap$c$a.J(""));
		}

		if (password.length == 0) {
			throw new IllegalArgumentException(TransCryptWrap$c$a.J(""));
		}

		// The password chars are copied into a new String for the cell-6 target, which takes both
		// arguments as Object and returns a long. A nonzero result makes isOpen true and unlocks
		// the guarded methods.
		handle = nativeOpen(name, new String(password));
	}

	/**
	 * A second close does nothing because of the zero check. If nativeClose throws, the reset is
	 * skipped and handle keeps its old value.
	 */
	public final void close() throws SecurityException {
		if (handle != 0) {
			nativeClose(handle);
			handle = 0;
		}
	}

	/**
	 * Requires an open store. The array comes from the cell-8 target, is cast by nativeListAliases
	 * and is returned as received.
	 */
	public final String[] getAliases() throws SecurityException, IllegalStateException {
		if (handle == 0) {
			throw new IllegalStateException(MonotonicCounter$TransCryptWrap.X(""));
		}

		return nativeListAliases(handle);
	}

	/**
	 * Requires an open store. Null is not rejected here; a null alias only shows up later, as
	 * IllegalStateException from transform or a null result from getCertificate.
	 */
	public final void setAlias(String alias) throws SecurityException, IllegalStateException {
		if (handle == 0) {
			throw new IllegalStateException(MonotonicCounter$TransCryptWrap.X(""));
		}

		// The field is assigned before the cell-9 call, so it already holds the new alias even if
		// that call then throws.
		this.alias = alias;

		nativeSetAlias(handle, this.alias);
	}

	/**
	 * Same pattern as setAlias: open-store check, then field assignment, then the cell-10 call
	 * with handle and label.
	 */
	public final void setLabel(String label) throws SecurityException, IllegalStateException {
		if (handle == 0) {
			throw new IllegalStateException(MonotonicCounter$TransCryptWrap.X(""));
		}

		this.label = label;

		nativeSetLabel(handle, this.label);
	}

	/**
	 * Creates a fresh MonotonicCounter on each call, passes it with the handle to the cell-11
	 * target and returns that same instance afterwards. If the target throws, the caller gets no
	 * counter.
	 */
	public final MonotonicCounter getCounter() throws SecurityException, IllegalStateException {
		if (handle == 0) {
			throw new IllegalStateException(TransCryptWrap$c$a.J(""));
		}

		MonotonicCounter counter = new MonotonicCounter();

		nativeFillCounter(handle, counter);

		return counter;
	}

	/**
	 * Checks run in a fixed order, so the reported failure is predictable. A null input fails
	 * first with NullPointerException. Then a closed store, a null alias and the cell-12 blank
	 * check on the alias each fail with IllegalStateException.
	 */
	public final TransformResult transform(byte[] bytes) throws SecurityException, IllegalStateException, NullPointerException, IOException, NoSuchAlgorithmException {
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

		// applyCipher both produces the first-stage bytes and overwrites the signature field, so
		// it must run before the result below is built.
		byte[] framed = applyCipher(bytes);

		// hashBytes is static and works only on the bytes from the previous step; it reads neither
		// handle nor alias.
		byte[] sealed = hashBytes(framed);

		// Pairs the signature field, as applyCipher has just set it, with the digested bytes.
		return new InMemoryResult(signature, sealed);
	}

	/**
	 * Uses the same check order as the byte overload. The differences are that both files are
	 * tested for null together and that the alias blank check goes through cell 13 instead of cell
	 * 12.
	 */
	public final TransformResult transform(File input, File output) throws SecurityException, IllegalStateException, NullPointerException, IOException, NoSuchAlgorithmException {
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

		// Writes the first-stage output to a temporary file next to the input. The signature field
		// is set as a side effect here, before hashFile runs.
		File tmp = copyEncrypted(input);

		File sealed;
		// The finally block passes tmp to deleteFile whether hashFile succeeds or throws. The
		// boolean that deleteFile returns is not checked.
		try {
			sealed = hashFile(tmp, output);
		} finally {
			deleteFile(tmp);
		}

		// sealed is the same File object as output, because hashFile returns its second argument.
		return new ByteArraySource(signature, sealed);
	}

	/**
	 * Runs bArray through a CryptoStream that writes into an in-memory buffer, and returns the
	 * buffer's bytes. The nested try blocks close the output buffer first and the input stream
	 * second. When the body fails, a failure from either close is attached as suppressed to the
	 * original throwable, and the original is the one that propagates.
	 */
	private byte[] applyCipher(byte[] bArray) throws IOException, SecurityException {
		ByteArrayInputStream bstream = new ByteArrayInputStream(bArray);
		Throwable inputFailure = null;
		byte[] cipherBytes;

		try {
			try {
				// Created inside the input stream's try, so a failure anywhere from here on still
				// reaches the input-stream cleanup further down.
				ByteArrayOutputStream cistream = new ByteArrayOutputStream();
				Throwable outputFailure = null;
				try {
					try {
						// CryptoStream receives both streams. The body sets the signature field
						// before it reads the buffer, so a failure in initCipher leaves the
						// signature from an earlier transform in place.
						CryptoStream cstream = new CryptoStream(bstream, cistream);
						// A new SigningEngine is built on each call from the current handle. The
						// alias is passed as is, so transform must have validated it already.
						initCipher(cstream, new SigningEngine(handle), alias);
						signature = takeSignature(cstream);
						// Read only after takeSignature returns, so it holds whatever the earlier
						// steps wrote to cistream.
						cipherBytes = toBytes(cistream);
					} catch (Throwable failure) {
						// Recording the throwable tells the next catch that the body failed. That
						// selects the close-with-suppression path instead of the plain close.
						outputFailure = failure;
						throw failure;
					}
				} catch (Throwable failure) {
					// With a recorded failure, an exception from closeCipherOutputAfterFailure is
					// added to outputFailure instead of replacing it. The rethrow below then
					// carries the body's throwable.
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
				// Runs only on success. A throwable from this call is caught one level up and
				// recorded as inputFailure, and the input stream is then handled on the failure
				// path.
				closeCipherOutputNormally(cistream);
			} catch (Throwable failure) {
				inputFailure = failure;
				throw failure;
			}
		} catch (Throwable failure) {
			// Every throwable that leaves the middle block sets inputFailure. This branch
			// therefore covers body failures and output-close failures alike.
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
		// On success the input stream is handled last, after the output buffer, and only then are
		// the bytes returned. A throwable here propagates and cipherBytes is dropped.
		closeCipherInputNormally(bstream);

		return cipherBytes;
	}


	/**
	 * Creates the temporary file, streams input through a CryptoStream into it and returns the
	 * file for hashFile. Unlike applyCipher, the sink is opened first and is the outer resource,
	 * so the input stream is handled before the sink on every path.
	 */
	private File copyEncrypted(File input) throws IOException, SecurityException {

		// The directory is parentOf(absoluteOf(input)). The name is nameOf(input) followed by a
		// fixed suffix, both appended to a fresh StringBuilder.
		File tempFile = new File(parentOf(absoluteOf(input)),
				builderToString(appendSuffix(appendName(new StringBuilder(), nameOf(input)), TransCryptWrap$c$a.J(""))));

		// Opened before the input, so FileOutputStream creates or truncates the temporary file
		// even if the input then fails to open. If this constructor throws, there is nothing yet
		// to clean up.
		FileOutputStream cistream = new FileOutputStream(tempFile);
		Throwable sinkFailure = null;

		try {
			try {
				// Opened inside the sink's try, so if this throws, the sink is still handled on
				// the failure path below.
				FileInputStream fstream = new FileInputStream(input);
				Throwable sourceFailure = null;
				try {
					try {
						CryptoStream cstream = new CryptoStream(fstream, cistream);
						// Builds the engine the same way applyCipher does, but calls
						// initFileCipher in cell 32, which has the same three-Objects-to-void call
						// type.
						initFileCipher(cstream, new SigningEngine(handle), alias);
						// The signature field is updated here, before either stream is handled.
						signature = takeFileSignature(cstream);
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
				// On success the input is handled before the sink. A throwable from this call is
				// recorded as sinkFailure, and the sink's own failure then becomes the suppressed
				// one.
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
		// The sink is handled last on the success path; only after this returns is tempFile passed
		// back to transform.
		closeFileSinkNormally(cistream);

		return tempFile;
	}

	/**
	 * Static second stage for the byte path. It wraps the input and an in-memory output in a
	 * StreamEncryptor, passes it with a fresh Digest to digestStreams and returns what
	 * toDigestBytes reads from the output. Stream handling mirrors applyCipher: output before
	 * input, with close failures suppressed under the body's failure.
	 */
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
						// Uses a new Digest on each call, so no digest state carries over between
						// transforms.
						digestStreams(new StreamEncryptor(bstream, dstream), new Digest());
						// Read after digestStreams returns and before either stream is handled.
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
		// The input stream is handled only after the output buffer's step has succeeded.
		closeDigestInputNormally(bstream);

		return digestBytes;
	}

	/**
	 * Second stage for the file path. It reads the temporary file, writes straight to output
	 * (which FileOutputStream creates or truncates) and returns output itself. The roles are
	 * reversed from copyEncrypted: here the source is the outer resource and is handled last.
	 */
	private static File hashFile(File file, File output) throws IOException, NoSuchAlgorithmException {

		FileInputStream fstream = new FileInputStream(file);
		Throwable sourceFailure = null;

		try {
			try {
				FileOutputStream dstream = new FileOutputStream(output);
				Throwable sinkFailure = null;
				try {
					try {
						// Unlike hashBytes, nothing is read back; the result exists only in the
						// output file written through dstream.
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
				// On success the sink is handled before the source.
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

		// Returns the same File passed in as output, not a new object.
		return output;
	}

	/**
	 * Requires an open store. Unlike transform, it treats a missing alias as "no certificate" and
	 * returns null; a non-null alias goes through without any blank check.
	 */
	public final X509Certificate getCertificate() throws SecurityException, IOException, IllegalStateException, CertificateException {
		if (handle == 0) {
			throw new IllegalStateException(TransCryptWrap$c$a.J(""));
		} else if (alias == null) {
			return null;
		}

		// The raw certificate bytes come from the cell-61 target, keyed by handle and alias, and
		// are parsed from an in-memory stream.
		byte[] bytes = certificateBytes(handle, alias);
		ByteArrayInputStream bstream = new ByteArrayInputStream(bytes);

		// The factory is requested with a fixed type argument through cell 63. The parsed
		// Certificate is then cast to X509Certificate, so a certificate of another type raises
		// ClassCastException here.
		return (X509Certificate) parseCertificate(getCertificateFactory(TransCryptWrap$c$a.J("")), bstream);
	}

	// Call-site bootstrap: decodes the target descriptor with a key taken from the site name and binds the named method.
	private static Object bootstrap(Object lookup, Object name, Object type, Object data) {
		// Any Exception raised inside, from a short name to an unknown class or method, ends as a
		// BootstrapMethodError with no cause. Linker.link passes Errors through unchanged, so the
		// calling wrapper caches it.
		try {
			// The four 32-bit mixing words start at zero on every call, so the keystream depends
			// only on the site name and the position in data.
			int mixA = 0;
			int mixB = 0;
			int mixC = 0;
			int mixD = 0;
			char[] cArray = name instanceof char[] ? (char[]) name : ((String) name).toCharArray();
			int[] keys = new int[4];
			// The first eight chars of the site name form four key words, with the even-indexed
			// char in the low half: chars 0x0041 and 0x0042 give keys[0] = 0x00420041. A name
			// shorter than eight chars fails with an index error, which the catch turns into
			// BootstrapMethodError.
			keys[0] = (cArray[1] << 16) | cArray[0];
			keys[1] = (cArray[3] << 16) | cArray[2];
			keys[2] = (cArray[5] << 16) | cArray[4];
			keys[3] = (cArray[7] << 16) | cArray[6];
			// data may arrive as char[] or as String. A String is converted with toCharArray,
			// which yields a new array for the in-place XOR below.
			cArray = data instanceof char[] ? (char[]) data : ((String) data).toCharArray();
			for (int index = 0; index < cArray.length; index++) {
				// Mixing runs before each block of eight chars, at indexes 0, 8, 16 and so on. The
				// words are not reset between blocks, so each block's keystream depends on every
				// earlier round.
				if (index % 8 == 0) {
					// Runs 48 rounds, each adding keys[round % 4] plus the round number; round 5,
					// for example, adds keys[1] + 5. Overflow wraps as ordinary int arithmetic.
					for (int round = 0; round <= 47; round++) {
						mixB += (mixA + ((mixA << 6) ^ (mixA >> 8)) + (keys[round % 4] + round));
						mixA += (mixB + ((mixB << 6) ^ (mixB >> 8)) + (keys[round % 4] + round));
						mixD += (mixC + ((mixC << 6) ^ (mixC >> 8)) + (keys[round % 4] + round));
						mixC += (mixD + ((mixD << 6) ^ (mixD >> 8)) + (keys[round % 4] + round));
					}
				}
				// Within a block, positions 0 and 4 use the upper 16 bits of mixA, positions 1 and
				// 5 the lower 16 bits of mixB, positions 2 and 6 the upper bits of mixC, and
				// positions 3 and 7 the lower bits of mixD. The char cast keeps just those 16
				// bits.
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

			// Decoded layout: char 0 selects the lookup kind and char 1 is the class-name length
			// n, with the class name starting at index 2. Index n+2 holds the method-name length
			// m, the method name starts at n+3 and the descriptor fills the rest. With n = 16 and
			// m = 4, the method name spans indexes 19 to 22 and the descriptor starts at 23.
			Class<?> klasa = Class.forName(new String(cArray, 2, cArray[1]));
			MethodHandle handle;

			// Kind 184 resolves a static method. Any other value resolves a virtual method, whose
			// handle takes the receiver as its first parameter.
			switch (cArray[0]) {
				case 184 : {
					// The descriptor is resolved with this class's loader, so every type it names
					// must be visible from TokenStore.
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

			// asType adapts the found handle to the type the site asked for, such as
			// (Object)boolean, adding casts and unboxing as needed. An incompatible pair fails
			// here and becomes BootstrapMethodError. ConstantCallSite fixes the target for as long
			// as the cell holds it.
			return new ConstantCallSite(handle.asType((MethodType) type));

		} catch (Exception e) {
			throw new BootstrapMethodError();
		}
	}

	/**
	 * Holds one resolved value or one linkage failure per cell. Each wrapper reads its cell on
	 * every call and links only while the cell is empty.
	 */
	private static final class Linker {
		/**
		 * 64 slots, one per helper index from 0 to 63. Index 1 holds the bootstrap handle itself
		 * and every other slot holds a call site. The array is static and shared by all instances.
		 */
		static final AtomicReferenceArray<Linker> cells = new AtomicReferenceArray<>(64);

		/**
		 * The resolved object: a CallSite, or for cell 1 a MethodHandle. It is null when the cell
		 * records a failure.
		 */
		final Object value;

		/**
		 * The failure stored in place of a value. Once stored, get rethrows it on every later use
		 * of the cell, so linking is not retried.
		 */
		final LinkageError error;

		Linker(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet fills only an empty slot. If two threads race, the first stored entry
		 * wins, both get it back from the follow-up get, and the other newly built entry is
		 * dropped.
		 */
		static Linker store(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linker(value, error));
			return cells.get(cell);
		}

		/**
		 * Throws the same cached error instance each time, so repeated failures share one stack
		 * trace.
		 */
		Object get() {
			if(error != null) throw error;
			return value;
		}

		/**
		 * arguments are the lookup, the site name, the requested MethodType and the data, in that
		 * order, matching bootstrap's four parameters. The result must be a CallSite whose target
		 * type equals arguments[2] exactly, which is what lets the wrappers use invokeExact.
		 */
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

		/**
		 * Accepts a bootstrap only if it has at least two parameters and a Lookup as its first. It
		 * then passes the bootstrap's result through an identity handle for the class in
		 * arguments[2], which casts it. Any non-Error failure, including that cast, becomes
		 * BootstrapMethodError with the cause kept.
		 */
		static Object constant(MethodHandle bootstrap, Object ... arguments) {
			try {
				if(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			}
			catch(Error e) { throw e; }
			catch(Throwable t) { throw new BootstrapMethodError(t); }
		}

		/**
		 * Maps a reflective failure to the matching Error. A LinkageError cause is returned as is.
		 * Otherwise IllegalAccessException, NoSuchMethodException and NoSuchFieldException become
		 * the corresponding Error, and anything else becomes IncompatibleClassChangeError.
		 */
		static LinkageError toLinkageError(ReflectiveOperationException e) {
			if(e.getCause() instanceof LinkageError) return (LinkageError)e.getCause();
			LinkageError result = new IncompatibleClassChangeError(e.getMessage());
			if(e instanceof IllegalAccessException) result = new IllegalAccessError(e.getMessage());
			if(e instanceof NoSuchMethodException) result = new NoSuchMethodError(e.getMessage());
			if(e instanceof NoSuchFieldException) result = new NoSuchFieldError(e.getMessage());
			// The cause is the original exception's cause when there is one, else the exception
			// itself, so the deepest known reason is kept.
			result.initCause(e.getCause() == null? e : e.getCause());
			return result;
		}

		/**
		 * Throws any Throwable unchanged, checked ones included, through an unchecked cast to T
		 * that the compiler cannot verify. The RuntimeException return type only lets callers
		 * write throw Linker.rethrow(t); the method never returns.
		 */
		static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
			throw (T)throwable;
		}
	}

	/**
	 * Predicate bound in cell 0 with call type (Object)boolean, used to validate the constructor's
	 * name. val must stay typed as Object and the result must be cast to boolean, or invokeExact
	 * raises WrongMethodTypeException.
	 */
	private static boolean isNullOrEmpty(Object val) {
		Linker linker = Linker.cells.get(0);
		// Links only while the cell is empty. A LinkageError, including one from lookupHandle or
		// from the bootstrap, is stored so that every later call fails the same way.
		if (linker == null) {
			try {
				linker = Linker.store(0, Linker.link(lookupHandle(), MethodHandles.lookup(), "aSlRUoup", objectToBoolean(), "\ud56d\ubc69\ud5ba\ubc38\ud5b2\ubc64\ud5b4\ubc3a\u5774\u324e\u577d\u3248\u573b\u324e\u577a\u3240\u6683\u132a\u6680\u1336\u66c0\u1329\u668f\u132b\u39f2\ue95a\u39c6\ue900\u39e7\ue91d\u39fb\ue913\u1199\u9daa\u11a5\u9db2\u11bf\u9dd9\u11a5\u9dad\u1adc\u4233\u1ae9\u422a\u1ae0\u4276\u1ad5\u4234\ubc2a\uc59f\ubc2a\uc5c6\ubc27\uc588\ubc25\uc58e\u4ca2\uce51\u4cf9\uce70\u4ce4\uce6c\u4cea\uce39\ud900\u2616"), null);
			} catch (LinkageError ex) {
				linker = Linker.store(0, null, ex);
			}
		}
		try {
			// A cached failure thrown by get is caught below like any other throwable and rethrown
			// unchanged.
			return (boolean) ((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	/**
	 * Cell 1 caches the handle to the private bootstrap, found through this class's own lookup
	 * with four Object parameters. The first link of every other cell goes through it.
	 */
	private static MethodHandle lookupHandle() {
		Linker linker = Linker.cells.get(1);
		if (linker == null) {
			try {
				linker = Linker.store(1, MethodHandles.lookup().findStatic(TokenStore.class, "bootstrap", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				// A reflective failure, such as the bootstrap not being found, is converted by
				// toLinkageError before it is cached.
				linker = Linker.store(1, null, Linker.toLinkageError(e));
			}
			catch (LinkageError ex) {
				linker = Linker.store(1, null, ex);
			}
		}
		return (MethodHandle) linker.get();
	}

	/**
	 * Four Object parameters and an Object return, matching bootstrap's declaration exactly as
	 * findStatic requires.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters = new Class<?>[4];
		parameters[0] = Object.class;
		parameters[1] = Object.class;
		parameters[2] = Object.class;
		parameters[3] = Object.class;
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Call type shared by the predicate wrappers in cells 0, 5, 12, 13 and 14.
	 */
	private static MethodType objectToBoolean() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = Object.class;
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Cell 2: one Object argument, no result. It is called once per named construction, after
	 * validation.
	 */
	private static void load(Object val) {
		Linker linker = Linker.cells.get(2);
		if (linker == null) {
			try {
				linker = Linker.store(2, Linker.link(lookupHandle(), MethodHandles.lookup(), "DlUeDXRT", objectToVoid(), "\u34fd\u389a\u342f\u38eb\u3433\u38eb\u346b\u38e6\ub472\u78f7\ub474\u78b7\ub440\u78e0\ub460\u78ed\u040f\u918c\u046e\u918d\u0405\u9180\u040e\u91c9\u3fd0\u7deb\u3ffd\u7df7\u3ffd\u7dae\u3ff0\u7de0\uf895\uff17\uf8d4\uff23\uf88f\uff02\uf892\uff1e\u3e12\u54fa\u3e5c\u5497"), null);
			} catch (LinkageError ex) {
				linker = Linker.store(2, null, ex);
			}
		}
		// Used as a statement, invokeExact has a void return that matches objectToVoid; assigning
		// its result would change the call type.
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	/**
	 * Single-Object, void-returning type used by load, loadLibrary and each of the stream helpers
	 * whose names begin with close.
	 */
	private static MethodType objectToVoid() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = Object.class;
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Cell 3, with the same call shape as load; only the no-argument constructor uses it.
	 */
	private static void loadLibrary(Object val) {
		Linker linker = Linker.cells.get(3);
		if (linker == null) {
			try {
				linker = Linker.store(3, Linker.link(lookupHandle(), MethodHandles.lookup(), "jXtZkAsa", objectToVoid(), "\ud174\u4fbd\ud1a6\u4fcc\ud1ba\u4fcc\ud1e2\u4fc1\ud9f0\u3b6d\ud9f6\u3b2d\ud9c2\u3b7a\ud9e2\u3b77\u3cbb\u11c2\u3cd5\u11c3\u3cb1\u11ce\u3cba\u11e3\u64e1\u7f7b\u64fa\u7f78\u64fa\u7f60\u64a0\u7f55\u8073\uc083\u806f\uc083\u8036\uc08e\u8078\uc08c\ud0a6\ude5b\ud092\ude00\ud0b3\ude1d\ud0af\ude13\u05e5\u110e\u0588"), null);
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

	/**
	 * Cell 4, with call type (boolean)Boolean. The primitive parameter and the Boolean cast must
	 * stay as they are for invokeExact to match booleanToBoxed.
	 */
	private static Boolean box(boolean val) {
		Linker linker = Linker.cells.get(4);
		if (linker == null) {
			try {
				linker = Linker.store(4, Linker.link(lookupHandle(), MethodHandles.lookup(), "jLiMiABk", booleanToBoxed(), "\u1ecd\uf37d\u1e1f\uf30d\u1e03\uf30d\u1e5b\uf300\u4e43\u16ae\u4e45\u16ee\u4e60\u16af\u4e4d\u16ac\u92b4\ubfd1\u92bf\ubfb7\u92a7\ubfd1\u92bd\ubfc5\ue905\u4d51\ue906\u4d36\ue93a\u4d37\ue92c\u4d74\u8ae6\u6dc0\u8ae6\u6d99\u8aeb\u6dd7\u8ae9\u6dd1\u310e\ue868\u314e\ue845\u314d\ue84f\u3140\ue844\u76a9"), null);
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

	/**
	 * Primitive boolean in, Boolean out; used only by box.
	 */
	private static MethodType booleanToBoxed() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = boolean.class;
		return MethodType.methodType(Boolean.class, parameters);
	}

	/**
	 * Cell-5 predicate on the name passed to open. open throws IllegalArgumentException when it
	 * returns true.
	 */
	private static boolean isBlankName(Object val) {
		Linker linker = Linker.cells.get(5);
		if (linker == null) {
			try {
				linker = Linker.store(5, Linker.link(lookupHandle(), MethodHandles.lookup(), "mxzCgtUO", objectToBoolean(), "\uf367\u7711\uf3b0\u7740\uf3b8\u771c\uf3be\u7742\u00e1\ud338\u00e8\ud33e\u00ae\ud338\u00ef\ud336\u6033\u945f\u6030\u9443\u6070\u945c\u603f\u945e\u624a\u6403\u627e\u6459\u625f\u6444\u6243\u644a\u9294\u7ed3\u92a8\u7ecb\u92b2\u7ea0\u92a8\u7ed4\ue9e9\ua254\ue9ca\ua256\ue9c0\ua210\ue9e7\ua252\u9004\u885d\u9004\u8804\u9009\u884a\u900b\u884c\uda3c\uf113\uda67\uf132\uda7a\uf12e\uda74\uf17b\ub544\u5c90"), null);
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

	/**
	 * Cell 6 takes the name and the password string as two Objects and returns a primitive long.
	 * The (long) cast keeps the call type equal to twoObjectsToLong. It is an instance method but
	 * reads no fields.
	 */
	private long nativeOpen(Object val, Object val2) {
		Linker linker = Linker.cells.get(6);
		if (linker == null) {
			try {
				linker = Linker.store(6, Linker.link(lookupHandle(), MethodHandles.lookup(), "UqNdpbHm", twoObjectsToLong(), "\ue45c\u9395\ue496\u93c0\ue4ca\u93d7\ue496\u93d4\u0095\u2feb\u0089\u2fe5\u00d5\u2fe7\u0089\u2ffd\uae6a\u539a\uae75\u53c0\uae4e\u539c\uae7b\u5380\u87f2\uf57d\u87f3\uf547\u87f1\uf54a\u87d6\uf54c\u7950\u9692\u793d\u968e\u795e\u9683\u7955\u96a9\ub2d2\u8046\ub2c4\u804b\ub2d8\u804d\ub2d2\u8017\ued36\u8af5\ued1b\u8ae9\ued1b\u8ab0\ued16\u8afe\u24d5\u9e24\u2494\u9e10\u24cf\u9e31\u24d2\u9e2d\u5da8\ued4a\u5d83\ued1b\u5dae\ued07\u5dae\ued5e\u06f3\u55d5\u06f1\u55d3\u06b0\u55e7\u06eb\u55c6\u6012\ubb75\u601c\ubb20\u6052\ubb51"), null);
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

	/**
	 * Two Object parameters returning long; used only by nativeOpen.
	 */
	private static MethodType twoObjectsToLong() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = Object.class;
		parameters[1] = Object.class;
		return MethodType.methodType(long.class, parameters);
	}

	/**
	 * Cell 7 receives the handle as a primitive long; close calls it only when the handle is
	 * nonzero.
	 */
	private void nativeClose(long val) {
		Linker linker = Linker.cells.get(7);
		if (linker == null) {
			try {
				linker = Linker.store(7, Linker.link(lookupHandle(), MethodHandles.lookup(), "xslBRGTC", longToVoid(), "\u2c68\ufc28\u2ca2\ufc7d\u2cfe\ufc6a\u2ca2\ufc69\u6103\ueba0\u611f\uebae\u6143\uebac\u611f\uebb6\u9a6a\u05b7\u9a75\u05ed\u9a4e\u05b1\u9a7b\u05ad\u8d25\u66e0\u8d24\u66da\u8d26\u66d7\u8d01\u66d1\u9c26\u5486\u9c49\u5483\u9c29\u549a\u9c28\u5497\u2f08\ue66a\u2f09\ue658\u2f1f\ue655\u2f03\ue653\ucd91\ud644\ucdbe\ud645\ucda2"), null);
			} catch (LinkageError ex) {
				linker = Linker.store(7, null, ex);
			}
		}
		// Passing val as a long rather than boxed keeps the call type at (long)void.
		try {
			((CallSite) linker.get()).getTarget().invokeExact(val);
		} catch (Throwable t) {
			throw Linker.rethrow(t);
		}
	}

	/**
	 * Primitive long in, no result; used only by nativeClose.
	 */
	private static MethodType longToVoid() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = long.class;
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Cell 8 returns Object, matching longToObject. The cast to String[] happens after the exact
	 * call and throws ClassCastException if the target returns another type.
	 */
	private String[] nativeListAliases(long val) {
		Object value;
		Linker linker = Linker.cells.get(8);
		if (linker == null) {
			try {
				linker = Linker.store(8, Linker.link(lookupHandle(), MethodHandles.lookup(), "SoqaXGPb", longToObject(), "\uf448\u6682\uf482\u66d7\uf4de\u66c0\uf482\u66c3\u25b0\uc0a5\u25ac\uc0ab\u25f0\uc0a9\u25ac\uc0b3\u197b\u6fb9\u1964\u6fe3\u195f\u6fbf\u196a\u6fa3\uc51d\u8cef\uc51c\u8cd5\uc51e\u8cd8\uc539\u8cde\u08a2\u60a2\u08ce\u60b5\u08a6\u60a6\u0888\u60b7\ub056\uf0ee\ub043\uf0c6\ub04e\uf0dc\ub04a\uf0dc\ucf8f\u7e97\ucf8e\u7e86\ucfeb\u7eb7\ucfc6\u7eab\ub9d7\u3800\ub9da\u384e\ub9d8\u3848\ub999\u387c\u848f\u5fe3\u8492\u5fff\u849c\u5faa"), null);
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

	/**
	 * Long in, Object out, so callers cast after the exact invocation.
	 */
	private static MethodType longToObject() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = long.class;
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Cell 9 takes the handle and the alias. The alias may be null, since setAlias does not check
	 * it.
	 */
	private void nativeSetAlias(long val, Object val2) {
		Linker linker = Linker.cells.get(9);
		if (linker == null) {
			try {
				linker = Linker.store(9, Linker.link(lookupHandle(), MethodHandles.lookup(), "ffgcZOuL", longObjectToVoid(), "\u432e\u325c\u43e4\u3209\u43b8\u321e\u43e4\u321d\u830b\ub324\u8317\ub32a\u834b\ub328\u8317\ub332\uaa55\ucf03\uaa4a\ucf59\uaa71\ucf05\uaa44\ucf19\u3e29\uce36\u3e28\uce0c\u3e2a\uce01\u3e0d\uce07\ub2d0\ub5c4\ub2a1\ub5c7\ub2d4\ub5d8\ub2d4\ub5d7\ua98f\u7291\ua989\u72a8\ua98d\u72a0\ua98f\u72a4\ue815\u6dee\ue827\u6da3\ue814\u6dc7\ue834\u6dea\uf954\u7228\uf90d\u7225\uf943\u7227\uf945\u7266\u1304\u0560\u1325\u057d\u1339\u0573\u136c\u053d\u0768"), null);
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

	/**
	 * Shared by nativeSetAlias, nativeSetLabel and nativeFillCounter: a long handle first, one
	 * Object second, no result.
	 */
	private static MethodType longObjectToVoid() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = long.class;
		parameters[1] = Object.class;
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Cell 10 mirrors nativeSetAlias, with the label as the Object argument.
	 */
	private void nativeSetLabel(long val, Object val2) {
		Linker linker = Linker.cells.get(10);
		if (linker == null) {
			try {
				linker = Linker.store(10, Linker.link(lookupHandle(), MethodHandles.lookup(), "BpFvmjaq", longObjectToVoid(), "\ueda8\u3df6\ued62\u3da3\ued3e\u3db4\ued62\u3db7\u3ef2\u491b\u3eee\u4915\u3eb2\u4917\u3eee\u490d\u15f4\u6e0c\u15eb\u6e56\u15d0\u6e0a\u15e5\u6e16\uecf6\u4488\uecf7\u44b2\uecf5\u44bf\uecd2\u44b9\u3e4b\ue12f\u3e31\ue12c\u3e4f\ue133\u3e4f\ue13c\u7cb8\u6087\u7cbe\u60be\u7cba\u60b6\u7cb8\u60b2\u632d\u9200\u631f\u9223\u6309\u9217\u6325\u920d\u7e54\uf7f2\u7e5a\uf7c2\u7e44\uf7fc\u7e19\uf7db\ua22b\u9ad7\ua206\u9acb\ua206\u9a92\ua20b\u9adc\u3399\u5ff6\u33d8\u5fc2\u3383\u5fe3\u339e\u5fff\uc930\u075a\uc97e\u0737"), null);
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

	/**
	 * Cell 11 receives the handle and the MonotonicCounter created by getCounter, typed as Object
	 * to match longObjectToVoid.
	 */
	private void nativeFillCounter(long val, Object val2) {
		Linker linker = Linker.cells.get(11);
		if (linker == null) {
			try {
				linker = Linker.store(11, Linker.link(lookupHandle(), MethodHandles.lookup(), "MtUMlMyP", longObjectToVoid(), "\u020d\u7892\u02c7\u78c7\u029b\u78d0\u02c7\u78d3\u4e84\u1023\u4e98\u102d\u4ec4\u102f\u4e98\u1035\u4e38\u5e58\u4e27\u5e02\u4e1c\u5e5e\u4e29\u5e42\ub1a7\u28bd\ub1a6\u2887\ub1a4\u288a\ub183\u288c\uf95e\u1340\uf92f\u1343\uf95a\u1344\uf97c\u135f\u2cb1\u2d8f\u2cb0\u2d84\u2cb6\u2da7\u2cad\u2d84\ud4bb\u6c0b\ud4a4\u6c47\ud49d\u6c23\ud4a5\u6c1a\u6126\uf4a5\u617b\uf4a6\u6167\uf4a8\u617b\uf4a6\u5acc\u7b56\u5a91\u7b4c\u5a93\u7b41\u5a8c\u7b1a\u9127\uaf29\u9104\uaf29\u911e\uaf29\u9104\uaf2f\u13a6\u528e\u13aa\u52b8\u13ab\u52b9\u13a0\u52bf\u1ec6\u30eb\u1eab"), null);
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

	/**
	 * Cell-12 predicate on the alias for the byte-array transform; the caller decides to throw
	 * when it returns true.
	 */
	private boolean isBlankAlias(Object val) {
		Linker linker = Linker.cells.get(12);
		if (linker == null) {
			try {
				linker = Linker.store(12, Linker.link(lookupHandle(), MethodHandles.lookup(), "qrVyLXcX", objectToBoolean(), "\u8531\u11a7\u85e6\u11f6\u85ee\u11aa\u85e8\u11f4\ueb1b\u04af\ueb12\u04a9\ueb54\u04af\ueb15\u04a1\u70ca\ua67f\u70c9\ua663\u7089\ua67c\u70c6\ua67e\u499a\u4536\u49ae\u456c\u498f\u4571\u4993\u457f\u7f3f\u7a69\u7f03\u7a71\u7f19\u7a1a\u7f03\u7a6e\u8550\u3f49\u8573\u3f4b\u8579\u3f0d\u855e\u3f4f\u385b\u3e31\u385b\u3e68\u3856\u3e26\u3854\u3e20\ub52d\ud5ba\ub576\ud59b\ub56b\ud587\ub565\ud5d2\u3787\u102a"), null);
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

	/**
	 * Cell 13 is a separate predicate cell for the file transform's alias check. It is linked on
	 * its own, so a failed link in one cell does not affect the other.
	 */
	private boolean isBlankAliasFile(Object val) {
		Linker linker = Linker.cells.get(13);
		if (linker == null) {
			try {
				linker = Linker.store(13, Linker.link(lookupHandle(), MethodHandles.lookup(), "ysdxcdHP", objectToBoolean(), "\u2e12\u17ad\u2ec5\u17fc\u2ecd\u17a0\u2ecb\u17fe\uab7f\u8521\uab76\u8527\uab30\u8521\uab71\u852f\u2724\u2a39\u2727\u2a25\u2767\u2a3a\u2728\u2a38\u46e0\u970c\u46d4\u9756\u46f5\u974b\u46e9\u9745\u2684\u3ae2\u26b8\u3afa\u26a2\u3a91\u26b8\u3ae5\u49f9\u160b\u49da\u1609\u49d0\u164f\u49f7\u160d\ue493\u0cff\ue493\u0ca6\ue49e\u0ce8\ue49c\u0cee\u4f65\u9c50\u4f3e\u9c71\u4f23\u9c6d\u4f2d\u9c38\u2680\u576f"), null);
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

	/**
	 * Cell 14 takes the temporary File as Object and yields a boolean, which transform's finally
	 * block does not use.
	 */
	private boolean deleteFile(Object val) {
		Linker linker = Linker.cells.get(14);
		if (linker == null) {
			try {
				linker = Linker.store(14, Linker.link(lookupHandle(), MethodHandles.lookup(), "wvXNiZLt", objectToBoolean(), "\u0677\u18f3\u06ab\u189e\u06b7\u189e\u06ef\u1896\u0485\u0e3f\u04ac\u0e78\u0486\u0e74\u04ec\u0e75\ue895\u9c0a\ue895\u9c12\ue895\u9c4e\ue8d9\u9c3c"), null);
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

	/**
	 * Cell 15, three Objects to void: the CryptoStream, a new SigningEngine and the alias, in the
	 * order applyCipher passes them.
	 */
	private static void initCipher(Object val, Object val2, Object val3) {
		Linker linker = Linker.cells.get(15);
		if (linker == null) {
			try {
				linker = Linker.store(15, Linker.link(lookupHandle(), MethodHandles.lookup(), "HZUaaHiz", threeObjectsToVoid(), "\uc420\uba9d\uc4e4\ubaf6\uc4b8\ubae1\uc4e4\ubae2\u51dc\ua89a\u51c0\ua894\u519c\ua896\u51c0\ua88c\uec6e\uf28d\uec71\uf2d7\uec5d\uf28b\uec67\uf289\u52d4\u9e00\u52f3\u9e1b\u52d2\u9e0a\u52c1\u9e02\u6e8c\u486c\u6ef9\u4873\u6ee8\u4879\u6ef8\u486f\uf709\u157b\uf753\u1542\uf70e\u1555\uf753\u1556\u26ed\u2cbc\u26f1\u2cb2\u26ac\u2cb0\u26f1\u2caa\u3f8d\u1f9e\u3f92\u1fc5\u3fae\u1f83\u3f9a\u1f84\ueae8\ub48b\ueae6\ub4a0\ueaef\ub482\ueae8\ub48b\u6636\ub952\u661f\ub903\u6632\ub91f\u6632\ub946\u6358\ucf0c\u635a\ucf0a\u631b\ucf3e\u6340\ucf1f\u667d\u38a5\u6673\u38f0\u663d\u389d"), null);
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

	/**
	 * Three Object parameters, no result; used by initCipher and initFileCipher.
	 */
	private static MethodType threeObjectsToVoid() {
		Class<?>[] parameters = new Class<?>[3];
		parameters[0] = Object.class;
		parameters[1] = Object.class;
		parameters[2] = Object.class;
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Cell 16 returns the signature as Object, cast to byte[] after the exact call; applyCipher
	 * stores the result in the signature field.
	 */
	private static byte[] takeSignature(Object val) {
		Object value;
		Linker linker = Linker.cells.get(16);
		if (linker == null) {
			try {
				linker = Linker.store(16, Linker.link(lookupHandle(), MethodHandles.lookup(), "ipZQcext", objectToObject(), "\u75db\u9b41\u751f\u9b2a\u7543\u9b3d\u751f\u9b3e\uae14\u8e07\uae08\u8e09\uae54\u8e0b\uae08\u8e11\u30bf\u1c75\u30a0\u1c2f\u308c\u1c73\u30b6\u1c71\u3f5a\u5a1e\u3f7d\u5a05\u3f5c\u5a14\u3f4f\u5a1c\ud31c\u39d2\ud37f\u39c1\ud34e\u39d4\ud37d\u399d\u2113\u475c\u2178"), null);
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

	/**
	 * One Object in, one Object out. Shared by takeSignature, toBytes, takeFileSignature and
	 * toDigestBytes, each of which casts afterwards.
	 */
	private static MethodType objectToObject() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = Object.class;
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Cell 17 reads the in-memory cipher output; applyCipher calls it after takeSignature and
	 * before the buffer is handled.
	 */
	private static byte[] toBytes(Object val) {
		Object value;
		Linker linker = Linker.cells.get(17);
		if (linker == null) {
			try {
				linker = Linker.store(17, Linker.link(lookupHandle(), MethodHandles.lookup(), "nKghHBpb", objectToObject(), "\u7944\uafdd\u7998\uafa1\u7984\uafa1\u79dc\uafa9\u0787\u471e\u07aa\u4749\u079c\u4755\u07a9\u4742\u2e8f\uf1d1\u2e84\uf1ff\u2e88\uf1c4\u2e8d\uf1c5\u51db\u6ada\u51db\u6afb\u51ca\u6ae8\u51c2\u6a82\u606b\u0782\u605d\u0794\u606b\u0788\u605e\u079f\ua7ac\ud27d\ua7a7\ud234\ua7f7\ud247\ua79c"), null);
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

	/**
	 * Cell 18 is used on applyCipher's failure path for the output buffer; whatever it throws is
	 * caught there and attached as suppressed.
	 */
	private static void closeCipherOutputAfterFailure(Object val) {
		Linker linker = Linker.cells.get(18);
		if (linker == null) {
			try {
				linker = Linker.store(18, Linker.link(lookupHandle(), MethodHandles.lookup(), "yudpsQIZ", objectToVoid(), "\ud47d\u6b78\ud4a1\u6b04\ud4bd\u6b04\ud4e5\u6b0c\u9604\u299b\u9629\u29cc\u961f\u29d0\u962a\u29c7\ud7af\uff1e\ud7a4\uff30\ud7a8\uff0b\ud7ad\uff0a\uc184\u9216\uc184\u9237\uc195\u9224\uc19d\u9240\ue2c5\u5a5e\ue2c9\u5a41\ue2c3\u5a1a\ue28f\u5a64"), null);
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

	/**
	 * Cell 19 receives the primary failure first and the close failure second; the argument order
	 * decides which throwable carries the other.
	 */
	private static void addSuppressedCipherOutput(Object val, Object val2) {
		Linker linker = Linker.cells.get(19);
		if (linker == null) {
			try {
				linker = Linker.store(19, Linker.link(lookupHandle(), MethodHandles.lookup(), "AOVloeNq", twoObjectsToVoid(), "\ufa34\u21fe\ufae8\u218c\ufaf4\u218c\ufaac\u2181\u817f\u93bc\u8179\u93fc\u814a\u93ba\u816c\u93bd\u61d8\u6081\u61cd\u608c\u61ca\u60ed\u61ce\u6084\uaa46\u5acd\uaa57\u5aee\uaa52\u5aec\uaa47\u5aed\u9d6a\u010f\u9d7d\u0142\u9d55\u0100\u9d78\u011c\u160a\uf391\u1607\uf3df\u1605\uf3d9\u1644\uf3ea\u5937\u0d30\u5930\u0d35\u593e\u0d20\u5933\u0d27\u6fcc\u0c75\u6fa1"), null);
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

	/**
	 * Two Objects, no result. This is the type for the addSuppressed helpers and for the two
	 * digest calls.
	 */
	private static MethodType twoObjectsToVoid() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = Object.class;
		parameters[1] = Object.class;
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Cell 20: output-buffer cleanup that applyCipher uses when its catch runs with no recorded
	 * body failure.
	 */
	private static void closeCipherOutput(Object val) {
		Linker linker = Linker.cells.get(20);
		if (linker == null) {
			try {
				linker = Linker.store(20, Linker.link(lookupHandle(), MethodHandles.lookup(), "bPcVPyLc", objectToVoid(), "\u51c5\u7302\u5119\u737e\u5105\u737e\u515d\u7376\ue742\uad1b\ue76f\uad4c\ue759\uad50\ue76c\uad47\uf95d\u954c\uf956\u9562\uf95a\u9559\uf95f\u9558\u3784\u48f3\u3784\u48d2\u3795\u48c1\u379d\u48a5\u50de\u79f3\u50d2\u79ec\u50d8\u79b7\u5094\u79c9"), null);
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

	/**
	 * Cell 21 is called on the success path after cipherBytes is captured; a throwable here counts
	 * as a failure of the middle block.
	 */
	private static void closeCipherOutputNormally(Object val) {
		Linker linker = Linker.cells.get(21);
		if (linker == null) {
			try {
				linker = Linker.store(21, Linker.link(lookupHandle(), MethodHandles.lookup(), "BdUYhdoE", objectToVoid(), "\ue314\u22ee\ue3c8\u2292\ue3d4\u2292\ue38c\u229a\u037c\u5d5f\u0351\u5d08\u0367\u5d14\u0352\u5d03\u1b9c\u3600\u1b97\u362e\u1b9b\u3615\u1b9e\u3614\u764b\u7b2c\u764b\u7b0d\u765a\u7b1e\u7652\u7b7a\u17ee\u9315\u17e2\u930a\u17e8\u9351\u17a4\u932f"), null);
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

	/**
	 * Cell 22 handles the input stream when applyCipher's middle block has failed; its own
	 * throwable goes to addSuppressedCipherInput.
	 */
	private static void closeCipherInputAfterFailure(Object val) {
		Linker linker = Linker.cells.get(22);
		if (linker == null) {
			try {
				linker = Linker.store(22, Linker.link(lookupHandle(), MethodHandles.lookup(), "EBjRkJpv", objectToVoid(), "\u0e3b\u27c1\u0ee7\u27bc\u0efb\u27bc\u0ea3\u27b4\ua8f8\u200a\ua8d5\u205d\ua8e3\u2041\ua8d6\u2056\ueb35\ue487\ueb3e\ue4af\ueb29\ue496\ueb32\ue492\u5ca4\u1527\u5c85\u1536\u5c96\u153e\u5cf2\u1530\ua4f4\u4ace\ua4eb\u4ac4\ua4b0\u4a88\ua4ce"), null);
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

	/**
	 * Cell 23 attaches a close failure to inputFailure, so the body's throwable still propagates
	 * from applyCipher.
	 */
	private static void addSuppressedCipherInput(Object val, Object val2) {
		Linker linker = Linker.cells.get(23);
		if (linker == null) {
			try {
				linker = Linker.store(23, Linker.link(lookupHandle(), MethodHandles.lookup(), "WzuCRPZd", twoObjectsToVoid(), "\u7ba7\ud63e\u7b7b\ud64c\u7b67\ud64c\u7b3f\ud641\ufda1\uabb1\ufda7\uabf1\ufd94\uabb7\ufdb2\uabb0\u0bc0\u8904\u0bd5\u8909\u0bd2\u8968\u0bd6\u8901\u2119\u680d\u2108\u682e\u210d\u682c\u2118\u682d\u7d22\ue815\u7d35\ue858\u7d1d\ue81a\u7d30\ue806\uad26\u6e14\uad2b\u6e5a\uad29\u6e5c\uad68\u6e6f\udfde\ud9bc\udfd9\ud9b9\udfd7\ud9ac\udfda\ud9ab\ub786\u287d\ub7eb"), null);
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

	/**
	 * Cell 24 is the input-stream counterpart of closeCipherOutput, for the branch with no
	 * recorded failure.
	 */
	private static void closeCipherInput(Object val) {
		Linker linker = Linker.cells.get(24);
		if (linker == null) {
			try {
				linker = Linker.store(24, Linker.link(lookupHandle(), MethodHandles.lookup(), "YTrTQfZY", objectToVoid(), "\ud285\ua783\ud259\ua7fe\ud245\ua7fe\ud21d\ua7f6\u0175\u71ed\u0158\u71ba\u016e\u71a6\u015b\u71b1\u06e0\u43fe\u06eb\u43d6\u06fc\u43ef\u06e7\u43eb\ue6fa\ubd3c\ue6db\ubd2d\ue6c8\ubd25\ue6ac\ubd2b\u9047\ud878\u9058\ud872\u9003\ud83e\u907d"), null);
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

	/**
	 * Cell 25 runs last on applyCipher's success path, after the output buffer has been handled.
	 * Any throwable here propagates directly.
	 */
	private static void closeCipherInputNormally(Object val) {
		Linker linker = Linker.cells.get(25);
		if (linker == null) {
			try {
				linker = Linker.store(25, Linker.link(lookupHandle(), MethodHandles.lookup(), "yKKSbAjV", objectToVoid(), "\u11dd\u77d5\u1101\u77a8\u111d\u77a8\u1145\u77a0\u2dd4\u2abb\u2df9\u2aec\u2dcf\u2af0\u2dfa\u2ae7\u3dd2\ue920\u3dd9\ue908\u3dce\ue931\u3dd5\ue935\u6b38\uc035\u6b19\uc024\u6b0a\uc02c\u6b6e\uc022\uc561\uf17e\uc57e\uf174\uc525\uf138\uc55b"), null);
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

	/**
	 * Cell 26 produces the directory argument for the temporary File. It receives the File
	 * returned by absoluteOf, not the raw input.
	 */
	private static File parentOf(Object val) {
		Linker linker = Linker.cells.get(26);
		if (linker == null) {
			try {
				linker = Linker.store(26, Linker.link(lookupHandle(), MethodHandles.lookup(), "FxBTeoVU", objectToFile(), "\u621c\u5c6c\u62c0\u5c01\u62dc\u5c01\u6284\u5c09\u904e\ub717\u9067\ub750\u904d\ub75c\u902c\ub75e\u1438\ue91a\u140d\ue90f\u142f\ue90b\u1433\ue91a\u60b5\u1a4b\u609f\u1a47\u60db\u1a0b\u60bf\u1a48\u75da\ueb45\u75da\ueb1c\u75d2\ueb5c\u7594\ueb75\uf3a7\uf4b3\uf3ab\uf4e4"), null);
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

	/**
	 * One Object in, a File out; used by parentOf and absoluteOf.
	 */
	private static MethodType objectToFile() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = Object.class;
		return MethodType.methodType(File.class, parameters);
	}

	/**
	 * Cell 27 is applied to the transform's input before parentOf, so the temporary file's
	 * directory is derived from its result.
	 */
	private static File absoluteOf(Object val) {
		Linker linker = Linker.cells.get(27);
		if (linker == null) {
			try {
				linker = Linker.store(27, Linker.link(lookupHandle(), MethodHandles.lookup(), "CKzzpKDk", objectToFile(), "\u7d95\u3ceb\u7d49\u3c86\u7d55\u3c86\u7d0d\u3c8e\u9d23\u6150\u9d0a\u6117\u9d20\u611b\u9d43\u6119\u49fc\u215f\u49d8\u2149\u49ea\u2144\u49f5\u215e\u303c\u32e2\u300e\u32ee\u3024\u32e2\u3060\u32ae\uae1a\ue29c\uae37\ue280\uae37\ue2d9\uae3f\ue299\ue8b3\ua8ef\ue8f5\ua8c5\ue8f9\ua892"), null);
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

	/**
	 * Cell 28 turns the builder holding the name and suffix into the temporary file's name string.
	 */
	private static String builderToString(Object val) {
		Linker linker = Linker.cells.get(28);
		if (linker == null) {
			try {
				linker = Linker.store(28, Linker.link(lookupHandle(), MethodHandles.lookup(), "JeWmKboB", objectToString(), "\u72be\ud2e1\u7262\ud297\u727e\ud297\u7226\ud29a\ub94c\u99ec\ub94a\u99ac\ub97e\u99f6\ub95f\u99eb\ub46a\u34ae\ub446\u34bc\ub46d\u34a5\ub460\u34ac\u05ad\u00ca\u05ab\u00ad\u058c\u00b6\u05ad\u00ab\ua59c\ud5b0\ua5da\ud5fe\ua5be\ud5bd\ua593\ud5a1\u8127\ud658\u812a\ud616\u8128\ud610\u8169\ud624\u9600\u45ea\u961d\u45f6\u9613\u45a3"), null);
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

	/**
	 * One Object in, a String out; shared by builderToString and nameOf.
	 */
	private static MethodType objectToString() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = Object.class;
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Cell 29 appends the fixed suffix as the second step. It returns the builder, which lets
	 * copyEncrypted nest the calls.
	 */
	private static StringBuilder appendSuffix(Object val, Object val2) {
		Linker linker = Linker.cells.get(29);
		if (linker == null) {
			try {
				linker = Linker.store(29, Linker.link(lookupHandle(), MethodHandles.lookup(), "JpuQbXpk", twoObjectsToBuilder(), "\u9489\ufe6b\u9455\ufe1d\u9449\ufe1d\u9411\ufe10\u055e\uc20f\u0558\uc24f\u056c\uc215\u054d\uc208\u4068\u6fdd\u4044\u6fcf\u406f\u6fd6\u4062\u6fdf\u4075\u9d62\u4066\u9d14\u4077\u9d01\u4069\u9d00\u2d33\u4e15\u2d71\u4e38\u2d6d\u4e38\u2d34\u4e35\u887a\ucc93\u887c\uccd2\u8848\ucc89\u8869\ucc94\ud5bb\u7ba7\ud5ee\u7be9\ud599\u7baa\ud5b4\u7bb6\u042a\u38f3\u0427\u38bd\u0425\u38bb\u0464\u388f\u276e\ucd04\u2773\ucd18\u277d\ucd34\u276f\ucd1f\u1745\u4264\u174c\u4272\u1712"), null);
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

	/**
	 * Two Objects in, a StringBuilder out; used by appendSuffix and appendName.
	 */
	private static MethodType twoObjectsToBuilder() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = Object.class;
		parameters[1] = Object.class;
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Cell 30 appends the input's name to a new, empty builder. As the inner call, it runs before
	 * appendSuffix.
	 */
	private static StringBuilder appendName(Object val, Object val2) {
		Linker linker = Linker.cells.get(30);
		if (linker == null) {
			try {
				linker = Linker.store(30, Linker.link(lookupHandle(), MethodHandles.lookup(), "XuNZzRUS", twoObjectsToBuilder(), "\uc294\u5cec\uc248\u5c9a\uc254\u5c9a\uc20c\u5c97\u794b\uabfd\u794d\uabbd\u7979\uabe7\u7958\uabfa\u3f33\ud93a\u3f1f\ud928\u3f34\ud931\u3f39\ud938\u00ca\uce9a\u00d9\uceec\u00c8\ucef9\u00d6\ucef8\u3de1\ua450\u3da3\ua47d\u3dbf\ua47d\u3de6\ua470\u989d\ufa10\u989b\ufa51\u98af\ufa0a\u988e\ufa17\uc15f\u7354\uc10a\u731a\uc17d\u7359\uc150\u7345\u580f\u24ba\u5802\u24f4\u5800\u24f2\u5841\u24c6\u6074\ud269\u6069\ud275\u6067\ud259\u6075\ud272\u1abf\u2537\u1ab6\u2521\u1ae8"), null);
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

	/**
	 * Cell 31 supplies the name string that appendName writes first, so the suffix always follows
	 * it.
	 */
	private static String nameOf(Object val) {
		Linker linker = Linker.cells.get(31);
		if (linker == null) {
			try {
				linker = Linker.store(31, Linker.link(lookupHandle(), MethodHandles.lookup(), "uFIbgzqA", objectToString(), "\u4235\uaa46\u42e9\uaa2b\u42f5\uaa2b\u42ad\uaa23\u6d1f\u3c35\u6d36\u3c72\u6d1c\u3c7e\u6d77\u3c7c\ue303\ucb2e\ue328\ucb3b\ue30b\ucb3f\ue34e\ucb73\u63ba\u86b2\u6397\u86ae\u6397\u86f7\u639a\u86b9\u5e93\uf6a7\u5ed2\uf693\u5e89\uf6b2\u5e94\uf6ae\u9699\u6aac"), null);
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

	/**
	 * Cell 32 is the file-path twin of initCipher, with the same argument order: stream, engine,
	 * alias.
	 */
	private static void initFileCipher(Object val, Object val2, Object val3) {
		Linker linker = Linker.cells.get(32);
		if (linker == null) {
			try {
				linker = Linker.store(32, Linker.link(lookupHandle(), MethodHandles.lookup(), "jTvVgAiN", threeObjectsToVoid(), "\u33d3\u7b57\u3317\u7b3c\u334b\u7b2b\u3317\u7b28\u67ac\u0ba9\u67b0\u0ba7\u67ec\u0ba5\u67b0\u0bbf\u5b39\uc19f\u5b26\uc1c5\u5b0a\uc199\u5b30\uc19b\u7be2\uc86f\u7bc5\uc874\u7be4\uc865\u7bf7\uc86d\uabef\u1993\uab9a\u198c\uab8b\u1986\uab9b\u1990\u7f54\ud71b\u7f0e\ud722\u7f53\ud735\u7f0e\ud736\ua8bc\u241b\ua8a0\u2415\ua8fd\u2417\ua8a0\u240d\uc280\u2f74\uc29f\u2f2f\uc2a3\u2f69\uc297\u2f6e\uec1e\u4c09\uec10\u4c22\uec19\u4c00\uec1e\u4c09\u7950\u6a9d\u7979\u6acc\u7954\u6ad0\u7954\u6a89\u4bd4\ucc3d\u4bd6\ucc3b\u4b97\ucc0f\u4bcc\ucc2e\ud5f4\uc3d7\ud5fa\uc382\ud5b4\uc3ef"), null);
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

	/**
	 * Cell 33 returns the file-path signature as Object; copyEncrypted stores the cast array in
	 * the signature field.
	 */
	private static byte[] takeFileSignature(Object val) {
		Object value;
		Linker linker = Linker.cells.get(33);
		if (linker == null) {
			try {
				linker = Linker.store(33, Linker.link(lookupHandle(), MethodHandles.lookup(), "FHPMvEgG", objectToObject(), "\ub9a7\u85fb\ub963\u8590\ub93f\u8587\ub963\u8584\ubdf3\u39c6\ubdef\u39c8\ubdb3\u39ca\ubdef\u39d0\u2a1d\u8260\u2a02\u823a\u2a2e\u8266\u2a14\u8264\ub6e3\ub7da\ub6c4\ub7c1\ub6e5\ub7d0\ub6f6\ub7d8\u3b9e\ud0cb\u3bfd\ud0d8\u3bcc\ud0cd\u3bff\ud084\ud4e7\u3b5c\ud48c"), null);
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

	/**
	 * Cell 34 handles the FileInputStream when copyEncrypted's body has failed; it runs before the
	 * sink is dealt with.
	 */
	private static void closeFileSourceAfterFailure(Object val) {
		Linker linker = Linker.cells.get(34);
		if (linker == null) {
			try {
				linker = Linker.store(34, Linker.link(lookupHandle(), MethodHandles.lookup(), "YYXYBpAi", objectToVoid(), "\u8eec\u5756\u8e30\u5720\u8e2c\u5720\u8e74\u5728\u5fe5\u788c\u5fcc\u78cb\u5fe6\u78c7\u5fc3\u78cc\u0541\u0615\u0545\u0633\u0545\u0612\u0554\u0601\ueae9\u0808\ueae7\u0861\ueaeb\u087e\ueae1\u0825\u254d\ubb7b"), null);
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

	/**
	 * Cell 35 attaches the input's close failure to sourceFailure, so the body's throwable is the
	 * one that propagates.
	 */
	private static void addSuppressedFileSource(Object val, Object val2) {
		Linker linker = Linker.cells.get(35);
		if (linker == null) {
			try {
				linker = Linker.store(35, Linker.link(lookupHandle(), MethodHandles.lookup(), "hSnonwhx", twoObjectsToVoid(), "\u0e27\u69c4\u0efb\u69b6\u0ee7\u69b6\u0ebf\u69bb\ub74b\ua9ef\ub74d\ua9af\ub77e\ua9e9\ub758\ua9ee\u1995\ub099\u1980\ub094\u1987\ub0f5\u1983\ub09c\u9952\u7694\u9943\u76b7\u9946\u76b5\u9953\u76b4\u057c\u685c\u056b\u6811\u0543\u6853\u056e\u684f\u7db1\uf949\u7dbc\uf907\u7dbe\uf901\u7dff\uf932\uf721\u58d0\uf726\u58d5\uf728\u58c0\uf725\u58c7\u18b9\ucae9\u18d4"), null);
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

	/**
	 * Cell 36: input-stream cleanup in copyEncrypted for the catch branch with no recorded
	 * failure.
	 */
	private static void closeFileSource(Object val) {
		Linker linker = Linker.cells.get(36);
		if (linker == null) {
			try {
				linker = Linker.store(36, Linker.link(lookupHandle(), MethodHandles.lookup(), "clKjDCer", objectToVoid(), "\ubaf8\u9b43\uba24\u9b35\uba38\u9b35\uba60\u9b3d\u8dc3\ucb92\u8dea\ucbd5\u8dc0\ucbd9\u8de5\ucbd2\uf6fa\u5aa7\uf6fe\u5a81\uf6fe\u5aa0\uf6ef\u5ab3\u1bad\u85f5\u1ba3\u859c\u1baf\u8583\u1ba5\u85d8\u8ef5\u6add"), null);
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

	/**
	 * Cell 37 runs on copyEncrypted's success path. A throwable from it is recorded as sinkFailure
	 * before the sink is handled.
	 */
	private static void closeFileSourceNormally(Object val) {
		Linker linker = Linker.cells.get(37);
		if (linker == null) {
			try {
				linker = Linker.store(37, Linker.link(lookupHandle(), MethodHandles.lookup(), "lGuiExbS", objectToVoid(), "\ue1e8\u4d6f\ue134\u4d19\ue128\u4d19\ue170\u4d11\uedd4\u7859\uedfd\u781e\uedd7\u7812\uedf2\u7819\ud8a7\uf2a8\ud8a3\uf28e\ud8a3\uf2af\ud8b2\uf2bc\u6ece\u2173\u6ec0\u211a\u6ecc\u2105\u6ec6\u215e\uedb0\u3530"), null);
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

	/**
	 * Cell 38 handles the temporary file's output stream after a failure anywhere in
	 * copyEncrypted's middle block.
	 */
	private static void closeFileSinkAfterFailure(Object val) {
		Linker linker = Linker.cells.get(38);
		if (linker == null) {
			try {
				linker = Linker.store(38, Linker.link(lookupHandle(), MethodHandles.lookup(), "GmxHohfi", objectToVoid(), "\u463d\u7dda\u46e1\u7da3\u46fd\u7da3\u46a5\u7dab\uc183\ue722\uc1aa\ue765\uc180\ue769\uc1a3\ue779\u01a2\u9bc5\u01a3\u9bc1\u0185\u9bc1\u01a4\u9bd0\udd70\u6774\udd14\u677a\udd7d\u6776\udd62\u677c\u027c\uf314\u0202"), null);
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

	/**
	 * Cell 39 attaches the sink's close failure to sinkFailure.
	 */
	private static void addSuppressedFileSink(Object val, Object val2) {
		Linker linker = Linker.cells.get(39);
		if (linker == null) {
			try {
				linker = Linker.store(39, Linker.link(lookupHandle(), MethodHandles.lookup(), "vXhdjZzY", twoObjectsToVoid(), "\u1032\u2ee6\u10ee\u2e94\u10f2\u2e94\u10aa\u2e99\u176d\u9105\u176b\u9145\u1758\u9103\u177e\u9104\ub892\u94fb\ub887\u94f6\ub880\u9497\ub884\u94fe\u9c36\u3587\u9c27\u35a4\u9c22\u35a6\u9c37\u35a7\udd5c\u9900\udd4b\u994d\udd63\u990f\udd4e\u9913\u3d48\uf626\u3d45\uf668\u3d47\uf66e\u3d06\uf65d\u5fd6\uc814\u5fd1\uc811\u5fdf\uc804\u5fd2\uc803\ua490\u1d93\ua4fd"), null);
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

	/**
	 * Cell 40: sink cleanup for the branch of copyEncrypted's outer catch with no recorded
	 * failure.
	 */
	private static void closeFileSink(Object val) {
		Linker linker = Linker.cells.get(40);
		if (linker == null) {
			try {
				linker = Linker.store(40, Linker.link(lookupHandle(), MethodHandles.lookup(), "PTGkwmsb", objectToVoid(), "\ua134\u5ebc\ua1e8\u5ec5\ua1f4\u5ec5\ua1ac\u5ecd\u8b44\u5d6e\u8b6d\u5d29\u8b47\u5d25\u8b64\u5d35\u6981\u0686\u6980\u0682\u69a6\u0682\u6987\u0693\u8efe\u36c6\u8e9a\u36c8\u8ef3\u36c4\u8eec\u36ce\uf808\u3ea6\uf876"), null);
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

	/**
	 * Cell 41 runs last on copyEncrypted's success path, before the temporary file is returned.
	 */
	private static void closeFileSinkNormally(Object val) {
		Linker linker = Linker.cells.get(41);
		if (linker == null) {
			try {
				linker = Linker.store(41, Linker.link(lookupHandle(), MethodHandles.lookup(), "EAmrlpBO", objectToVoid(), "\u3dfa\ub3e7\u3d26\ub39e\u3d3a\ub39e\u3d62\ub396\u8f0b\ub2cd\u8f22\ub28a\u8f08\ub286\u8f2b\ub296\u87c1\ud7c2\u87c0\ud7c6\u87e6\ud7c6\u87c7\ud7d7\u9967\uf8f4\u9903\uf8fa\u996a\uf8f6\u9975\uf8fc\ud7c9\u62e7\ud7b7"), null);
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

	/**
	 * Cell 42 receives the StreamEncryptor first and the fresh Digest second; hashBytes reads its
	 * output buffer only after this call returns.
	 */
	private static void digestStreams(Object val, Object val2) {
		Linker linker = Linker.cells.get(42);
		if (linker == null) {
			try {
				linker = Linker.store(42, Linker.link(lookupHandle(), MethodHandles.lookup(), "fdUjPlHj", twoObjectsToVoid(), "\u48e2\u094e\u4826\u091a\u487a\u090d\u4826\u090e\u0b9e\uc2f5\u0b82\uc2fb\u0bde\uc2f9\u0b82\uc2e3\uf036\u952b\uf029\u9571\uf015\u952b\uf034\u953a\u0e76\u8341\u0e52\u8342\u0e74\u835e\u0e6e\u835c\u8953\ua43c\u8955\ua454\u8942\ua43d\u8944\ua421\uccfa\u945d\uccf7\u9405\ucccf\u945f\uccf6\u9402\u24cb\u62f0\u24c8\u62ec\u24c6\u62f0\u24c8\u62ad\u66dc\u06ca\u66c6\u06c8\u66cb\u06d7\u6690\u06fc\u3f24\u388f\u3f28\u389b\u3f39\u38d3\u3f64\u38be"), null);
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

	/**
	 * Cell 43 reads the in-memory digest output; after the cast it becomes hashBytes' return
	 * value.
	 */
	private static byte[] toDigestBytes(Object val) {
		Object value;
		Linker linker = Linker.cells.get(43);
		if (linker == null) {
			try {
				linker = Linker.store(43, Linker.link(lookupHandle(), MethodHandles.lookup(), "qoLSydKy", objectToObject(), "\uf9c7\ua8e3\uf91b\ua89f\uf907\ua89f\uf95f\ua897\u92d5\u9fdf\u92f8\u9f88\u92ce\u9f94\u92fb\u9f83\u03b6\u8a3c\u03bd\u8a12\u03b1\u8a29\u03b4\u8a28\u0f44\u9558\u0f44\u9579\u0f55\u956a\u0f5d\u9500\ufbd3\ubac6\ufbe5\ubad0\ufbd3\ubacc\ufbe6\ubadb\ufd72\udb3d\ufd79\udb74\ufd29\udb07\ufd42"), null);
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

	/**
	 * Cell 44 handles hashBytes' output buffer after a body failure; its throwable goes to
	 * addSuppressedDigestOutput.
	 */
	private static void closeDigestOutputAfterFailure(Object val) {
		Linker linker = Linker.cells.get(44);
		if (linker == null) {
			try {
				linker = Linker.store(44, Linker.link(lookupHandle(), MethodHandles.lookup(), "ubMloRjs", objectToVoid(), "\u60c4\u9a57\u6018\u9a2b\u6004\u9a2b\u605c\u9a23\ue316\ub80a\ue33b\ub85d\ue30d\ub841\ue338\ub856\u9c73\u9cda\u9c78\u9cf4\u9c74\u9ccf\u9c71\u9cce\uc95c\u29da\uc95c\u29fb\uc94d\u29e8\uc945\u298c\u1c09\ud51b\u1c05\ud504\u1c0f\ud55f\u1c43\ud521"), null);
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

	/**
	 * Cell 45 adds the buffer's close failure to outputFailure in hashBytes.
	 */
	private static void addSuppressedDigestOutput(Object val, Object val2) {
		Linker linker = Linker.cells.get(45);
		if (linker == null) {
			try {
				linker = Linker.store(45, Linker.link(lookupHandle(), MethodHandles.lookup(), "XszYhUxS", twoObjectsToVoid(), "\udedd\ub98a\ude01\ub9f8\ude1d\ub9f8\ude45\ub9f5\u449f\u5ec1\u4499\u5e81\u44aa\u5ec7\u448c\u5ec0\u437f\u9ed6\u436a\u9edb\u436d\u9eba\u4369\u9ed3\u07c3\u5ed5\u07d2\u5ef6\u07d7\u5ef4\u07c2\u5ef5\u2246\u94e2\u2251\u94af\u2279\u94ed\u2254\u94f1\u7cf8\u98dd\u7cf5\u9893\u7cf7\u9895\u7cb6\u98a6\u8b3f\u56bb\u8b38\u56be\u8b36\u56ab\u8b3b\u56ac\u7cc3\u53b8\u7cae"), null);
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

	/**
	 * Cell 46: output-buffer cleanup in hashBytes for the branch with no recorded failure.
	 */
	private static void closeDigestOutput(Object val) {
		Linker linker = Linker.cells.get(46);
		if (linker == null) {
			try {
				linker = Linker.store(46, Linker.link(lookupHandle(), MethodHandles.lookup(), "dPzvMgtc", objectToVoid(), "\u2b56\ue967\u2b8a\ue91b\u2b96\ue91b\u2bce\ue913\u92a2\ua5cc\u928f\ua59b\u92b9\ua587\u928c\ua590\uad82\u05d2\uad89\u05fc\uad85\u05c7\uad80\u05c6\uc4b1\u76e0\uc4b1\u76c1\uc4a0\u76d2\uc4a8\u76b6\uc2f7\u374e\uc2fb\u3751\uc2f1\u370a\uc2bd\u3774"), null);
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

	/**
	 * Cell 47 runs on hashBytes' success path after digestBytes is captured; its throwable becomes
	 * inputFailure.
	 */
	private static void closeDigestOutputNormally(Object val) {
		Linker linker = Linker.cells.get(47);
		if (linker == null) {
			try {
				linker = Linker.store(47, Linker.link(lookupHandle(), MethodHandles.lookup(), "TiuMGRqL", objectToVoid(), "\u2aa5\u8ac0\u2a79\u8abc\u2a65\u8abc\u2a3d\u8ab4\u1d23\uaf02\u1d0e\uaf55\u1d38\uaf49\u1d0d\uaf5e\u9426\uc2b8\u942d\uc296\u9421\uc2ad\u9424\uc2ac\u4e9c\udc2b\u4e9c\udc0a\u4e8d\udc19\u4e85\udc7d\ue7bd\u1249\ue7b1\u1256\ue7bb\u120d\ue7f7\u1273"), null);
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

	/**
	 * Cell 48 handles hashBytes' input stream after any failure in the middle block.
	 */
	private static void closeDigestInputAfterFailure(Object val) {
		Linker linker = Linker.cells.get(48);
		if (linker == null) {
			try {
				linker = Linker.store(48, Linker.link(lookupHandle(), MethodHandles.lookup(), "toaxubgV", objectToVoid(), "\u130b\ub7e1\u13d7\ub79c\u13cb\ub79c\u1393\ub794\u8ee5\u5046\u8ec8\u5011\u8efe\u500d\u8ecb\u501a\u5893\ub846\u5898\ub86e\u588f\ub857\u5894\ub853\u2112\u7a65\u2133\u7a74\u2120\u7a7c\u2144\u7a72\ua610\u38d5\ua60f\u38df\ua654\u3893\ua62a"), null);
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

	/**
	 * Cell 49 attaches the input close failure to inputFailure in hashBytes.
	 */
	private static void addSuppressedDigestInput(Object val, Object val2) {
		Linker linker = Linker.cells.get(49);
		if (linker == null) {
			try {
				linker = Linker.store(49, Linker.link(lookupHandle(), MethodHandles.lookup(), "cXBihirz", twoObjectsToVoid(), "\uc985\uaff3\uc959\uaf81\uc945\uaf81\uc91d\uaf8c\ubb50\u5481\ubb56\u54c1\ubb65\u5487\ubb43\u5480\u72f2\u0952\u72e7\u095f\u72e0\u093e\u72e4\u0957\u8f51\uc2b9\u8f40\uc29a\u8f45\uc298\u8f50\uc299\uc4b3\u9297\uc4a4\u92da\uc48c\u9298\uc4a1\u9284\ua17c\u0602\ua171\u064c\ua173\u064a\ua132\u0679\u9b31\u8230\u9b36\u8235\u9b38\u8220\u9b35\u8227\ubb44\u25fd\ubb29"), null);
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

	/**
	 * Cell 50: input-stream cleanup in hashBytes for the branch with no recorded failure.
	 */
	private static void closeDigestInput(Object val) {
		Linker linker = Linker.cells.get(50);
		if (linker == null) {
			try {
				linker = Linker.store(50, Linker.link(lookupHandle(), MethodHandles.lookup(), "kuIOknOb", objectToVoid(), "\u8dfc\u5ee2\u8d20\u5e9f\u8d3c\u5e9f\u8d64\u5e97\u19a3\u5acf\u198e\u5a98\u19b8\u5a84\u198d\u5a93\u8f5a\u6552\u8f51\u657a\u8f46\u6543\u8f5d\u6547\u9f4f\ud9cd\u9f6e\ud9dc\u9f7d\ud9d4\u9f19\ud9da\ue5ae\u3a83\ue5b1\u3a89\ue5ea\u3ac5\ue594"), null);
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

	/**
	 * Cell 51 is the last call on hashBytes' success path before digestBytes is returned.
	 */
	private static void closeDigestInputNormally(Object val) {
		Linker linker = Linker.cells.get(51);
		if (linker == null) {
			try {
				linker = Linker.store(51, Linker.link(lookupHandle(), MethodHandles.lookup(), "CzImvPJl", objectToVoid(), "\uff1b\uabc3\uffc7\uabbe\uffdb\uabbe\uff83\uabb6\ub060\u813f\ub04d\u8168\ub07b\u8174\ub04e\u8163\uc17b\ub5a2\uc170\ub58a\uc167\ub5b3\uc17c\ub5b7\uc935\u45c9\uc914\u45d8\uc907\u45d0\uc963\u45de\udd1e\uc45d\udd01\uc457\udd5a\uc41b\udd24"), null);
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

	/**
	 * Cell 52 is the file-path counterpart of digestStreams: a StreamEncryptor over the temporary
	 * file and the output file, then a fresh Digest. Nothing is read back afterwards.
	 */
	private static void digestFileStreams(Object val, Object val2) {
		Linker linker = Linker.cells.get(52);
		if (linker == null) {
			try {
				linker = Linker.store(52, Linker.link(lookupHandle(), MethodHandles.lookup(), "oFXAkFnp", twoObjectsToVoid(), "\ubbc3\uf23b\ubb07\uf26f\ubb5b\uf278\ubb07\uf27b\u8a8c\ude7b\u8a90\ude75\u8acc\ude77\u8a90\ude6d\u0170\u32e2\u016f\u32b8\u0153\u32e2\u0172\u32f3\ua491\u353c\ua4b5\u353f\ua493\u3523\ua489\u3521\uac10\ua4ae\uac16\ua4c6\uac01\ua4af\uac07\ua4b3\ud60f\udfd7\ud602\udf8f\ud63a\udfd5\ud603\udf88\ua411\u710a\ua412\u7116\ua41c\u710a\ua412\u7157\uc9c2\u69fe\uc9d8\u69fc\uc9d5\u69e3\uc98e\u69c8\u151f\u2e4a\u1513\u2e5e\u1502\u2e16\u155f\u2e7b"), null);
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

	/**
	 * Cell 53 handles the output file's stream in hashFile after a failure in the digest call.
	 */
	private static void closeHashSinkAfterFailure(Object val) {
		Linker linker = Linker.cells.get(53);
		if (linker == null) {
			try {
				linker = Linker.store(53, Linker.link(lookupHandle(), MethodHandles.lookup(), "xCYzeGcI", objectToVoid(), "\u5be6\ucb3a\u5b3a\ucb43\u5b26\ucb43\u5b7e\ucb4b\u1e85\u579e\u1eac\u57d9\u1e86\u57d5\u1ea5\u57c5\ud7f1\ube75\ud7f0\ube71\ud7d6\ube71\ud7f7\ube60\ubd97\u9a44\ubdf3\u9a4a\ubd9a\u9a46\ubd85\u9a4c\ue27d\u357f\ue203"), null);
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

	/**
	 * Cell 54 attaches the output stream's close failure to sinkFailure in hashFile.
	 */
	private static void addSuppressedHashSink(Object val, Object val2) {
		Linker linker = Linker.cells.get(54);
		if (linker == null) {
			try {
				linker = Linker.store(54, Linker.link(lookupHandle(), MethodHandles.lookup(), "kQJUrYNf", twoObjectsToVoid(), "\u2808\u0b05\u28d4\u0b77\u28c8\u0b77\u2890\u0b7a\udadb\ue36e\udadd\ue32e\udaee\ue368\udac8\ue36f\u90e9\u40c5\u90fc\u40c8\u90fb\u40a9\u90ff\u40c0\uc8fb\ua111\uc8ea\ua132\uc8ef\ua130\uc8fa\ua131\ubcef\u8fed\ubcf8\u8fa0\ubcd0\u8fe2\ubcfd\u8ffe\ud53d\u3b53\ud530\u3b1d\ud532\u3b1b\ud573\u3b28\u1c17\ub7a9\u1c10\ub7ac\u1c1e\ub7b9\u1c13\ub7be\u39b5\u991c\u39d8"), null);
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

	/**
	 * Cell 55: output-stream cleanup in hashFile for the branch with no recorded failure.
	 */
	private static void closeHashSink(Object val) {
		Linker linker = Linker.cells.get(55);
		if (linker == null) {
			try {
				linker = Linker.store(55, Linker.link(lookupHandle(), MethodHandles.lookup(), "wwDnWFNJ", objectToVoid(), "\uf1b2\ud1cd\uf16e\ud1b4\uf172\ud1b4\uf12a\ud1bc\ud447\u315e\ud46e\u3119\ud444\u3115\ud467\u3105\ud3a8\uabd6\ud3a9\uabd2\ud38f\uabd2\ud3ae\uabc3\udab9\ua90f\udadd\ua901\udab4\ua90d\udaab\ua907\uc704\u70fa\uc77a"), null);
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

	/**
	 * Cell 56 runs on hashFile's success path. Its throwable becomes sourceFailure, so the source
	 * is then handled on the failure path.
	 */
	private static void closeHashSinkNormally(Object val) {
		Linker linker = Linker.cells.get(56);
		if (linker == null) {
			try {
				linker = Linker.store(56, Linker.link(lookupHandle(), MethodHandles.lookup(), "pxKuQiYr", objectToVoid(), "\u2c1a\u6cd7\u2cc6\u6cae\u2cda\u6cae\u2c82\u6ca6\u64d6\ue525\u64ff\ue562\u64d5\ue56e\u64f6\ue57e\u2950\ue063\u2951\ue067\u2977\ue067\u2956\ue076\ud94b\u5e5c\ud92f\u5e52\ud946\u5e5e\ud959\u5e54\udd64\u8a52\udd1a"), null);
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

	/**
	 * Cell 57 handles the temporary file's input stream after any failure in hashFile's middle
	 * block.
	 */
	private static void closeHashSourceAfterFailure(Object val) {
		Linker linker = Linker.cells.get(57);
		if (linker == null) {
			try {
				linker = Linker.store(57, Linker.link(lookupHandle(), MethodHandles.lookup(), "dyaGvROY", objectToVoid(), "\uf422\u3afc\uf4fe\u3a8a\uf4e2\u3a8a\uf4ba\u3a82\u8866\u9e7c\u884f\u9e3b\u8865\u9e37\u8840\u9e3c\u6f89\u19ff\u6f8d\u19d9\u6f8d\u19f8\u6f9c\u19eb\uf519\uab4d\uf517\uab24\uf51b\uab3b\uf511\uab60\uc7fb\ue2cc"), null);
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

	/**
	 * Cell 58 attaches the source's close failure to sourceFailure in hashFile.
	 */
	private static void addSuppressedHashSource(Object val, Object val2) {
		Linker linker = Linker.cells.get(58);
		if (linker == null) {
			try {
				linker = Linker.store(58, Linker.link(lookupHandle(), MethodHandles.lookup(), "lSCpdtki", twoObjectsToVoid(), "\ue9d1\u2389\ue90d\u23fb\ue911\u23fb\ue949\u23f6\u8030\u622c\u8036\u626c\u8005\u622a\u8023\u622d\u64fe\u6023\u64eb\u602e\u64ec\u604f\u64e8\u6026\u175a\u9242\u174b\u9261\u174e\u9263\u175b\u9262\uf117\u0d11\uf100\u0d5c\uf128\u0d1e\uf105\u0d02\u42e6\u9417\u42eb\u9459\u42e9\u945f\u42a8\u946c\u15ef\ud102\u15e8\ud107\u15e6\ud112\u15eb\ud115\ucccc\u7052\ucca1"), null);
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

	/**
	 * Cell 59: source cleanup in hashFile for the branch with no recorded failure.
	 */
	private static void closeHashSource(Object val) {
		Linker linker = Linker.cells.get(59);
		if (linker == null) {
			try {
				linker = Linker.store(59, Linker.link(lookupHandle(), MethodHandles.lookup(), "ZKxjTUwj", objectToVoid(), "\ua271\u3d1f\ua2ad\u3d69\ua2b1\u3d69\ua2e9\u3d61\u59d6\u41fa\u59ff\u41bd\u59d5\u41b1\u59f0\u41ba\ue5fd\uc326\ue5f9\uc300\ue5f9\uc321\ue5e8\uc332\u5a2f\ue428\u5a21\ue441\u5a2d\ue45e\u5a27\ue405\uc56c\ud51b"), null);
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

	/**
	 * Cell 60 is the last step on hashFile's success path; transform's finally block then passes
	 * the temporary file to deleteFile.
	 */
	private static void closeHashSourceNormally(Object val) {
		Linker linker = Linker.cells.get(60);
		if (linker == null) {
			try {
				linker = Linker.store(60, Linker.link(lookupHandle(), MethodHandles.lookup(), "sjbddueS", objectToVoid(), "\u4e02\u3211\u4ede\u3267\u4ec2\u3267\u4e9a\u326f\u3f36\u2df4\u3f1f\u2db3\u3f35\u2dbf\u3f10\u2db4\ue195\u6cf2\ue191\u6cd4\ue191\u6cf5\ue180\u6ce6\u3737\u36cc\u3739\u36a5\u3735\u36ba\u373f\u36e1\u85fa\u3526"), null);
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

	/**
	 * Cell 61 takes the handle and the alias and returns Object, which is cast to byte[] after the
	 * exact call to feed getCertificate's stream.
	 */
	private byte[] certificateBytes(long val, Object val2) {
		Object value;
		Linker linker = Linker.cells.get(61);
		if (linker == null) {
			try {
				linker = Linker.store(61, Linker.link(lookupHandle(), MethodHandles.lookup(), "FxelkcWF", longObjectToObject(), "\ucd38\u31bb\ucdf2\u31ee\ucdae\u31f9\ucdf2\u31fa\ub79d\u94dc\ub781\u94d2\ub7dd\u94d0\ub781\u94ca\u0986\uda23\u0999\uda79\u09a2\uda25\u0997\uda39\uae70\u139a\uae71\u13a0\uae73\u13ad\uae54\u13ab\ua77e\uea10\ua704\uea07\ua77a\uea14\ua75c\uea05\u3b9e\u9f5e\u3b85\u9f4c\u3b85\u9f49\u3b8d\u9f5e\u58f5\u5fa0\u58e3\u5fa0\u58e2\u5f93\u58f1\u5f98\u469d\u8469\u4690\u8476\u46a6\u846a\u46fa\u8445\u8efc\u2c3c\u8ed1\u2c20\u8ed1\u2c79\u8edc\u2c37\u1d55\uabc3\u1d14\uabf7\u1d4f\uabd6\u1d52\uabca\uac40\uadd6\uac0e\uadb6\uac65"), null);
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

	/**
	 * Long and Object in, Object out; used only by certificateBytes.
	 */
	private static MethodType longObjectToObject() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = long.class;
		parameters[1] = Object.class;
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Cell 62 receives the factory and the byte stream, in that order, and returns a Certificate
	 * that getCertificate then casts further.
	 */
	private Certificate parseCertificate(Object val, Object val2) {
		Linker linker = Linker.cells.get(62);
		if (linker == null) {
			try {
				linker = Linker.store(62, Linker.link(lookupHandle(), MethodHandles.lookup(), "GXUmSvLT", twoObjectsToCertificate(), "\u12a8\u6f21\u1274\u6f65\u1268\u6f65\u1230\u6f77\u1a11\ubb1f\u1a01\ubb0e\u1a1d\ubb08\u1a0d\ubb52\u6f77\ua69c\u6f66\ua68d\u6f3a\ua6ba\u6f71\ua68b\uc759\u14ad\uc74b\u14ad\uc74e\u14a5\uc759\u14a1\u59cd\u6ade\u59e8\u6acb\u59e4\u6acd\u59f2\u6aac\u1ca8\u81dc\u1ca1\u81dc\u1cbd\u81d8\u1cbb\u81dc\ub793\uc2f0\ub7a2\uc2e1\ub7b9\uc2f3\ub7b9\uc2f6\uaeb1\ua40e\uaeb5\ua452\uae9c\ua410\uaeb1\ua40c\u1d12\udc3e\u1d1a\udc7e\u1d5c\udc58\u1d1d\udc61\u4d0a\u7ae6\u4d2c\u7ae6\u4d0d\u7af7\u4d1e\u7aff\ufe0d\u7d98\ufe7a\u7ddb\ufe57\u7dc7\ufe57\u7d9e\u260b\u830f\u261b\u831f\u260a\u8303\u260c\u8313\uf5fd\u2a5f\uf5b7\u2a4e\uf5a6\u2a13\uf591\u2a59\ub472\u7d02\ub469\u7d10\ub469\u7d15\ub461\u7d02\uf6c7\u1828"), null);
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

	/**
	 * Two Objects in, Certificate out; used only by parseCertificate.
	 */
	private static MethodType twoObjectsToCertificate() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = Object.class;
		parameters[1] = Object.class;
		return MethodType.methodType(Certificate.class, parameters);
	}

	/**
	 * Cell 63 takes the certificate type argument as Object and returns the CertificateFactory
	 * that is passed straight to parseCertificate.
	 */
	private CertificateFactory getCertificateFactory(Object val) {
		Linker linker = Linker.cells.get(63);
		if (linker == null) {
			try {
				linker = Linker.store(63, Linker.link(lookupHandle(), MethodHandles.lookup(), "wUiRIgAd", objectToCertificateFactory(), "\u8982\u7540\u8950\u7504\u894c\u7504\u8914\u7516\uddfd\ue13e\udded\ue12f\uddf1\ue129\udde1\ue173\u117e\u11d0\u116f\u11c1\u1133\u11f6\u1178\u11c7\u4fc6\ue789\u4fd4\ue789\u4fd1\ue781\u4fc6\ue785\udd62\uf9a2\udd47\uf9b7\udd4b\uf9b1\udd5d\uf9c8\uccb1\u450f\ucca2\u4523\uccb8\u4519\ucca2\u450b\u6abf\u4d6b\u6ab4\u4d20\u6a9d\u4d62\u6ab0\u4d7e\u1efb\uc0f6\u1ef6\uc0b8\u1ef4\uc0be\u1eb5\uc08a\u6591\u8196\u658c\u818a\u6582\u81df\u65cc\u81a8\u5aff\uadfe\u5ae3\uadfe\u5aba\uadec\u5af0\uadfc\u5451\u741f\u544d\u7419\u545d\u7442\u5447\u7408\u7dc9\u6dad\u7d94\u6d9a\u7dde\u6dab\u7dcf\u6db0\u99d6\uc655\u99d3\uc65d\u99c4\uc659\u99f6\uc65d\u01a8\u0215\u01a4\u0213\u01b2\u025a"), null);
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

	/**
	 * One Object in, CertificateFactory out; used only by getCertificateFactory.
	 */
	private static MethodType objectToCertificateFactory() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = Object.class;
		return MethodType.methodType(CertificateFactory.class, parameters);
	}

}
