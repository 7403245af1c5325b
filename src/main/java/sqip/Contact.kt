/*
 * Holds a buyer's contact details, where only the given name is required and every other field may
 * be null. The constructor is private, so instances come from the nested Builder: callers chain
 * setters, each returning the same builder, then call build with the given name. equals and
 * hashCode cover all nine properties, so contacts with equal details match in sets and maps.
 */
package sqip

class Contact private constructor(
  val given_name: String,
  val family_name: String? = null,
  val email: String? = null,
  val phone: String? = null,
  val address_lines: List<String>? = null,
  val city: String? = null,
  val region: String? = null,
  val postal_code: String? = null,
  val country_code: Country? = null
) {
  override fun equals(other: Any?): Boolean {
    // Strings and the address list compare by value, but the country compares by reference
    // identity.
    return other != null
        && other is Contact
        && given_name == other.given_name
        && family_name == other.family_name
        && email == other.email
        && phone == other.phone
        && address_lines == other.address_lines
        && city == other.city
        && region == other.region
        && postal_code == other.postal_code
        && country_code === other.country_code
  }

  override fun hashCode(): Int {
    // Each null field adds 0 before the next multiply by 31, so a contact with only a given name
    // hashes to given_name.hashCode() times 31 to the eighth power, wrapping on Int overflow.
    var hash = given_name.hashCode()
    hash = hash * 31 + (family_name?.hashCode() ?: 0)
    hash = hash * 31 + (email?.hashCode() ?: 0)
    hash = hash * 31 + (phone?.hashCode() ?: 0)
    hash = hash * 31 + (address_lines?.hashCode() ?: 0)
    hash = hash * 31 + (city?.hashCode() ?: 0)
    hash = hash * 31 + (region?.hashCode() ?: 0)
    hash = hash * 31 + (postal_code?.hashCode() ?: 0)
    hash = hash * 31 + (country_code?.hashCode() ?: 0)
    return hash
  }

  class Builder {
    private var family_name: String? = null
    private var email: String? = null
    private var phone: String? = null
    private var address_lines: List<String>? = null
    private var city: String? = null
    private var region: String? = null
    private var postal_code: String? = null
    private var country_code: Country? = null

    fun familyName(familyName: String?): Builder {
      family_name = familyName
      return this
    }

    fun email(email: String): Builder {
      this.email = email
      return this
    }

    fun countryCode(countryCode: Country): Builder {
      country_code = countryCode
      return this
    }

    fun region(region: String): Builder {
      this.region = region
      return this
    }

    fun city(city: String): Builder {
      this.city = city
      return this
    }

    fun addressLines(addressLines: List<String>): Builder {
      address_lines = addressLines
      return this
    }

    fun postalCode(postalCode: String): Builder {
      postal_code = postalCode
      return this
    }

    fun phone(phone: String): Builder {
      this.phone = phone
      return this
    }

    /**
     * The given name is taken here rather than by a setter, so no contact is built without one;
     * unset fields stay null, and a repeated setter keeps its last value.
     */
    fun build(given_name: String): Contact {
      return Contact(
          given_name,
          family_name,
          email,
          phone,
          address_lines,
          city,
          region,
          postal_code,
          country_code
      )
    }
  }
}
