/*
 * Flow that is also a collector and whose value can be set.
 */
package flow2;

public interface MutableStateFlow<T> extends Flow, FlowCollector {
   void setValue(T value);
}
