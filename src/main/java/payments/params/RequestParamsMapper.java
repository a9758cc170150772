/*
 * Merges billing details, a payment method's creation params and extra params into one map. Three
 * maps are built and joined with MapsKt.plus: first the billing entries, then the flattened
 * payment-method params, then the flattened extras with each key rewritten to the Extras
 * destination. Because a later map replaces an earlier one on an equal key, that order sets
 * precedence. Any argument may be null: null billing details still yield nine entries with null
 * values, while a null params object adds nothing.
 */
package payments.params;

import com.stripe.android.paymentsheet.PaymentSheet.Address;
import com.stripe.android.paymentsheet.PaymentSheet.BillingDetails;

import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.PaymentMethodExtraParams;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.params.ParamFlattener;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import com.stripe.android.uicore.elements.ParameterDestination;
import com.stripe.android.uicore.elements.IdentifierSpec;

public final class RequestParamsMapper {
    /**
     * This is the shared instance; the private constructor means no other instance can be created.
     */
    public static final RequestParamsMapper instance = new RequestParamsMapper();

    private RequestParamsMapper() {
    }

    /**
     * Returns a new map and leaves the inputs unchanged; the billing and extras keys are
     * IdentifierSpec values.
     */
    public final Map buildParams(BillingDetails billingDetails, PaymentMethodCreateParams paymentMethodCreateParams, PaymentMethodExtraParams confirmPaymentIntentParams) {
        Map extrasParams;
        Map paramsFromPaymentMethod;
        // The flatten result is null-checked through the assignment inside the condition, so a
        // null from flatten falls back to an empty map just like a null paymentMethodCreateParams.
        if (paymentMethodCreateParams == null || (paramsFromPaymentMethod = ParamFlattener.flatten(paymentMethodCreateParams.toParamMap())) == null) {
            paramsFromPaymentMethod = MapsKt.emptyMap();
        }
        // Unlike the payment-method params, the extras get their keys rewritten; a null extras
        // object yields an empty map.
        if (confirmPaymentIntentParams != null) {
            Map flattened = ParamFlattener.flatten(confirmPaymentIntentParams.toParamMap());
            // The map is sized from the entry count via MapsKt.mapCapacity, and as a LinkedHashMap
            // it keeps the iteration order of the flattened entries.
            Map extrasByKey = new LinkedHashMap<>(MapsKt.mapCapacity(flattened.size()));
            // Each key is copied with its destination switched to the extras
            for (Map.Entry entry : (Set<Map.Entry>) flattened.entrySet()) {
                // The first two copy arguments keep the key's own values, so only the
                // destination differs from the original key.
                extrasByKey.put(((IdentifierSpec) entry.getKey()).copy(((IdentifierSpec) entry.getKey()).getV1(), ((IdentifierSpec) entry.getKey()).getIgnoreField(), ParameterDestination.Local.Extras), entry.getValue());
            }
            extrasParams = extrasByKey;
        } else {
            extrasParams = MapsKt.emptyMap();
        }
        IdentifierSpec.Companion companion = IdentifierSpec.Companion;
        // There are nine fixed slots: name, email and phone from billingDetails, then six address
        // fields. For example, billing details with only a name and no address give the name
        // value, whatever the email and phone getters return, and null for all six address keys.
        Pair[] billingPairs = new Pair[9];
        billingPairs[0] = TuplesKt.to(companion.getName(), billingDetails != null ? billingDetails.getName() : null);
        billingPairs[1] = TuplesKt.to(companion.getEmail(), billingDetails != null ? billingDetails.getEmail() : null);
        billingPairs[2] = TuplesKt.to(companion.getPhone(), billingDetails != null ? billingDetails.getPhone() : null);
        Address address;
        IdentifierSpec line1Key = companion.getLine1();
        String line1;
        // Each of the six address fields repeats this guard and fetches the address again from
        // billingDetails, so a null billingDetails or a null address gives null for that field.
        if (billingDetails != null && (address = billingDetails.getAddress()) != null) {
            line1 = address.getLine1();
        } else {
            line1 = null;
        }
        billingPairs[3] = TuplesKt.to(line1Key, line1);
        IdentifierSpec line2Key = companion.getLine2();
        String line2;
        if (billingDetails != null && (address = billingDetails.getAddress()) != null) {
            line2 = address.getLine2();
        } else {
            line2 = null;
        }
        billingPairs[4] = TuplesKt.to(line2Key, line2);
        IdentifierSpec cityKey = companion.getCity();
        String city;
        if (billingDetails != null && (address = billingDetails.getAddress()) != null) {
            city = address.getCity();
        } else {
            city = null;
        }
        billingPairs[5] = TuplesKt.to(cityKey, city);
        IdentifierSpec postalCodeKey = companion.getPostalCode();
        String postalCode;
        if (billingDetails != null && (address = billingDetails.getAddress()) != null) {
            postalCode = address.getPostalCode();
        } else {
            postalCode = null;
        }
        billingPairs[6] = TuplesKt.to(postalCodeKey, postalCode);
        IdentifierSpec countryKey = companion.getCountry();
        String country;
        if (billingDetails != null && (address = billingDetails.getAddress()) != null) {
            country = address.getCountry();
        } else {
            country = null;
        }
        billingPairs[7] = TuplesKt.to(countryKey, country);
        IdentifierSpec stateKey = companion.getState();
        // state starts as null and is set only when both billingDetails and its address exist;
        // nested ifs give the same result as the if/else guards above.
        String state = null;
        if (billingDetails != null) {
            address = billingDetails.getAddress();
            if (address != null) {
                state = address.getState();
            }
        }
        billingPairs[8] = TuplesKt.to(stateKey, state);
        // The first plus lets payment-method params replace billing entries with equal keys, and
        // the second lets extras replace both. Null billing values stay in the result as entries
        // unless one of the later maps replaces them.
        return MapsKt.plus(MapsKt.plus(MapsKt.mapOf(billingPairs), paramsFromPaymentMethod), extrasParams);
    }
}
