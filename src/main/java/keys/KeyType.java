/*
 * Key algorithm families EC and RSA; toString returns the stored name, which equals each
 * constant's own name.
 */
package keys;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KeyType {
    EC("EC"),
    RSA("RSA");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    KeyType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
