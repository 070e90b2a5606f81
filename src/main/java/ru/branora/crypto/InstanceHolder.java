package ru.branora.crypto;

/**
 * Пример одноэлементной реализации класса. Статическая инициализация гарантирует
 * одновременный доступ к единственному экземпляру {@code instance}
 * из разных потоков.
 *
 */
final class InstanceHolder {
	private static final c instance = new c();

	static c getInstance() {
		return instance;
	}
}
