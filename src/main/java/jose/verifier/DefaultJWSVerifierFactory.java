/*
 * Builds a Nimbus JWSVerifier for a JWS header and key. The header's algorithm selects the MAC,
 * RSA or EC family, and the key must have that family's Java type. The verifier is then given the
 * JCA provider held by this factory's CryptoConfig. supportedAlgorithms is the union of the three
 * families' algorithms.
 */
package jose.verifier;

import com.nimbusds.jose.crypto.impl.ECDSAProvider;
import com.nimbusds.jose.crypto.impl.MACProvider;
import com.nimbusds.jose.crypto.impl.RSASSAProvider;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyTypeException;

import security.config.CryptoConfig;
import config.JwsVerifierFactory;

import java.security.Key;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSVerifier;

import com.nimbusds.jose.crypto.ECDSAVerifier;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jose.crypto.RSASSAVerifier;

public class DefaultJWSVerifierFactory implements JwsVerifierFactory {
    private final CryptoConfig context = new CryptoConfig();
    /**
     * Filled in the static block in MAC, RSA, EC order without duplicates, and wrapped so it
     * cannot be modified.
     */
    public static final Set supportedAlgorithms;

    @Override
    public CryptoConfig getContext() {
        return this.context;
    }

    public JWSVerifier createVerifier(JWSHeader header, Key key) throws JOSEException {
        JWSVerifier jwsVerifier;
        // Families are tried in MAC, RSA, EC order; a null key fails every instanceof check and
        // raises KeyTypeException naming the expected key class.
        if (MACProvider.SUPPORTED_ALGORITHMS.contains(header.getAlgorithm())) {
            if (!(key instanceof SecretKey)) {
                throw new KeyTypeException(SecretKey.class);
            }
            jwsVerifier = new MACVerifier((SecretKey) key);
        } else if (RSASSAProvider.SUPPORTED_ALGORITHMS.contains(header.getAlgorithm())) {
            if (!(key instanceof RSAPublicKey)) {
                throw new KeyTypeException(RSAPublicKey.class);
            }
            jwsVerifier = new RSASSAVerifier((RSAPublicKey) key);
        } else if (ECDSAProvider.SUPPORTED_ALGORITHMS.contains(header.getAlgorithm())) {
            if (!(key instanceof ECPublicKey)) {
                throw new KeyTypeException(ECPublicKey.class);
            }
            jwsVerifier = new ECDSAVerifier((ECPublicKey) key);
        } else {
            // An algorithm outside all three families is rejected rather than verified.
            throw new JOSEException("Unsupported JWS algorithm: " + header.getAlgorithm());
        }
        // Each verifier gets the provider that the shared context holds when the verifier is
        // created.
        jwsVerifier.getJCAContext().setProvider(this.context.getProvider());
        return jwsVerifier;
    }

    static {
        Set set = new LinkedHashSet();
        set.addAll(MACProvider.SUPPORTED_ALGORITHMS);
        set.addAll(RSASSAProvider.SUPPORTED_ALGORITHMS);
        set.addAll(ECDSAProvider.SUPPORTED_ALGORITHMS);
        supportedAlgorithms = Collections.unmodifiableSet(set);
    }
}
