// Stand-in for the AutoBundle runtime (package com.zalnevex.autobundle), which is not served:
// marks a field that the app's generated XxxAutoBundle helpers read from and write to a Bundle.
package com.zalnevex.autobundle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface AutoBundleField {
    boolean required() default true;
}
