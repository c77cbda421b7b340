// Stand-in of the AvaTax REST client for this project: the request that commits a transaction.
package com.zenlevo.avlara.rest.model;

public class CommitTransactionModel {
    private Boolean commit;

    public Boolean isCommit() { return commit; }
    public void setCommit(Boolean commit) { this.commit = commit; }
}
