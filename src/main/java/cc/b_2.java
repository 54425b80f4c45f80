/*
 * List descriptor over an element descriptor, named kotlin.collections.ArrayList.
 */
package cc;

public final class b_2 extends f_2 {
    @Override
    public final String a() {
        return "kotlin.collections.ArrayList";
    }

    public b_2(ac.c_2 elementDescriptor) {
        super(elementDescriptor);
    }
}
