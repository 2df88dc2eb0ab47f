package com.didichuxing.foundation.twohundredfiftyfourwenuviuxd;

import java.io.IOException;
import java.io.InputStream;

/** Base of the request-body serializers: turns a value into the bytes of a body. */
public abstract class twohundredfiftyfourhjvffu<T> {
    public abstract InputStream serialize(T value) throws IOException;
}
