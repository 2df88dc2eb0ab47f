package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.service.annotation.ProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

/**
 * Pkg相关信息配置
 */
@ProviderInterface
interface PkgDownloadProvider {

    /**
     * 获取Application Context
     *
     * @return Application
     */
    fun getApplication(): Application

    /**
     * 获取城市ID
     *
     * @return 城市ID
     */
    fun getCityId(): String?

    /**
     * 获取xenv密钥
     *
     * @return xenv密钥
     */
    fun getXenv(): String

    /**
     * 获取Token
     *
     * @return 用户token
     */
    fun getToken(): String?

    /**
     * 获取日志实现
     *
     * @return [Logger]
     */
    fun getLogger(): Logger

    /**
     * 获取网络请求实现
     *
     * @return [IHttpAdapter]
     */
    fun getHttpAdapter(): IHttpAdapter?

    /**
     * 配置文件下发间隔时间
     *
     * @return 间隔时间
     */

    fun pollInterval():Int?

    /**
     * 更新地址Host
     *
     * @return host
     */
    fun getUpdateHost():String?
}
