/*
 * Forwards string conversion to the string service from ServiceProvider and adds no logic of its
 * own.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.ServiceProvider;

/**
 * 一般基础字符串处理方法都维护到这里
 */
public final class StringHelper {

    private StringHelper() {

    }

    public static String convert(String string){
        return ServiceProvider.getInstance().getStringService()
                .convert(string);
    }
}
