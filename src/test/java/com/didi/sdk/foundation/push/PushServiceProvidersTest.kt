/*
 * Checks that each push-side service provider hands back the very same instance as the app's own
 * service singleton, compared by identity rather than equality. This is a plain JUnit class with
 * no Robolectric runner, so these lookups run with no Android framework set up. Some providers
 * expose their service as a Kotlin property and others through a getter method, and each is read
 * the way it exposes it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PageJumpService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.WebService
import org.junit.Assert.assertSame
import org.junit.Test

class PushServiceProvidersTest {

    @Test
    fun eachProviderGivesTheAppService() {
        // assertSame fails on an equal but separate object, so a provider that builds its own
        // service instead of returning the shared one would be caught.
        assertSame(ActivityService.getInstance(), ActivityServiceProvider.activityService)
        assertSame(AppInfoService.getInstance(), AppInfoServiceProvider.appInfoService)
        assertSame(ContextProviderService.getInstance(), ContextProviderServiceProvider.contextProviderService)
        assertSame(AppStateService.getInstance(), AppStateServiceProvider.getAppStateService())
        assertSame(ConfigService.getInstance(), ConfigServiceProvider.getConfigService())
        assertSame(DriverInfoService.getInstance(), DriverInfoServiceProvider.getDriverInfoService())
        assertSame(LocationService.getInstance(), LocationServiceProvider.getLocationService())
        assertSame(PageJumpService.getInstance(), PageJumpServiceProvider.getPageJumpService())
        assertSame(RequestEnvService.getInstance(), RequestEnvServiceProvider.getRequestEnvService())
        assertSame(ToggleService.getInstance(), ToggleServiceProvider.getToggleService())
        assertSame(WebService.getInstance(), WebServiceProvider.getWebService())
    }
}
