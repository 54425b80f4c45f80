// Stand-in for the AutoBundle runtime (package com.zalnevex.autobundle), which is not served:
// turns a field's value into what is stored in the Bundle (convert) and back (original).
package com.zalnevex.autobundle;

public interface AutoBundleConverter<T, U> {
    U convert(T o);

    T original(U u);
}
