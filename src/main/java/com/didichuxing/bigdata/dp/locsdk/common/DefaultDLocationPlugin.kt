/*
 * Empty DLocationPlugin implementation registered as a service provider under "alias_default".
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(
    alias = "alias_default",
    value = [DLocationPlugin::class]
)
class DefaultDLocationPlugin : DLocationPlugin
