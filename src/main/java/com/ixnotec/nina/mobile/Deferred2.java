/*
 * Marks a Promise type as a deferred one without adding any members.
 */
package com.ixnotec.nina.mobile;

interface Deferred2<D, F, P> extends Promise<D, F, P>{
   
}
