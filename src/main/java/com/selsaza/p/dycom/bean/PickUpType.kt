/*
 * Enumerates four pick-up cases, each carrying an integer code 1 to 4.
 */
package com.selsaza.p.dycom.bean

enum class PickUpType(val type: Int) {
  NONE(1),
  START(2),
  END(3),
  BOTH(4)
}
