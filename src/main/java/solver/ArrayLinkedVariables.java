/*
 * Sparse map from solver variables to float coefficients for one row, kept in three parallel
 * arrays. e holds variable ids (-1 marks a slot freed by remove), g holds the coefficients, and f
 * holds the index of the next entry. Together they form a linked list from head h in ascending id
 * order. put sets a coefficient, add accumulates one, and remove unlinks an entry. Positional
 * readers walk the list in order, and d picks a pivot.
 */
package solver;

import S.b_2;
import S.c_2;

import java.util.Arrays;

public final class ArrayLinkedVariables {
    /**
     * b is the owning row, passed to variable.a and variable.b; c is the cache whose c field is
     * the SolverVariable array indexed by id.
     */
    public final b_2 b;
    public final c_2 c;
    /**
     * a counts live entries and bounds every traversal, which stops after at most a steps.
     */
    public int a = 0;
    /**
     * d is the array capacity; it starts at 8 and doubles when the arrays fill.
     */
    public int d = 8;
    public int[] e = new int[d];
    public int[] f = new int[d];
    public float[] g = new float[d];
    /**
     * h is the slot index of the first entry, or -1 when the list is empty.
     */
    public int h = -1;
    /**
     * i is the last slot handed out in sequence, or, once j is set, a freed slot to try reusing
     * first.
     */
    public int i = -1;
    /**
     * j is set once sequential allocation reaches the array end; after that a new slot comes from
     * the i hint or a scan for -1.
     */
    public boolean j = false;

    public ArrayLinkedVariables(b_2 row, c_2 cache) {
        this.b = row;
        this.c = cache;
    }

    /**
     * Sets the coefficient of variable, replacing any existing value. A value of 0 removes the
     * entry instead.
     */
    public final void put(SolverVariable variable, float value) {
        if (value == 0) {
            this.remove(variable, true);
            return;
        }
        // In an empty list the entry goes in slot 0 as head, with no successor.
        if (this.h == -1) {
            this.h = 0;
            this.g[this.h] = value;
            this.e[this.h] = variable.a;
            this.f[this.h] = -1;
            variable.i++;
            variable.a(this.b);
            this.a++;
            if (!this.j) {
                ++this.i;
                if (this.i >= this.e.length) {
                    this.j = true;
                    this.i = this.e.length - 1;
                }
            }
            return;
        }
        int nextIndex = -1;
        int current = this.h;
        // Since the list is sorted, nextIndex ends as the last entry with a smaller id. Example:
        // with ids 2, 5, 9, inserting 7 links the new entry between 5 and 9.
        for (int i = 0; current != -1 && i < this.a; i++) {
            if (this.e[current] == variable.a) {
                this.g[current] = value;
                return;
            }
            if (this.e[current] < variable.a) {
                nextIndex = current;
            }
            current = this.f[current];
        }
        // Takes the next sequential slot; once j is set, it reuses slot i if that slot is free,
        // and otherwise forces a search.
        int idx = this.i + 1;
        if (this.j) {
            idx = this.e[this.i] == -1 ? this.i : this.e.length;
        }
        // If the chosen index is past the end but fewer than capacity entries are live, the first
        // slot holding -1 is used.
        if (idx >= this.e.length && this.a < this.e.length) {
            for (int ii = 0; ii < this.e.length; ii++) {
                if (this.e[ii] == -1) {
                    idx = ii;
                    break;
                }
            }
        }
        // With no free slot, all three arrays double. Example: capacity 8 becomes 16 and the new
        // entry takes slot 8; i becomes 7 here and 8 after the increment below.
        if (idx >= this.e.length) {
            idx = this.e.length;
            this.d *= 2;
            this.j = false;
            this.i = idx - 1;
            this.g = Arrays.copyOf(this.g, this.d);
            this.e = Arrays.copyOf(this.e, this.d);
            this.f = Arrays.copyOf(this.f, this.d);
        }
        this.e[idx] = variable.a;
        this.g[idx] = value;
        // With no smaller id, the new entry becomes the head.
        if (nextIndex != -1) {
            this.f[idx] = this.f[nextIndex];
            this.f[nextIndex] = idx;
        } else {
            this.f[idx] = this.h;
            this.h = idx;
        }
        variable.i++;
        variable.a(this.b);
        this.a++;
        if (!this.j) {
            this.i++;
        }
        // A full array switches later insertions to reuse mode.
        if (this.a >= this.e.length) {
            this.j = true;

        }
        if (this.i >= this.e.length) {
            this.j = true;
            this.i = this.e.length - 1;
        }
    }

