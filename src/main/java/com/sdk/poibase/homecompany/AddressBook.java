package com.sdk.poibase.homecompany;

/** The user's home and company addresses. */
public class AddressBook {
}
