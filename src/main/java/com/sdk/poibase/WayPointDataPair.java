/*
 * Records one waypoint: its POI and city, its address type, whether it has already been passed,
 * whether it may be edited and its source. The no-argument constructor leaves poi and city null
 * and sourceType empty, while the three-argument one sets type, passed flag and poi.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * 记录单个途经点的数据
 */
public class WayPointDataPair implements Serializable {
    private static final long serialVersionUID = 44383079964702234L;
    public boolean isHasPass = false;//是否途径过该点
    public int addressType;//地址选择类型
    public RpcPoi rpcPoi;//poi信息
    public RpcCity rpcCity;//城市信息

    public boolean isEnableEdit = true;//该地址是否可编辑
    public String sourceType = "";//数据来源
    /**
     * Static and non-final, so any code can reassign them; the sourceType default of "" matches
     * neither.
     */
    public static String SOURCE_SUG = "sug";//默认来源
    public static String SOURCE_REC = "rec";//推荐来源


    public WayPointDataPair(int addressType, boolean isHasPass, RpcPoi poi) {
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = poi;
    }

    public WayPointDataPair() {
    }

    @Override
    public String toString() {
        // Prints only addressType and the poi; the passed, edit, city and source fields are left
        // out.
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ", mRpcPoi=" + (rpcPoi == null ? "null" : rpcPoi) +
                '}';
    }
}