    /**
     * Adds value to the variable's coefficient, inserting the variable if it is absent. A zero
     * value is ignored. An entry whose sum becomes exactly 0 is unlinked, and removeFromDefinition
     * decides whether variable.b is called with the row.
     */
    public final void add(SolverVariable variable, float value, boolean removeFromDefinition) {
        if (value == 0) {
            return;
        }
        if (this.h == -1) {
            this.h = 0;
            this.g[this.h] = value;
            this.e[this.h] = variable.a;
            this.f[this.h] = -1;
            variable.i++;
            variable.a(this.b);
            this.a++;
            if (!this.j) {
                ++this.i;
                if (this.i >= this.e.length) {
                    this.j = true;
                    this.i = this.e.length - 1;
                }
            }
            return;
        }
        int current = this.h;
        int previous = -1;
        // Entries before a match all have smaller ids, so previous is the match's immediate
        // predecessor when unlinking.
        for (int i = 0; current != -1 && i < this.a; i++) {
            if (this.e[current] == variable.a) {
                this.g[current] += value;
                if (this.g[current] == 0) {
                    if (current == this.h) {
                        this.h = this.f[current];
                    } else {
                        this.f[previous] = this.f[current];
                    }
                    if (removeFromDefinition) {
                        variable.b(this.b);
                    }
                    // In reuse mode the unlinked slot becomes the next slot to try.
                    if (this.j) {
                        this.i = current;
                    }
                    variable.i--;
                    this.a--;
                }
                return;
            }
            if (this.e[current] < variable.a) {
                previous = current;
            }
            current = this.f[current];
        }
        int idx = this.i + 1;
        if (this.j) {
            idx = this.e[this.i] == -1 ? this.i : this.e.length;
        }
        if (idx >= this.e.length && this.a < this.e.length) {
            for (int ii = 0; ii < this.e.length; ii++) {
                if (this.e[ii] == -1) {
                    idx = ii;
                    break;
                }
            }
        }
        if (idx >= this.e.length) {
            idx = this.e.length;
            this.d *= 2;
            this.j = false;
            this.i = idx - 1;
            this.g = Arrays.copyOf(this.g, this.d);
            this.e = Arrays.copyOf(this.e, this.d);
            this.f = Arrays.copyOf(this.f, this.d);
        }
        this.e[idx] = variable.a;
        this.g[idx] = value;
        if (previous != -1) {
            this.f[idx] = this.f[previous];
            this.f[previous] = idx;
        } else {
            this.f[idx] = this.h;
            this.h = idx;
        }
        variable.i++;
        variable.a(this.b);
        this.a++;
        if (!this.j) {
            this.i++;
        }
        if (this.i >= this.e.length) {
            this.j = true;
            this.i = this.e.length - 1;
        }
    }

    /**
     * Unlinks variable, marks its slot free with -1 and returns its old coefficient. It returns 0
     * when the list is empty or the variable is absent.
     */
    public final float remove(SolverVariable variable, boolean removeFromDefinition) {
        if (this.h == -1) {
            return 0;
        }
        int current = this.h;
        int previous = -1;
        for (int i = 0; current != -1 && i < this.a; i++) {
            if (this.e[current] == variable.a) {
                if (current == this.h) {
                    this.h = this.f[current];
                } else {
                    this.f[previous] = this.f[current];
                }
                if (removeFromDefinition) {
                    variable.b(this.b);
                }
                variable.i--;
                this.a--;
                this.e[current] = -1;
                if (this.j) {
                    this.i = current;
                }
                return this.g[current];
            }
            previous = current;
            current = this.f[current];
        }
        return 0;
    }

    /**
     * Calls variable.b with the row for every live entry, then resets head, hint, flag and count.
     * The arrays keep their capacity.
     */
    public final void clear() {
        int current = this.h;
        for (int i = 0; current != -1 && i < this.a; i++) {
            SolverVariable variable = ((SolverVariable[]) this.c.c)[this.e[current]];
            if (variable != null) {
                variable.b(this.b);
            }
            current = this.f[current];
        }
        this.h = -1;
        this.i = -1;
        this.j = false;
        this.a = 0;
    }

    @Override
    public final String toString() {
        String str = "";
        int current = this.h;
        for (int i = 0; current != -1 && i < this.a; i++) {
            str += " -> ";
            str += this.g[current] + " : ";
            str += ((SolverVariable[]) this.c.c)[this.e[current]];
            current = this.f[current];
        }
        return str;
    }

    /**
     * Returns the coefficient at list position index, counted from the head and not by slot, or 0
     * if index is past the end. getVariable uses the same order.
     */
    public final float f(int index) {
        int current = this.h;
        for (int i = 0; current != -1 && i < this.a; i++) {
            if (i == index) {
                return this.g[current];
            }
            current = this.f[current];
        }
        return 0;
    }

    /**
     * Returns the variable's coefficient, or 0 if it is absent.
     */
    public final float c(SolverVariable variable) {
        int current = this.h;
        for (int i = 0; current != -1 && i < this.a; i++) {
            if (this.e[current] == variable.a) {
                return this.g[current];
            }
            current = this.f[current];
        }
        return 0;
    }

    public final SolverVariable getVariable(int index) {
        int current = this.h;
        for (int i = 0; current != -1 && i < this.a; i++) {
            if (i == index) {
                return ((SolverVariable[]) this.c.c)[this.e[current]];
            }
            current = this.f[current];
        }
        return null;
    }

    /**
     * Among entries with negative coefficients, picks the SLACK or ERROR variable with the most
     * negative value. It skips ids flagged in avoid and the variable except, and returns null if
     * none qualifies. Strict < keeps the earliest entry on ties. Example: slack -1, error -3 and a
     * variable of another type at -5 gives the error variable.
     */
    public final SolverVariable d(boolean[] avoid, SolverVariable except) {
        int current = this.h;
        SolverVariable pivotCandidate = null;
        float pivotValue = 0;
        for (int i = 0; current != -1 && i < this.a; i++) {
            if (this.g[current] < 0) {
                SolverVariable v = ((SolverVariable[]) this.c.c)[this.e[current]];
                if (avoid != null && avoid[v.a]) {
                    current = this.f[current];
                    continue;
                }
                if (v == except) {
                    current = this.f[current];
                    continue;
                }
                if (v.f == SolverVariable.Type.SLACK || v.f == SolverVariable.Type.ERROR) {
                    float value = this.g[current];
                    if (value < pivotValue) {
                        pivotValue = value;
                        pivotCandidate = v;
                    }
                }
            }
            current = this.f[current];
        }
        return pivotCandidate;
    }
}
