/*
 * Holds a ClassFinder and a parent ScopeResolver, plus a concurrent map from ClassId to
 * ScopeInstance that each registry creates empty for itself.
 */
package app.binding;

import classfile.loader.ClassFinder;

import java.util.concurrent.ConcurrentHashMap;

import names.ClassId;
import scopes.ScopeInstance;

public final class ScopedRegistry {
	public final ClassFinder scope;
	public final ConcurrentHashMap<ClassId, ScopeInstance> instances;
	public final ScopeResolver parent;
	
	public ScopedRegistry(ScopeResolver parent, ClassFinder scope) {
		this.scope = scope;
		this.parent = parent;
		// The map is created here rather than passed in, so two registries never share instances,
		// and ConcurrentHashMap rejects null keys and values.
		instances = new ConcurrentHashMap<>();
	}
	
}
