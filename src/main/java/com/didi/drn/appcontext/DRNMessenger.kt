package com.didi.drn.appcontext

/**
 * Messaging side of a DRN container.
 */
interface DRNMessenger
