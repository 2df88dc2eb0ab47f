/*
 * Integer codes 1, 2 and 3 shared through a constant interface.
 */
package com.didichuxing.tracklib.appcontext;

public interface StatusCodes {
    int VALUE_1 = 1;
    int VALUE_2 = 2;
    int VALUE_3 = 3;
}
