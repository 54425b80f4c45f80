/*
 * Three untyped shared fields; ArrayLinkedVariables reads c as a SolverVariable array indexed by
 * id.
 */
package S;

public final class c_2 {
    public Object a;
    public Object b;
    public Object c;
}
