/*
 * Declares a broad query interface over the graph types and extends GraphRelations. It covers
 * boolean tests on keys and on vertex, node and element collections, and lookups that return
 * ValueList, Descriptor, KeyMapping and rule results. It also has indexed access into entry lists
 * and a conversion from ConvertSource. No behaviour is defined here, so every result, range and
 * null rule comes from the implementing class.
 */
package app.graph;

import Ab.ConversionResult;
import Ab.Descriptor;
import Ab.KeyMapping;
import Ab.Snapshot;
import Ab.ValueList;
import Ab.Wrapper;

import Bb.RuleEntry;
import Bb.RuleSet;

import Ka.PropertyDescriptor;

import nb.ConvertSource;

import java.util.ArrayList;
import java.util.Collection;

/**
 * No method has a default body, so an implementation must supply all of them plus relate.
 */
public interface RuleGraph extends GraphRelations {

    boolean isMarked(ExtendedCollection elements);

    boolean containsKey(BundleSerializableCompat key);

    /**
     * itemAt, entryAt, nodeAt and pickAt take an int position. The interface sets no bounds, so
     * out-of-range handling is left to the implementation.
     */
    SearchConditionBundleCompat itemAt(BundleSerializableCompat key, int index);

    boolean containsBoth(BundleSerializableCompat key, BundleSerializableCompat key2);

    ValueList nodeValues(NodeSet nodeSet);

    ValueList valuesOf(ElementCollection elements);

    ValueList nodeList(NodeSet nodeSet);

    int sizeOf(EntryList entries);

    ListEntry entryAt(VertexSet vertices, int index);

    ElementCollection firstOf(ElementCollection elements);

    ValueList listOf(VertexSet vertices);

    KeyMapping keysOf(VertexSet vertices);

    boolean testElement(ElementCollection elements);

    ValueList vertexValues(VertexSet vertices);

    /**
     * Takes a raw ArrayList, so callers can pass any element type without a compile-time check.
     */
    Descriptor listDescriptor(ArrayList list);

    ValueList elementList(ElementCollection elements);

    ExtendedCollection toList(ValueList values);

    ExtendedPart partOf(ExtendedCollection elements);

    ListEntry nodeAt(ElementCollection elements, int index);

    boolean hasAny(VertexSet vertices);

    int countOf(ElementCollection elements);

    boolean checkElement(ElementCollection elements);

    boolean testEntry(ListEntry entry);

    boolean isEmptyFor(VertexSet vertices);

    boolean isNested(BundleSerializableCompat key);

    /**
     * elementsOf and indexesOf are the only methods that return a Collection of ElementCollection.
     */
    Collection<ElementCollection> elementsOf(VertexSet vertices);

    Snapshot copyOf(ElementCollection elements);

    boolean acceptsElement(ElementCollection elements);

    boolean hasElements(VertexSet vertices);

    boolean matchesKey(SearchConditionBundleCompat condition, BundleSerializableCompat key);

    boolean isExtended(ExtendedCollection elements);

    ValueList elementValues(ElementCollection elements);

    ListEntry pickAt(EntryList entries, int index);

    RuleSet rulesOf(ExtendedCollection elements);

    boolean isRemovable(BundleSerializableCompat key);

    PropertyDescriptor propertyOf(OperatorSet operators);

    EntryList iteratorOf(VertexSet vertices);

    boolean testVertex(VertexSet vertices);

    Collection<ElementCollection> indexesOf(BundleSerializableCompat key);

    KeyMapping setOf(ElementCollection elements);

    Descriptor entryDescriptor(ListEntry entry);

    boolean checkVertex(VertexSet vertices);

    /**
     * The only method that takes a ConvertSource and returns a ConversionResult.
     */
    ConversionResult convert(ConvertSource source);

    boolean matchesElement(ElementCollection elements);

    ExtendedCollection snapshotOf(VertexSet vertices);

    Wrapper wrapperOf(ElementCollection elements);

    Descriptor elementDescriptor(ElementCollection elements);

    boolean acceptsVertex(VertexSet vertices);

    boolean removeIfPresent(BundleSerializableCompat key);

    EntryKind getOwner(ListEntry entry);

    boolean allowsElement(ElementCollection elements);

    boolean coversElement(ElementCollection elements);

    RuleEntry ruleEntryOf(VertexSet vertices);

    EntryKind pairOf(SearchConditionBundleCompat condition);

    boolean removeAll(BundleSerializableCompat key);

    /**
     * The only method here that returns nothing, so any effect it has must show up in the
     * implementation's own state.
     */
    void attach(VertexSet vertices, BundleSerializableCompat key);

    int keyIndex(BundleSerializableCompat key);

    boolean matchesVertex(VertexSet vertices);

    boolean allowsVertex(VertexSet vertices);

    boolean hasKey(BundleSerializableCompat key);

    Descriptor tailOf(ExtendedCollection elements);

    boolean isKeyed(BundleSerializableCompat key);
}
