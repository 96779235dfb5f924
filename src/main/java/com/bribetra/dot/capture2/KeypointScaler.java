/*
 * Rescales a face keypoint's position from one image size to another about the image center,
 * keeping its score unchanged.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.core.geometry.PointDouble;
import com.bribetra.dot.face.keypoints.FaceKeypoint;
import com.bribetra.dot.image.ImageSize;

public abstract class KeypointScaler {

   /**
    * With source width 100 and current width 200 the ratio is 0.5, so newX = 0.25 + 0.5 * x: x=0
    * gives 0.25, x=1 gives 0.75, and 0.5 stays 0.5; a null keypoint returns null.
    */
   public static final FaceKeypoint rescaleKeypoint(FaceKeypoint keypoint, ImageSize currentSize, ImageSize sourceSize) {
      if (keypoint != null) {
         PointDouble pos = keypoint.getPosition();
         double newX = ((double)1 - (double)sourceSize.getWidth() / currentSize.getWidth()) / (double)2 + pos.getX() * sourceSize.getWidth() / currentSize.getWidth();
         double newY = ((double)1 - (double)sourceSize.getHeight() / currentSize.getHeight()) / (double)2 + pos.getY() * sourceSize.getHeight() / currentSize.getHeight();
         return new FaceKeypoint(new PointDouble(newX, newY), keypoint.getScore());
      }
      else {
         return null;
      }
   }
}
