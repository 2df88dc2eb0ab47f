package com.didi.sdk.business.core.sfc.selectcity.model.appcontext

import com.didi.sdk.business.core.sfc.home.model.Address

/** A city row of the select-city list. */
class CityItem(val address: Address?)

