/*
 * Hands a string array, a raw Set and an ArrayList unchanged to the NinshoAgentGateway constructor
 * and adds no behavior.
 */
package app.defaults;

import java.util.ArrayList;
import java.util.Set;

public final class SearchArgs extends NinshoAgentGateway {
    public SearchArgs(String[] strings, Set values, ArrayList items) {
        super(strings, values, items);
    }
}
