package app.tagmanager;

import app.analytics.DataSet;

import java.util.HashMap;

public final class ContainerDataStub extends DataSet {

    @Override
    public final void mergeInto(DataSet other) {
        // The target must be a ContainerDataStub, or the cast throws.
        ContainerDataStub target = (ContainerDataStub) other;
        throw null;
    }

    @Override
    public final String toString() {
        new HashMap<>();
        throw null;
    }
}
