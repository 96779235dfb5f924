/*
 * Contract for a named check that accepts or rejects a FaceSnapshot2 and supplies the
 * FaceQualityQuery it relies on.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.quality.FaceQualityQuery;

public interface FaceQualityRule {
  String getName();

  boolean accepts(FaceSnapshot2 meta);

  FaceQualityQuery getQuery();
}
