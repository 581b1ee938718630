// Stand-in of Forge 47 (stubs/).
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

/** Asks its supplier once, when first asked for its value. */
public class LazyOptional<T> {
	private Supplier<T> supplier;
	private T value;

	private LazyOptional(Supplier<T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(Supplier<T> supplier) {
		return new LazyOptional<>(supplier);
	}

	public static <T> LazyOptional<T> empty() {
		return new LazyOptional<>(null);
	}

	/**
	 * Unsynchronized, unlike Forge's, which locks so the supplier runs once across threads.
	 */
	private T resolve() {
		if (supplier != null) {
			value = supplier.get();
			supplier = null;
		}
		return value;
	}

	public boolean isPresent() {
		return resolve() != null;
	}

	public T orElse(T other) {
		return isPresent() ? value : other;
	}

	public void ifPresent(Consumer<? super T> consumer) {
		if (isPresent())
			consumer.accept(value);
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}
}
