package com.ixtatia.mbparkingkit.api.model

import java.util.ArrayList

/**
 * General Offstreet api error format
 */
class OffstreetErrorResponse {
  /**
   * The error code
   */
  var errorCode: String? = null

  /**
   * The error description
   */
  var errorMessage: String? = null

  /**
   * List of errors
   */
  var errors: ArrayList<OffstreetError>? = null
}
