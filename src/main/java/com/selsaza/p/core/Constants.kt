/*
 * Holds the preferences file name plus two process-wide settings that any code can change.
 */
package com.selsaza.p.core

object Constants {

    const val SYSTEM_INI_FILE_NAME: String = "sysini"

    var IS_DEBUG: Boolean = true

    var USER_TYPE: String = "2"
}
