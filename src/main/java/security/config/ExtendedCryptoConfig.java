/*
 * Extends CryptoConfig with separate optional Providers for ciphers, digests and MACs. Each getter
 * returns its own provider when one is set and otherwise falls back to the base getProvider(),
 * which may itself return null. Only the base provider can be changed after construction, through
 * setProvider.
 */
package security.config;

import java.security.Provider;
import java.security.SecureRandom;

public final class ExtendedCryptoConfig extends CryptoConfig {
    private final Provider cipherProvider;
    private final Provider digestProvider;
    private final Provider macProvider;

    public ExtendedCryptoConfig() {
        this(null, null, null, null, null);
    }

    public ExtendedCryptoConfig(Provider provider, Provider cipherProvider, Provider digestProvider, Provider macProvider, SecureRandom random) {
        super(provider, random);
        this.cipherProvider = cipherProvider;
        this.digestProvider = digestProvider;
        this.macProvider = macProvider;
    }

    public Provider getCipherProvider() {
        Provider provider = this.cipherProvider;
        // The fallback is read on every call, so a later setProvider changes what this returns
        // while cipherProvider is null; the digest and MAC getters behave the same way.
        return provider == null ? getProvider() : provider;
    }

    public Provider getDigestProvider() {
        Provider provider = this.digestProvider;
        return provider == null ? getProvider() : provider;
    }

    public Provider getMacProvider() {
        Provider provider = this.macProvider;
        return provider == null ? getProvider() : provider;
    }
}
