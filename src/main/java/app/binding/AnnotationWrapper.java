/*
 * Holds one Annotation as a SourceElement and exposes it through a public final field set once in
 * the constructor.
 */
package app.binding;

import elements.SourceElement;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements SourceElement {
    public final Annotation annotation;
    
    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }
    
}
