package com.ixtatia.mbparkingkit.api.model

/**
 * Represent a error of the offstreet booking api response
 */
class OffstreetError {
  /**
   * The error code
   */
  var errorCode: String? = null

  /**
   * The error description
   */
  var message: String? = null

  /**
   * The error url
   */
  var url: String? = null
}
