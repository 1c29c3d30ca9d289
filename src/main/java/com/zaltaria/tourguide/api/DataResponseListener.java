/*
 * Callback pair that receives either a response string or a bare failure.
 */
package com.zaltaria.tourguide.api;

public interface DataResponseListener {

    void onData_SuccessfulResponse(String response);

    void onData_FailureResponse();


}
