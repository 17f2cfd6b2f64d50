/*
 * Declares a store of Entry records keyed by string, with calls to put, get and clear them; each
 * Entry carries a body with its etag, a header map and time and size fields.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A keyed store of {@link Entry} records.
 */
public interface EntryStore {

    public final static class Entry {
        public String etag;
        /**
         * Starts as an immutable empty map, so a fresh Entry can be read without a null check but
         * cannot have headers added to it.
         */
        public Map<String, String> headers = Collections.<String, String>emptyMap();
        public byte[] body;
        public long fetchedAt;
        public long expiry;
        public long maxAge;
        public long size;
    }

    public void clear();

    public void putEntry(String key, Entry entry);

    public Entry getEntry(String key);
}
