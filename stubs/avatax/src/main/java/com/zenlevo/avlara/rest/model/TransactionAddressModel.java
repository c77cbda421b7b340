// Stand-in of the AvaTax REST client for this project: an address of a transaction answer (never filled by the stand-in).
package com.zenlevo.avlara.rest.model;

public class TransactionAddressModel {
}
