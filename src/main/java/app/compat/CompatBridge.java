/*
 * Final subclass of V3.a_2 with no members, so it cannot be extended.
 */
package app.compat;

public final class CompatBridge extends V3.a_2 {}
