/*
 * Declares an empty class with no fields, so only its type sets it apart.
 */
package com.didi.sdk.business.core.sfc.home.model.event

class PublishTravelSuccessEvent
