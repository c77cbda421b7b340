// Stand-in of the AvaTax REST client for this project: the ping, answered in process by the stand-in service.
package com.zenlevo.avlara.rest.api;

import com.zenlevo.avlara.rest.ApiClient;
import com.zenlevo.avlara.rest.ApiException;
import com.zenlevo.avlara.rest.model.PingResultModel;

public class UtilitiesApi {
    private final ApiClient apiClient;

    public UtilitiesApi(final ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** Tells whether the client's account number and licence key are accepted; unknown ones are no error here. */
    public PingResultModel ping(final String client) throws ApiException {
        final PingResultModel answer = new PingResultModel();
        answer.setAuthenticated(AvaTaxStandIn.isAccepted(apiClient));
        return answer;
    }
}
