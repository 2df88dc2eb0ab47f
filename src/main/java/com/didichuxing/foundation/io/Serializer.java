/*
 * Subclasses return a stream holding the encoded value; a failed encoding surfaces as IOException.
 */
package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;

/** Base of the request-body serializers: turns a value into the bytes of a body. */
public abstract class Serializer<T> {
    public abstract InputStream serialize(T value) throws IOException;
}
