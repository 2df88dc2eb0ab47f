/*
 * Callback contract for setting or clearing the home point, the company point, or both at once.
 */
package com.sdk.poibase.homecompany;

import com.sdk.poibase.model.RpcPoi;

public interface HomeCompanyCallback {

    void setHome(RpcPoi home);

    void clearHome();

    void setCompany(RpcPoi company);

    void clearCompany();

    void setHomeAndCompany(RpcPoi home, RpcPoi company);

    void clearAll();
}
