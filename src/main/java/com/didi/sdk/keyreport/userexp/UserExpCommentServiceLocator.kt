/*
 * Holds one lazily created comment service locator, which hands out a UserExpCommentRepository for
 * a given Context.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

abstract class UserExpCommentServiceLocator{

    abstract fun getCommentServiceLocator(context: Context): UserExpCommentRepository

    companion object {
        private var instance: UserExpCommentServiceLocator? = null

        fun getInstance(): UserExpCommentServiceLocator {
            // The first call creates a UserExpCommentServiceLocatorImpl and stores it. Later calls
            // return that stored object instead of making another.
            if (instance == null) {
                instance = UserExpCommentServiceLocatorImpl()
            }
            return instance!!
        }
    }
}
