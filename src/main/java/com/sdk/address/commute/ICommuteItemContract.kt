package com.sdk.address.commute

/** The contract between a commute address page and its sections. */
interface ICommuteItemContract {
    /** The activity that hosts the sections. */
    interface ICommuteActivity
}
