/*
 * Maps wire numbers to StatusMessage.Status values by delegating each lookup to Status.forNumber.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Internal;

class StatusLiteMap implements Internal.EnumLiteMap<StatusMessage.Status> {
  @Override
  public StatusMessage.Status findValueByNumber(int number) {
    return StatusMessage.Status.forNumber(number);
  }

  public StatusLiteMap() {
  }
}
