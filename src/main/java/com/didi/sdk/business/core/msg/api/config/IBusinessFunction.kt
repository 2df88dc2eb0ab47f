package com.didi.sdk.business.core.msg.api.config

/** What the business offers the message center (e.g. opening a web page); may be empty. */
interface IBusinessFunction
