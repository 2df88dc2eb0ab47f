package com.didi.drn.datamodel

import com.didi.drn.appcontext.core.DRNContainer
import com.didi.drn.core.DRNInstanceConfig

/**
 * One DRN instance: its settings and the container showing it.
 */
class DRNInstanceInfo(val config: DRNInstanceConfig, var container: DRNContainer? = null)
