/*
 * Builds a ContactInfo from a JSON object, handing the nested address object to AddressJsonMapper
 * and reading name and phone with JsonUtils.getString.
 */
package app.contact2

import org.json.JSONObject

/**
 * Contact Info Json Parser
 */
class ContactJsonParser : JsonMapper<ContactInfo> {
    override fun fromJson(json: JSONObject): ContactInfo {
        // parse address info
        val addressJson = json.optJSONObject("address")
        // A missing address key, or one whose value is not an object, yields null address info
        // instead of an error.
        val addressInfo = if (addressJson != null) {
            AddressJsonMapper().fromJson(addressJson)
        } else null
        // name
        val name = JsonUtils.getString(json, "name")
        // phone
        val phone = JsonUtils.getString(json, "phone")
        return ContactInfo(addressInfo, name, phone)
    }
}
