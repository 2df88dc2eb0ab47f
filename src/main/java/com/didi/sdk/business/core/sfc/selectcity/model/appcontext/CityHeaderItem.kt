package com.didi.sdk.business.core.sfc.selectcity.model.appcontext

/** A section header row of the select-city list. */
class CityHeaderItem(val title: String?)
