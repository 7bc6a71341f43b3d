// Stand-in for EasyPhotos 3.x (not served): the app's image engine type; the stand-in album uses the system picker, which draws its own thumbnails, so nothing is asked of it.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
