/*
 * Declares one accessor that hands out a FaceHelper instance.
 */
package cn.quadavan.maindriver.ui.mine.face;

public interface FaceEnable {
    FaceHelper getFaceHelper();
}
