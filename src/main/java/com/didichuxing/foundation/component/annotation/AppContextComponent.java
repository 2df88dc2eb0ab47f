package com.didichuxing.foundation.component.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an implementation of the {@code value} interface, found by
 * {@link com.didichuxing.foundation.spi.ServiceLoader} under {@code identifier}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppContextComponent {
    Class<?> value();

    String identifier() default "";
}
