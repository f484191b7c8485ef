/*
 * Callback that receives a Masterpass validation outcome as a service result, a MasterPassResult
 * and a service error.
 */
package com.telnedex.kitapyurdu.order;

import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;

public interface MasterpassValidationListener {
    void validationResult (ServiceResult serviceResult ,MasterPassResult result, ServiceError serviceError);
}
