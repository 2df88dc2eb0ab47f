package com.didi.sdk.business.core.sfc.home.interfaces

/** Observer of an [IContextContainer]. */
interface IContainerObserver
