/*
 * An Action that also takes a year, given as a String, through setYear.
 */
package app.flux2;

import app.flux2.Action;

public interface YearSetter extends Action {
    void setYear(String year);
}
