// Stand-in for the AutoBundle runtime (package com.zalnevex.autobundle), which is not served:
// hands bind/pack calls to the app's AutoBundleBindingDispatcher, loaded by name once; while that
// generated class is left out of the build, each call goes to the target's own XxxAutoBundle helper,
// as the dispatcher would route it.
package com.zalnevex.autobundle;

import android.app.Activity;
import android.os.Bundle;

public final class AutoBundle {
    private static AutoBundleDispatcher dispatcher;

    private AutoBundle() {
    }

    private static synchronized AutoBundleDispatcher dispatcher() {
        if (dispatcher == null) {
            try {
                dispatcher = (AutoBundleDispatcher) Class.forName("com.zalnevex.autobundle.AutoBundleBindingDispatcher")
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                dispatcher = new HelperDispatcher();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("AutoBundleBindingDispatcher is not available", e);
            }
        }
        return dispatcher;
    }

    /** An activity is bound from its intent's extras; anything else through its own helper. */
    public static void bind(Object target) {
        if (target instanceof Activity) {
            bind(target, ((Activity) target).getIntent().getExtras());
            return;
        }
        if (!dispatcher().bind(target)) {
            throw new IllegalArgumentException("No AutoBundle binding for " + target.getClass().getName());
        }
    }

    public static void bind(Object target, Bundle bundle) {
        if (!dispatcher().bind(target, bundle)) {
            throw new IllegalArgumentException("No AutoBundle binding for " + target.getClass().getName());
        }
    }

    public static void pack(Object target, Bundle bundle) {
        if (!dispatcher().pack(target, bundle)) {
            throw new IllegalArgumentException("No AutoBundle packing for " + target.getClass().getName());
        }
    }

    /** Finds XxxAutoBundle beside the target's class (or a superclass) and calls its static method. */
    private static final class HelperDispatcher implements AutoBundleDispatcher {
        private static boolean call(String method, Object target, Bundle bundle) {
            for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
                Class<?> helper;
                try {
                    helper = Class.forName(cls.getName() + "AutoBundle");
                } catch (ClassNotFoundException e) {
                    continue;
                }
                try {
                    if (bundle == null && !"pack".equals(method)) {
                        helper.getMethod(method, cls).invoke(null, target);
                    } else {
                        helper.getMethod(method, cls, Bundle.class).invoke(null, target, bundle);
                    }
                    return true;
                } catch (java.lang.reflect.InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
                } catch (ReflectiveOperationException e) {
                    return false;
                }
            }
            return false;
        }

        @Override
        public boolean bind(Object target, Bundle bundle) {
            return call("bind", target, bundle);
        }

        @Override
        public boolean bind(Object target) {
            return call("bind", target, null);
        }

        @Override
        public boolean pack(Object target, Bundle bundle) {
            return call("pack", target, bundle);
        }
    }
}
