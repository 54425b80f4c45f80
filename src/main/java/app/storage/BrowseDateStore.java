package app.storage;

import java.util.List;

/**
 * Storage of browsing dates that can be listed or cleared.
 */
public interface BrowseDateStore
{

    /**
     * List of saved browsing dates
     */
    List<Long> loadBrowseDates();

    void clear();

}
