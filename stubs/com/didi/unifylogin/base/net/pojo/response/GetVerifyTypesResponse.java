package com.didi.unifylogin.base.net.pojo.response;

/** Stand-in for the sign-in SDK's verify-types reply. */
public class GetVerifyTypesResponse {
    public static class Data {
    }
}
