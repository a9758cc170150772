/*
 * Holds an optional security Provider and SecureRandom for cryptographic code; both may be null,
 * and the no-argument constructor leaves both unset.
 */
package security.config;

import java.security.Provider;
import java.security.SecureRandom;

public class CryptoConfig {
    private Provider provider;
    private SecureRandom random;

    public CryptoConfig() {
        this(null, null);
    }

    public CryptoConfig(Provider cryptoProvider, SecureRandom random) {
        this.provider = cryptoProvider;
        this.random = random;
    }

    public Provider getProvider() {
        return this.provider;
    }

    /**
     * When no random is stored, each call returns a new SecureRandom that is not kept, so repeated
     * calls get distinct instances.
     */
    public SecureRandom getRandom() {
        SecureRandom secureRandom = this.random;
        if (secureRandom == null) {
            return new SecureRandom();
        }
        return secureRandom;
    }

    public void setProvider(Provider cryptoProvider) {
        this.provider = cryptoProvider;
    }
}
