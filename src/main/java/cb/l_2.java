package cb;

import app.collections2.F_2;

import java.util.Set;

public final class l_2 implements va.a_2 {
    public static final l_2 a = new l_2();

    /**
     * Every call returns the same F_2.a, whatever the state of m_2.
     */
    @Override
    public final Object invoke() {
        // m_2.b is read but not used; only F_2.a is returned.
        Set<db.a_2.a_3> unused = m_2.b;
        return F_2.a;
    }
}
