// Stand-in of the AvaTax REST client for this project: a location type of a transaction answer (never filled by the stand-in).
package com.zenlevo.avlara.rest.model;

public class TransactionLocationTypeModel {
}
