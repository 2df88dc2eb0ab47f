/*
 * Contract for reading saved home and company addresses by cache key or as an address book,
 * loading them with a callback, and checking whether they may be set.
 */
package com.sdk.poibase.homecompany;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public interface HomeCompanyService {

    /**
     * 获取家公司地址
     */
    public AddressModel getAddressModel(String cacheKey);

    public AddressBook getAddressBook();

    /**
     * The result arrives through the callback rather than as a return value; refreshLocal is
     * passed on to the implementation.
     */
    public void loadAddress(PoiSelectParam poiSelectParam, boolean refreshLocal, AddressCallback callback);

    public boolean checkAddress(PoiSelectParam poiSelectParam);

    public boolean checkAddress(PoiSelectParam poiSelectParam, RpcPoi home);

    public boolean checkAddressPair(PoiSelectParam poiSelectParam, RpcPoi home, RpcPoi company);

    public boolean canSetHome(PoiSelectParam poiSelectParam);

    public boolean canSetHome(PoiSelectParam poiSelectParam, RpcPoi home);

    public boolean canSetCompany(PoiSelectParam poiSelectParam);
}
