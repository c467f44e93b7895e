/*
 * Empty class with only a no-argument constructor and no fields.
 */
package com.ixtatia.mbevcorekit.mytransaction.model;

public class StasticsDetail {

    public StasticsDetail() {
    }
}
