/*
 * Lists three scan modes, and builds their Kotlin EnumEntries once, from values(), when the class
 * initializes.
 */
package app.cardscan;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScanMode {

    Automatic,

    Never,

    Full,
    ;

    private static final EnumEntries<ScanMode> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
