/*
 * Contract for encrypting a JSON object into a string with a secret key and decrypting it back;
 * being Serializable, implementations can travel inside serialized objects.
 */
package keys;

import com.nimbusds.jose.KeyLengthException;
import com.stripe.android.stripe3ds2.transactions.ChallengeResponseParseException;

import java.io.Serializable;
import java.text.ParseException;

import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonCipher extends Serializable {
    String encrypt(JSONObject payload, SecretKey secretKey) throws KeyLengthException, JSONException;

    JSONObject decrypt(String message, SecretKey secretKey) throws KeyLengthException, ChallengeResponseParseException, ParseException, JSONException;
}
