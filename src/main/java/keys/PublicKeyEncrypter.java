/*
 * Contract for encrypting a string payload to a public key, tagged with a key id and a server id.
 */
package keys;

import com.nimbusds.jose.KeyLengthException;

import java.security.PublicKey;
import java.text.ParseException;

public interface PublicKeyEncrypter {
    String encrypt(String payload, PublicKey publicKey, String keyId, String serverId) throws KeyLengthException, ParseException;
}
