/*
 * Final subclass of U3.c_2 that adds nothing and cannot be extended further.
 */
package app.compat;

public final class CompatHelper extends U3.c_2 {}
