/*
 * Holds a single compile-time string constant inside a singleton object.
 */
package com.selsaza.p.dycom

object DyPref {
  const val POLICY_PROTOCOL = "policyProtocolFlag"
}
