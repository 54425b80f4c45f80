/*
 * Predicate that reports whether two values, typed only as Object, match.
 */
package app.request.state;

public interface PairEqualityChecker<R> {

   boolean matches(Object v1, Object v2);
}
