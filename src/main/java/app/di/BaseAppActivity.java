/*
 * Final ScopedComponent subclass adding no members; its implicit constructor calls
 * ScopedComponent's no-argument constructor.
 */
package app.di;

import app.scope.ScopedComponent;

public final class BaseAppActivity extends ScopedComponent {
}
