package sqip

import kotlinx.serialization.Serializable

/**
 * Outcome of a buyer verification: either [Success] or [Error].
 */
sealed class BuyerVerificationResult {
  @Serializable
  data class Success(
      val hasChallengedUser: Boolean,
      val verificationToken: String
  ) : BuyerVerificationResult()

  /**
   * @param code A machine-readable identifier representing the kind of error.
   * @param message A message describing the error.
   * @param debugCode A developer-oriented identifier with more details than
   *   [code].
   * @param debugMessage A developer-facing message describing the error, with
   *   more details than [message].
   */
  @Serializable
  data class Error(
      val code: Code,
      val message: String,
      val debugCode: String,
      val debugMessage: String
  ) : BuyerVerificationResult() {
    /**
     * These are coarse categories for callers to branch on, and debugCode carries the finer
     * detail.
     */
    enum class Code {
      FAILED,
      CANCELED,
      NO_NETWORK,
      USAGE_ERROR,
      UNSUPPORTED_SDK_VERSION
    }
  }

  val isSuccess: Boolean
    get() = this is Success

  /**
   * Throws IllegalStateException unless this is a Success, so check isSuccess first.
   */
  val successValue: Success
    get() = this as? Success
        ?: throw IllegalStateException("Cannot call getSuccessValue() when isSuccess() returns false")

  /**
   * Throws IllegalStateException unless this is an Error, so check isError first.
   */
  val errorValue: Error
    get() = this as? Error
        ?: throw IllegalStateException("Cannot call getErrorValue() when isError() returns false")

  val isError: Boolean
    get() = this is Error
}
