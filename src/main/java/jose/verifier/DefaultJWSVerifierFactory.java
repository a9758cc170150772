package jose.verifier;

import algorithms.EcAlgorithms;
import algorithms.HmacAlgorithms;
import algorithms.RsaAlgorithms;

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

import jose.JwsHeader;
import jose.JwsVerifier;

import verifiers.EcDsaVerifier;
import verifiers.HmacVerifier;
import verifiers.RsaVerifier;

/**
 * Picks a verifier by the header's algorithm. The key must match that algorithm's family, or a
 * KeyTypeException names the expected key class.
 */
public class DefaultJWSVerifierFactory implements JwsVerifierFactory {
    private final CryptoConfig context = new CryptoConfig();
    public static final Set supportedAlgorithms;

    @Override
    public CryptoConfig getContext() {
        return this.context;
    }

    public JwsVerifier createVerifier(JwsHeader header, Key key) throws JOSEException {
        JwsVerifier jwsVerifier;
        // Families are tried in the order HMAC, RSA, then EC. An algorithm listed in more than one
        // set gets the first family that contains it.
        if (HmacAlgorithms.algorithms.contains(header.getAlgorithm())) {
            if (!(key instanceof SecretKey)) {
                throw new KeyTypeException(SecretKey.class);
            }
            jwsVerifier = new HmacVerifier((SecretKey) key);
        } else if (RsaAlgorithms.algorithms.contains(header.getAlgorithm())) {
            if (!(key instanceof RSAPublicKey)) {
                throw new KeyTypeException(RSAPublicKey.class);
            }
            jwsVerifier = new RsaVerifier((RSAPublicKey) key);
        } else if (EcAlgorithms.algorithms.contains(header.getAlgorithm())) {
            if (!(key instanceof ECPublicKey)) {
                throw new KeyTypeException(ECPublicKey.class);
            }
            jwsVerifier = new EcDsaVerifier((ECPublicKey) key);
        } else {
            // An algorithm outside all three sets is rejected here, before any key check.
            throw new JOSEException("Unsupported JWS algorithm: " + header.getAlgorithm());
        }
        // Each verifier takes the provider from this factory's config at the moment it is created.
        jwsVerifier.getJcaContext().setProvider(this.context.getProvider());
        return jwsVerifier;
    }

    static {
        // LinkedHashSet keeps the HMAC, RSA, EC order and drops duplicates. The published set is
        // read-only.
        Set set = new LinkedHashSet();
        set.addAll(HmacAlgorithms.algorithms);
        set.addAll(RsaAlgorithms.algorithms);
        set.addAll(EcAlgorithms.algorithms);
        supportedAlgorithms = Collections.unmodifiableSet(set);
    }
}
