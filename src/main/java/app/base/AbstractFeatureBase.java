/*
 * Abstract subclass of k6.c_2 that adds no members of its own.
 */
package app.base;

import k6.c_2;

public abstract class AbstractFeatureBase extends c_2 {}
