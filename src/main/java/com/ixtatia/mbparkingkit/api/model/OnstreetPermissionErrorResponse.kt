package com.ixtatia.mbparkingkit.api.model

/**
 * Onstreet permission error response
 */
class OnstreetPermissionErrorResponse {
  /**
   * The error status
   */
  var error: String? = null

  /**
   * The error description
   */
  var error_description: String? = null
}
