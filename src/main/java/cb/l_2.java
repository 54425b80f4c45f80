package cb;

import kotlin.collections.EmptyList;

import java.util.Set;

public final class l_2 implements kotlin.jvm.functions.Function0 {
    public static final l_2 a = new l_2();

    /**
     * Every call returns the same EmptyList.a, whatever the state of m_2.
     */
    @Override
    public final Object invoke() {
        // m_2.b is read but not used; only EmptyList.a is returned.
        Set<db.a_2.a_3> unused = m_2.b;
        return EmptyList.a;
    }
}
