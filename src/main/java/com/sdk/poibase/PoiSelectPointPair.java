/*
 * Records one chosen address: its address type, POI, source type and city. hasValidPoi requires a
 * POI that reports itself valid. copy and clone make a shallow copy through Object.clone, so the
 * copy shares the same RpcPoi and RpcCity objects with the original.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * 记录单个地址选择的数据.
 */
public class PoiSelectPointPair implements Serializable, Cloneable {

    private static final long serialVersionUID = -8924097149589702118L;
    public int addressType;
    public RpcPoi rpcPoi;
    public int sourceType;
    public RpcCity rpcCity;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, which calls Object.clone directly and so does not loop back here.
        return this.copy();
    }


    /**
     * 构造
     */
    public PoiSelectPointPair() {

    }

    /**
     * 根据 Poi 构造
     *
     * @param poi Poi
     */
    public PoiSelectPointPair(RpcPoi poi) {
        rpcPoi = poi;
    }

    /**
     * 数据是否有效
     *
     * @return true:有效的地址
     */
    public boolean hasValidPoi() {
        if (rpcPoi != null) {
            return rpcPoi.isValid();
        } else {
            return false;
        }
    }

    /**
     * 复制自己
     *
     * @return 新的 PoiSelectPointPair
     */
    public PoiSelectPointPair copy() {
        PoiSelectPointPair _pair = null;
        try {
            // Object.clone cannot throw here because the class implements Cloneable, so the catch
            // never runs and copy never returns null.
            _pair = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return _pair;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ", rpcPoi=" + rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }

}
