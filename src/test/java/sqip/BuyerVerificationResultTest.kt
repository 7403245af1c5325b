/*
 * Checks the two outcomes of BuyerVerificationResult, Success and Error. Each reports its own kind
 * through isSuccess and isError, returns itself from the matching accessor, and throws
 * IllegalStateException from the other accessor. Each also encodes to JSON and decodes back with
 * its own serializer.
 */
package sqip

import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertSame
import kotlin.test.assertTrue

class BuyerVerificationResultTest {
  private val success = BuyerVerificationResult.Success(true, "verf:token")
  private val error = BuyerVerificationResult.Error(
      BuyerVerificationResult.Error.Code.NO_NETWORK,
      "No network.",
      "offline",
      "The device has no connection."
  )

  @Test
  fun outcomeAnswersWhatItIs() {
    assertTrue(success.isSuccess)
    assertFalse(success.isError)
    assertSame(success, success.successValue)
    assertTrue(error.isError)
    assertFalse(error.isSuccess)
    assertSame(error, error.errorValue)
  }

  @Test
  fun askingTheWrongValueThrows() {
    val notSuccess = assertFailsWith<IllegalStateException> { error.successValue }
    // The messages are matched word for word, so any change to their wording in
    // BuyerVerificationResult breaks this test.
    assertEquals("Cannot call getSuccessValue() when isSuccess() returns false", notSuccess.message)
    val notError = assertFailsWith<IllegalStateException> { success.errorValue }
    assertEquals("Cannot call getErrorValue() when isError() returns false", notError.message)
  }

  @Test
  fun outcomesGoToJsonAndBack() {
    val successJson = Json.encodeToString(BuyerVerificationResult.Success.serializer(), success)
    // The expected string fixes both the property names and their order, so renaming or reordering
    // Success's properties fails here.
    assertEquals("""{"hasChallengedUser":true,"verificationToken":"verf:token"}""", successJson)
    assertEquals(
        success, Json.decodeFromString(BuyerVerificationResult.Success.serializer(), successJson))

    val errorJson = Json.encodeToString(BuyerVerificationResult.Error.serializer(), error)
    // Only the code is checked in the text, as the enum constant's name; the decode below shows
    // the other values survive the trip.
    assertTrue(errorJson.contains(""""code":"NO_NETWORK""""))
    assertEquals(error, Json.decodeFromString(BuyerVerificationResult.Error.serializer(), errorJson))
  }
}
