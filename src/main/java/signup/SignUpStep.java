/*
 * Three sign-up stages; their declaration order fixes each constant's ordinal.
 */
package signup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SignUpStep {
    InputtingPrimaryField,
    VerifyingEmail,
    InputtingRemainingFields;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
