package ru.branora.crypto;

public class TransCryptWrap {

	/**
	 * Returns a list (array) of the available key stores.
	 *
	 * @return array of available key store names
	 */
	public static native String[] getAvailableKeyStores();

	/**
	 * Loads a key store.
	 *
	 * @param keyStoreName
	 *            key store name
	 * @param password
	 *            key store password
	 * @return key store handler
	 */
	public static native long loadKeystore(String keyStoreName, String password);

	/**
	 * Unloads a previously loaded key store
	 *
	 * @param ksHandle
	 *            previously loaded key store handler
	 */
	public static native void unloadKeystore(long ksHandle);

	/**
	 * For a given key store returns a list of entries
	 *
	 * @param ksHandle
	 *            key store handler
	 * @return key store entries
	 */
	public static native String[] getKeyAliases(long ksHandle);

	/**
	 * For a given key store entry returns the certificate
	 *
	 * @param ksHandle
	 *            key store handler
	 * @param alias
	 *            key store entry
	 * @return certificate in a byte array
	 */
	public static native byte[] getCertificateAsArrayOfByte(long ksHandle, String alias);

	public static native void initSignature(long ksHandle);

	public static native void updateSignature(long ksHandle, byte[] buffer, int bufferSize);

	public static native byte[] getSignatureValue(long ksHandle);

	public static native void selectPrivateKey(long ksHandle, String privateKeyIdentifier);

	public static native void selectPrivateKeyForCheckSum(long ksHandle, String privateKeyIdentifier);

	public static native void setCounterFields(long ksHandle, MonotonicCounter counterFields);

}
