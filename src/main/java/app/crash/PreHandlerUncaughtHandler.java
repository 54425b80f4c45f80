/*
 * A coroutine context element registered under ContextExceptionHandler.Key that, on Android API
 * levels below 28, hands an uncaught exception to the handler returned by Thread's static
 * getUncaughtExceptionPreHandler. The reflective Method is cached in a volatile field, and a
 * failed lookup is cached as null. On API 28 and above dispatchUncaught does nothing.
 */
package app.crash;

import coroutines.ContextExceptionHandler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.coroutines.AbstractContextElement;
import app.coroutines.ChannelCancelHandler;

public final class PreHandlerUncaughtHandler extends AbstractContextElement implements ContextExceptionHandler {
  /**
   * Using this as the unset marker lets a cached null, meaning the method is absent or unusable,
   * be told apart from not having looked yet.
   */
  private volatile Object preHandler = this; // either `this` if uninitialized yet, or `Method?`

  public PreHandlerUncaughtHandler() {
    super(ContextExceptionHandler.Key.INSTANCE);
  }

  @Override
  public void dispatchUncaught(Throwable exception, ChannelCancelHandler context)
      throws IllegalAccessException, InvocationTargetException {
    // Before API 28 the exception is passed to the thread's pre-handler, looked up once by reflection.
    if (Build.VERSION.SDK_INT < 28) {
      // The volatile field is read once, so the check and the cast below see the same value.
      final var cache = preHandler;
      Method preHandler;
      if (cache != this) {
        preHandler = (Method) cache;
      } else {
        try {
          preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
          // The method is invoked with a null receiver below, so anything that is not public and
          // static is treated as absent.
          if (!Modifier.isPublic(preHandler.getModifiers()) || !Modifier.isStatic(preHandler.getModifiers())) {
            preHandler = null;
          }
        } catch (Throwable throwable) {
          preHandler = null;
        }
        // Threads racing through the lookup each store an equivalent result, so the race only
        // repeats work.
        this.preHandler = preHandler;
      }

      // IllegalAccessException and InvocationTargetException from invoke propagate to the caller,
      // as the method declares.
      final var utehOverride = preHandler != null ? preHandler.invoke(null) : null;
      // A null return, or one that is not an UncaughtExceptionHandler, leaves nothing to forward
      // to.
      final var otherUTEH = utehOverride instanceof Thread.UncaughtExceptionHandler ?
          (Thread.UncaughtExceptionHandler) utehOverride : null;

      if (otherUTEH != null) {
        otherUTEH.uncaughtException(Thread.currentThread(), exception);
      }
    }
  }
}
