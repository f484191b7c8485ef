/*
 * Reports a 3-D Secure failure as an error code plus description.
 */
package com.telnedex.kitapyurdu.order;

public interface ThreeDSecureResponseListener {
    void error3D(Integer error, String description);
}
