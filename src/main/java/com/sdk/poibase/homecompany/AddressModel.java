/*
 * Mutable holder pairing a home point, a company point and a flag; fields are public, so the empty
 * constructor leaves them to be set later.
 */
package com.sdk.poibase.homecompany;

import com.sdk.poibase.model.RpcPoi;

/**
 * Address model.
 */
public class AddressModel {
    public RpcPoi home;
    public RpcPoi company;
    public boolean switchOn;

    public AddressModel() {

    }

    public AddressModel(RpcPoi home, RpcPoi company, boolean switchOn) {
        this.home = home;
        this.company = company;
        this.switchOn = switchOn;
    }

    @Override
    public String toString() {
        // Prints the flag first, then both points through their own toString.
        return "AddressModel{" +
                "switchOn=" + switchOn +
                ", home=" + home +
                ", company=" + company +
                '}';
    }
}
