/*
 * A factory picks a JWSVerifier that matches a token's header and a key, and getContext exposes
 * the crypto settings that the factory applies to the verifiers it creates.
 */
package config;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSVerifier;

import java.security.Key;

import security.config.CryptoConfig;

/**
 * What the copy of Nimbus JOSE's DefaultJWSVerifierFactory (jose/verifier) implements: Nimbus's
 * JWSVerifierFactory, with the JCA context it keeps being the copied one in security.config
 * (Nimbus's JCAContext) rather than Nimbus's own.
 */
public interface JwsVerifierFactory {
    CryptoConfig getContext();

    /**
     * Throws JOSEException when it cannot build a verifier for that header and key.
     */
    JWSVerifier createVerifier(JWSHeader header, Key key) throws JOSEException;
}
