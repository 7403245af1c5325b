/*
 * Checks Contact.Builder and Contact's value behaviour. build takes the given name as its argument
 * and copies the builder's other values at call time. Fields never set stay null, and equality and
 * hashing follow field values. fullBuilder sets eight optional fields so that each test can vary
 * one.
 */
package sqip

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertNull

class ContactTest {
  private fun fullBuilder() = Contact.Builder()
      .familyName("Lovelace")
      .email("ada@example.com")
      .phone("555-0100")
      .addressLines(listOf("12 St James's Square"))
      .city("London")
      .region("Westminster")
      .postalCode("SW1Y 4JH")
      .countryCode(Country.GB)

  @Test
  fun buildsContactWithFieldsAsSet() {
    val contact = fullBuilder().build("Ada")
    assertEquals("Ada", contact.given_name)
    assertEquals("Lovelace", contact.family_name)
    assertEquals("ada@example.com", contact.email)
    assertEquals("555-0100", contact.phone)
    assertEquals(listOf("12 St James's Square"), contact.address_lines)
    assertEquals("London", contact.city)
    assertEquals("Westminster", contact.region)
    assertEquals("SW1Y 4JH", contact.postal_code)
    assertEquals(Country.GB, contact.country_code)
  }

  @Test
  fun unsetFieldsAreNull() {
    val c = Contact.Builder().build("Ada")
    listOf(c.family_name, c.email, c.phone, c.address_lines, c.city, c.region, c.postal_code,
        c.country_code).forEach { assertNull(it) }
  }

  @Test
  fun reusedBuilderGivesEachContactItsCurrentValues() {
    val builder = Contact.Builder().city("London")
    val first = builder.build("Ada")
    // The builder changes after first is built, yet first keeps London and a null country, so
    // build copies the values rather than linking to the builder.
    val second = builder.city("Paris").countryCode(Country.FR).build("Ada")
    assertEquals("London", first.city)
    assertNull(first.country_code)
    assertEquals("Paris", second.city)
    assertEquals(Country.FR, second.country_code)
  }

  @Test
  fun equalValuesGiveEqualContactsAndHashes() {
    val a = fullBuilder().build("Ada")
    val b = fullBuilder().build("Ada")
    assertEquals(a, b)
    assertEquals(a.hashCode(), b.hashCode())
  }

  @Test
  fun oneDifferingFieldGivesUnequalContacts() {
    val a = fullBuilder().build("Ada")
    assertNotEquals(a, fullBuilder().build("Augusta"))
    assertNotEquals(a, fullBuilder().countryCode(Country.FR).build("Ada"))
    // Comparing with another type or with null must return false rather than throw.
    assertNotEquals<Any?>(a, "Ada")
    assertNotEquals<Any?>(a, null)
  }

  @Test
  fun hashWithOnlyGivenNameIsItsHashTimes31ToThe8th() {
    var power = 1
    // 31^8 is 852891037441, which is far beyond Int range, but Int multiplication wraps the same
    // way here as in the hash, so both sides still match.
    repeat(8) { power *= 31 }
    // With all eight other fields null and adding 0, folding 31*h over the fields leaves the given
    // name's hash times 31 eight times.
    assertEquals("Ada".hashCode() * power, Contact.Builder().build("Ada").hashCode())
  }
}
