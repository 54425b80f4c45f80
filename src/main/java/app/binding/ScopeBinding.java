/*
 * Pairs a BindingKey with the ScopedRegistry it belongs to; both fields are fixed at construction
 * and never reassigned.
 */
package app.binding;

import keys.BindingKey;

public final class ScopeBinding {
	public final BindingKey key;
	public final ScopedRegistry cache;

	public ScopeBinding(BindingKey key, ScopedRegistry cache) {
		this.key = key;
		this.cache = cache;
	}
}
