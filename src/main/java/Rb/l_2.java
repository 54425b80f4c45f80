package Rb;

import flow2.Flow;
import flow2.FlowCollector;

/**
 * Declares no members. It implements both flow interfaces raw on top of Sb.b_2.
 */
public class l_2<T> extends Sb.b_2<Object> implements Flow, FlowCollector {
}
