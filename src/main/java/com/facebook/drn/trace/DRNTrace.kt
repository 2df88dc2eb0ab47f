/*
 * Holds one process-wide ITrace: getInstance returns whatever setTraceInstance last stored, or a
 * stub that records nothing.
 */
package com.facebook.drn.trace

import com.facebook.drn.api.ITrace

object DRNTrace {
  // No-op fallback used until a real tracer is installed.
  private var sTraceInstance: ITrace =
      object : ITrace {
        override fun trace(eventId: String, attrs: Map<String, Any>) {}

        // Ignores defaultValue and always reports false.
        override fun getApolloStatus(key: String, defaultValue: Boolean): Boolean {
          return false
        }

        override fun getApolloExperimentIntValue(
            toggleKey: String,
            paramKey: String,
            defaultValue: Int
        ): Int {
          // Returns -1 rather than defaultValue.
          return -1
        }

        override fun getApolloExperimentStringValue(
            toggleKey: String,
            paramKey: String,
            defaultExperimentValue: String
        ): String {
          // Returns the literal text "null", not a Kotlin null or the given default.
          return "null"
        }

        override fun hitGroup(toggleKey: String): String {
          return "null"
        }
      }

  fun getInstance(): ITrace {
    return sTraceInstance
  }

  /**
   * Affects later getInstance calls only; callers that kept an earlier result still hold the old
   * object.
   */
  fun setTraceInstance(trace: ITrace) {
    sTraceInstance = trace
  }
}
