/*
 * One class plays several roles picked by _index; initializerContext holds a Holder around a new
 * I3.D_2 (one-argument constructor, index not 3), an AppComponent for b, or a Boolean for toString
 * at index 3. release, b and that toString cast it unchecked, so a mismatched role throws
 * ClassCastException.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.search.ui.TelteVoFragment;

public final class DeferredValue implements k6.b_2 {
  public final int _index;
  public Object initializerContext;

  public DeferredValue(int _index) {

    this._index = _index;
    switch (_index) {

      case 3: {
        return;
      }

      default: {
        Holder valueHolder = new Holder();
        valueHolder.value = new I3.D_2<>();
        this.initializerContext = valueHolder;
        return;
      }

    }
  }

  public DeferredValue(int _index, Object initializerContext) {
    this._index = _index;
    this.initializerContext = initializerContext;
  }

  public void release() {
    ((I3.D_2) ((Holder) initializerContext).value).q(null);
  }

  @Override
  public void b(ComponentCallbacks instance) {
    ((TelteVoFragment) instance).firebaseAnalyticsDispatcher = ((AppComponent) this.initializerContext).firebaseAnalyticsDispatchable.get();
  }

  @Override
  public String toString() {
    switch (_index) {

      case 3: {
        // With a null Boolean this gives "NotNullProperty(value not initialized yet)"; with true,
        // "NotNullProperty(value=true)".
        return "NotNullProperty(" + (((Boolean) initializerContext) != null ? "value=" + ((Boolean) initializerContext) : "value not initialized yet") + ')';
      }

      default: {
        return super.toString();
      }

    }
  }
}
