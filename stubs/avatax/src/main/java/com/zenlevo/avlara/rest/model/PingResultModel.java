// Stand-in of the AvaTax REST client for this project: the answer to a ping.
package com.zenlevo.avlara.rest.model;

public class PingResultModel {
    private Boolean authenticated;

    public Boolean isAuthenticated() { return authenticated; }
    public void setAuthenticated(Boolean authenticated) { this.authenticated = authenticated; }

    @Override
    public String toString() { return ModelText.of(this); }
}
