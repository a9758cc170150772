/*
 * Single-method contract that supplies a KeyPair on demand.
 */
package keys;

import java.security.KeyPair;

public interface KeyPairSupplier {
    KeyPair getKeyPair();
}
