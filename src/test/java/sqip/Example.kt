/*
 * Runs a small demo that builds two Contacts from one Contact.Builder and prints one of them and
 * whether the two are equal. It then prints JSON for a successful and a failed buyer verification.
 */
package sqip

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun main() {
  val builder = Contact.Builder()
      .familyName("Lovelace")
      .email("ada@example.com")
      .city("London")
      .countryCode(Country.GB)
  val ada = builder.build("Ada")
  val again = builder.build("Ada")
  // Prints "Ada Lovelace, London GB", because an enum constant prints as its name.
  println("${ada.given_name} ${ada.family_name}, ${ada.city} ${ada.country_code}")
  println("same contact: ${ada == again}")

  val success: BuyerVerificationResult = BuyerVerificationResult.Success(true, "verf:token")
  val error: BuyerVerificationResult = BuyerVerificationResult.Error(
      BuyerVerificationResult.Error.Code.CANCELED,
      "The buyer canceled.",
      "buyer_canceled",
      "The buyer closed the verification."
  )
  // Each accessor is called only on the outcome it matches; calling the other one throws
  // IllegalStateException.
  println(Json.encodeToString(success.successValue))
  println(Json.encodeToString(error.errorValue))
}
