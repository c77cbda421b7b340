// Stand-in of the AvaTax REST client for this project: the coordinates of a resolved address (never filled by the stand-in).
package com.zenlevo.avlara.rest.model;

public class CoordinateInfo {
}
