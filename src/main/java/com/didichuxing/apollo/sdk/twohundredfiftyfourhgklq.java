package com.didichuxing.apollo.sdk;

/** A toggle: whether it is on, and its params. */
public interface twohundredfiftyfourhgklq {
    boolean twohundredfiftyfourhjvffu();

    twohundredfiftyfourwcpxmkjje twohundredfiftyfouridjtmcl();
}
