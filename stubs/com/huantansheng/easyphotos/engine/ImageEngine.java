// Stand-in for com.huantansheng.easyphotos.engine.ImageEngine (EasyPhotos picker, not served by any registry).
package com.huantansheng.easyphotos.engine;

/**
 * Image loader handed to the album. The album of this stand-in is the system picker, which draws
 * its own thumbnails, so nothing is asked of the engine.
 */
public interface ImageEngine {
}
