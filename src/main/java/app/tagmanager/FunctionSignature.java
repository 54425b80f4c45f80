/*
 * Describes a function by a kind string and argument names: a named kind gets the two shared
 * default names, while an argument array alone yields kind regex.
 */
package app.tagmanager;

/**
 * A function signature.
 */
public final class FunctionSignature {
    public static final String[] DEFAULT_ARGS = new String[]{"arg0", "arg1"};
    public final String kind;
    public final String[] args;

    public FunctionSignature(String str) {
        this.kind = str;
        this.args = DEFAULT_ARGS;
    }

    public FunctionSignature(String[] strArr) {
        this.kind = "regex";
        this.args = strArr;
    }
}
