package com.ixtatia.mbparkingkit.api.model

/**
 * Onstreet api error format
 */
class OnstreetErrorResponse {
  /**
   * The error code
   */
  var code: String? = null

  /**
   * The error mesage
   */
  var message: String? = null

  /**
   * The error url
   */
  var url: String? = null
}
