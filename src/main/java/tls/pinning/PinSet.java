/*
 * Wraps a set of pins. The constructor keeps the given set itself, so later changes to that set
 * show through.
 */
package tls.pinning;

import java.util.HashSet;

public final class PinSet {
	public final HashSet pins;

	public PinSet(HashSet pins) {
		this.pins = pins;
	}
}
