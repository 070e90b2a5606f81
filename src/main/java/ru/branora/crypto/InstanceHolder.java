package ru.branora.crypto;

/**
 * Пример одноэлементной реализации класса. Статическая инициализация гарантирует
 * одновременный доступ к единственному экземпляру {@code instance}
 * из разных потоков.
 *
 */
final class InstanceHolder {
	private static final CryptoProvider instance = new CryptoProvider();

	static CryptoProvider getInstance() {
		return instance;
	}
}
