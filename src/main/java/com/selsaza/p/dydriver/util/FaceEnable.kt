/*
 * Lets any implementing type expose a FaceHelper through one method.
 */
package com.selsaza.p.dydriver.util

interface FaceEnable {
    fun getFaceHelper(): FaceHelper
}
