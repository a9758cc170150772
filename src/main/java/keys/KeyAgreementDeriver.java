/*
 * Contract for deriving a secret key from an EC public key, an EC private key and an agreement
 * info string.
 */
package keys;

import java.io.Serializable;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import javax.crypto.SecretKey;

public interface KeyAgreementDeriver extends Serializable {
    SecretKey deriveSecretKey(ECPublicKey publicKey, ECPrivateKey privateKey, String agreementInfo);
}
