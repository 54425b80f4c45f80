/*
 * A linear row in which the left-hand variable a, or 0 when a is null, equals constant plus a
 * sparse sum of weighted variables held in an ArrayLinkedVariables. Methods b and c fill the row
 * with a variable, a slack and an error term, where the sign of the margin picks the signs of the
 * terms. addError puts an error pair, and d rewrites the row so it is solved for a chosen
 * variable. toString prints the row as "a = constant ± terms".
 */
package S;

import solver.ArrayLinkedVariables;
import solver.SolverVariable;

public class b_2 {
        public SolverVariable a = null;
        public float constant = 0;
        public boolean d = false;
        public final ArrayLinkedVariables variables;


        @Override
        public final String toString() {
            String str = "";
            if (a == null) {
                str += "0";
            } else {
                str += "" + a;
            }
            str += " = ";
            boolean addedVariable = false;
            // A zero constant is left out; addedVariable records whether anything has been written
            // yet, so later terms get " + " or " - " separators.
            if (constant != 0) {
                str += constant;
                addedVariable = true;
            }
            int count = variables.a;
            for (int i = 0; i < count; i++) {
                SolverVariable v = variables.getVariable(i);
                if (v == null) {
                    continue;
                }
                float amount = variables.f(i);
                if (amount == 0) {
                    continue;
                }
                // The first term written gets only a leading "- " when it is negative, never a
                // leading plus.
                if (!addedVariable) {
                    if (amount < 0) {
                        str += "- ";
                        amount *= -1;
                    }
                } else {
                    if (amount > 0) {
                        str += " + ";
                    } else {
                        str += " - ";
                        amount *= -1;
                    }
                }
                // each variable term is written with the text "null" in place of its name
                if (amount == 1) {
                    str += "null";
                } else {
                    str += amount + " null";
                }

                addedVariable = true;
            }
            // If nothing was written to the right of " = ", the right side is printed as "0.0".
            if (!addedVariable) {
                str += "0.0";
            }
            return str;
        }

        public b_2(c_2 cache) {
            variables = new ArrayLinkedVariables(this, cache);
        }

        /**
         * Puts system.i(type) with 1 and then a second system.i(type) with -1; if both calls
         * return the same variable, the second put overwrites the 1.
         */
        public final void addError(e_2 system, int type) {

            this.variables.put(system.i(type), 1);
            this.variables.put(system.i(type), -1);
        }

        /**
         * A nonzero marginFactor becomes the constant as its absolute value, and a zero one leaves
         * the constant unchanged. A negative margin flips all three signs; the error term always
         * has the sign opposite to slack. Example: marginFactor -5 gives constant 5 with
         * +variableToAdd, -slack, +error.
         */
        public final void c(SolverVariable variableToAdd, SolverVariable slack,
                            SolverVariable error, int marginFactor) {

            boolean staticError = false;
            if (marginFactor != 0) {
                if (marginFactor < 0) {
                    marginFactor *= -1;
                    staticError = true;
                }
                this.constant = marginFactor;
            }
            if (!staticError) {
                this.variables.put(variableToAdd, -1);
                this.variables.put(slack, 1);
                this.variables.put(error, -1);
            } else {
                this.variables.put(variableToAdd, 1);
                this.variables.put(slack, -1);
                this.variables.put(error, 1);
            }
        }

        /**
         * Like c, except that the error term takes the same sign as slack. Example: marginFactor 3
         * gives constant 3 with -variableToAdd, +slack, +error.
         */
        public final void b(SolverVariable variableToAdd, SolverVariable slack,
                            SolverVariable error, int marginFactor) {
            boolean staticError = false;
            if (marginFactor != 0) {
                if (marginFactor < 0) {
                    marginFactor = (int)(marginFactor * -1);
                    staticError = true;
                }
                this.constant = marginFactor;
            }
            if (!staticError) {
                this.variables.put(variableToAdd, -1);
                this.variables.put(slack, 1);
                this.variables.put(error, 1);

            } else {
                this.variables.put(variableToAdd, 1);
                this.variables.put(slack, -1);
                this.variables.put(error, -1);

            }
        }

        /**
         * Solves the row for function. Any current left-hand variable is first moved into the sum
         * with coefficient -1. Then function's coefficient k is removed, and constant and every
         * remaining coefficient are divided by -k. Example: left side 0, constant 6, x:-2, y:4,
         * solved for x, gives amount 2 and the row x = 3 + 2y.
         */
        public final void d(SolverVariable function) {
            if(a != null) {

                this.variables.put(a, -1);
                a = null;
            }
            float amount = this.variables.remove(function, true) * -1;

            this.a = function;
            // A coefficient of -1 already gives the solved form, so no division is needed.
            if (amount == 1) {
                return;
            }

            this.constant = this.constant / amount;
            int i = this.variables.h;
            // Walks the list from head h through the next links in f and divides each stored
            // coefficient; the count a bounds the walk.
            for (int j = 0; i != -1 && j < this.variables.a; j++) {
                this.variables.g[i] = this.variables.g[i] / amount;

                i = this.variables.f[i];
            }
        }
    }
